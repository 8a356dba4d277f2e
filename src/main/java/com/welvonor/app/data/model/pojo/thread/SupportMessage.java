package com.welvonor.app.data.model.pojo.thread;

/**
 * A support bot message (thread type 10): a title and text, optional media and an optional
 * action button.
 */
public class SupportMessage extends Attach {

    private String name;

    private String title;

    private String text;

    private Media media;

    private Action action;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Media getMedia() {
        return media;
    }

    public Action getAction() {
        return action;
    }

    /**
     * type is "video" for a video, anything else for an image.
     */
    public static class Media {

        private String type;

        private String url;

        private String preview;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getPreview() {
            return preview;
        }
    }

    /**
     * type "secondary" opens link in the browser; otherwise link is a deep link and data goes
     * with it.
     */
    public static class Action {

        private String text;

        private String type;

        private String link;

        private Object data;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public Object getData() {
            return data;
        }
    }
}
