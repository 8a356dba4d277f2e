package com.welvonor.app.data.model.pojo.thread;

/**
 * A gif attachment (thread type 2): the animated url, a still image url and the size.
 */
public class Gif extends Attach {

    private String id;

    private String gif;

    private String img;

    private int width;

    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Width over height; 1 while either is unknown.
     */
    public float getAspect() {
        if (width <= 0 || height <= 0) {
            return 1f;
        }
        return (float) width / height;
    }
}
