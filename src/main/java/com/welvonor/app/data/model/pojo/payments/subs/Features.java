/*
 * Gson model that groups two Boost entries, each read from either a numeric-string key or a named
 * key.
 */
package com.welvonor.app.data.model.pojo.payments.subs;

import com.google.gson.annotations.SerializedName;

public class Features {
    /**
     * Gson reads either "9" or "chat_request" into this field but writes only "9"; boost works the
     * same way with "14" and "boost".
     */
    @SerializedName(value = "9", alternate = {"chat_request"})
    private Boost chatRequest;

    @SerializedName(value = "14", alternate = {"boost"})
    private Boost boost;

    public Boost getChatRequest() {
        return chatRequest;
    }

    public Boost getBoost() {
        return boost;
    }

    @Override
    public String toString() {
        return "Features{" +
                "chatRequest = '" + chatRequest + '\'' +
                ",boost = '" + boost + '\'' +
                "}";
    }
}
