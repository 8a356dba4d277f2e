/*
 * Holds one bundle entry that Gson reads from JSON, with its label, type and key taken from keys
 * of the same names.
 */
package com.welvonor.app.data.model.pojo.payments.subs;

import com.google.gson.annotations.SerializedName;

public class BundlesItem {

    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a string,
     * number, map or list.
     */
    @SerializedName("label")
    private Object label;

    @SerializedName("type")
    private String type;

    @SerializedName("key")
    private String key;

    public Object getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return
                "BundlesItem{" +
                        "label = '" + label + '\'' +
                        ",type = '" + type + '\'' +
                        ",key = '" + key + '\'' +
                        "}";
    }
}
