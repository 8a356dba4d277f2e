package com.welvonor.app.data.model.pojo.thread;

/**
 * A video attachment (thread types 8 and 9). While uploading, id is the local temporary id and
 * is replaced by the server's id when the upload finishes.
 */
public class VideoMessage extends Attach {

    private long id;

    private String videoUrl;

    private String img;

    private float aspect;

    public VideoMessage() {
    }

    public VideoMessage(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Width over height; 1 while unknown.
     */
    public float getAspect() {
        return aspect > 0 ? aspect : 1f;
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }
}
