/*
 * Holds a sticker as three strings, an id, a pack name and a URL, each read and written only
 * through its getter and setter; extending BaseModel gives it DBFlow's save, update and delete
 * calls.
 */
package com.welvonor.app.data.model.orm;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Sticker extends BaseModel {

    private String id;

    private String namePack;

    private String url;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamePack() {
        return namePack;
    }

    public void setNamePack(String namePack) {
        this.namePack = namePack;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
