package com.welvonor.app.data.model.pojo.thread;

/**
 * A sticker attachment (thread type 6). The id is the one sent back when the sticker is sent.
 */
public class Sticker extends Attach {

    private String id;

    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
