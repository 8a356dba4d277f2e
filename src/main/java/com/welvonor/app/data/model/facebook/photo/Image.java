/*
 * Holds one photo entry that Gson maps from the JSON keys link, id, icon and images, the last
 * being a list of SourceImage sizes. It also keeps a boolean flag that has no JSON mapping and
 * changes only through setChecked, and getOriginalSource picks the tallest SourceImage from the
 * list.
 */
package com.welvonor.app.data.model.facebook.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Image {

    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("icon")
    @Expose
    public String picture;
    @SerializedName("images")
    @Expose
    public List<SourceImage> sourceImages = new ArrayList<SourceImage>();
    private boolean isChecked = false;


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<SourceImage> getSourceImages() {
        return sourceImages;
    }

    public void setSourceImages(List<SourceImage> sourceImages) {
        this.sourceImages = sourceImages;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Compares heights only, so width plays no part; for heights 320, 720 and 130 it returns the
     * 720 entry. An empty list makes Collections.max throw NoSuchElementException.
     */
    public SourceImage getOriginalSource(){
        return Collections.max(sourceImages, (o1, o2) -> {
            if(o1.getHeight() > o2.getHeight()){
                return 1;
            }
            if(o1.getHeight() == o2.getHeight()){
                return 0;
            }
            return -1;
        });
    }
}
