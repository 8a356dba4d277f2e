/*
 * A Gson model of one GIF entry in a Giphy response; fields are filled by name from the JSON keys
 * in @SerializedName, and absent keys leave them null or 0. Images keeps two renditions: preview,
 * the animated one the adapter plays, and previewImg, a still frame.
 */
package com.mad.giphy.model;

import com.google.gson.annotations.SerializedName;

/**
 * One GIF of a response: its id and its renditions.
 */
public class Gif {
    @SerializedName("id")
    private String id;

    @SerializedName("images")
    private Images image;

    public String getId() {
        return id;
    }

    public Images getImage() {
        return image;
    }

    /**
     * The renditions used: an animated preview and a still image of it.
     */
    public static class Images {
        @SerializedName("fixed_width_downsampled")
        private Rendition preview;

        @SerializedName("fixed_width_still")
        private Rendition previewImg;

        public Rendition getPreview() {
            return preview;
        }

        public Rendition getPreviewImg() {
            return previewImg;
        }
    }

    public static class Rendition {
        @SerializedName("url")
        private String url;

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
