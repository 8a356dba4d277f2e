package com.welvonor.app.data.model.orm;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * A sticker pack keyed by id (see StickerPack_Table). Its stickers are the Sticker rows whose
 * namePack is this pack's name. locked is also a field, for callers that set it directly.
 */
public class StickerPack extends BaseModel {

    private int id;

    private String name;

    private String namePack;

    private int cost;

    public boolean locked;

    private String iconSmall;

    private String iconBig;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePack() {
        return namePack;
    }

    public void setNamePack(String namePack) {
        this.namePack = namePack;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public String getIconBig() {
        return iconBig;
    }

    public void setIconBig(String iconBig) {
        this.iconBig = iconBig;
    }

    /**
     * Read on every call: the stored stickers of this pack, matched by the pack's name.
     */
    public List<Sticker> getSticker() {
        return SQLite.select().from(Sticker.class)
                .where(new Property<String>(Sticker.class, "namePack").eq(name))
                .queryList();
    }
}
