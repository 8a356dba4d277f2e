/*
 * Stores one image row through DBFlow: a numeric id, an int type, the owning userId, an aspect
 * ratio and six URL variants. Image_Table reads and writes each field through its getter and
 * setter. toPOJO converts the row into a new pojo.user.Image.
 */
package com.welvonor.app.data.model.orm;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Image extends BaseModel {

    private long id;

    private int type;

    /**
     * The owner key is stored as its own column; it is not the primary key, which is id, so
     * several rows can share one userId.
     */
    private long userId;

    private float ratio;

    private String urlThumbnail;

    private String urlSquare;

    private String urlMedium;

    private String urlBig;

    private String urlOriginal;

    private String urlFull;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    public String getUrlSquare() {
        return urlSquare;
    }

    public void setUrlSquare(String urlSquare) {
        this.urlSquare = urlSquare;
    }

    public String getUrlMedium() {
        return urlMedium;
    }

    public void setUrlMedium(String urlMedium) {
        this.urlMedium = urlMedium;
    }

    public String getUrlBig() {
        return urlBig;
    }

    public void setUrlBig(String urlBig) {
        this.urlBig = urlBig;
    }

    public String getUrlOriginal() {
        return urlOriginal;
    }

    public void setUrlOriginal(String urlOriginal) {
        this.urlOriginal = urlOriginal;
    }

    public String getUrlFull() {
        return urlFull;
    }

    public void setUrlFull(String urlFull) {
        this.urlFull = urlFull;
    }

    /**
     * Builds a fresh pojo Image on each call. ratio goes to setAspect, and the URLs go to the
     * short-named setters in the order thumbnail, square, medium, big, original, full. userId is
     * not copied, so the result carries no owner.
     */
    public com.welvonor.app.data.model.pojo.user.Image toPOJO(){
        final com.welvonor.app.data.model.pojo.user.Image image = new com.welvonor.app.data.model.pojo.user.Image();

        image.setId(id);
        image.setType(type);
        image.setAspect(ratio);
        image.setUrlT(urlThumbnail);
        image.setUrlS(urlSquare);
        image.setUrlM(urlMedium);
        image.setUrlB(urlBig);
        image.setUrlO(urlOriginal);
        image.setUrlF(urlFull);

        return image;
    }
}
