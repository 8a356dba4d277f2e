/*
 * Gson model with two integer counts read from the chatRequest and boost keys; an absent key
 * leaves its count at 0.
 */
package com.welvonor.app.data.model.pojo.payments.subs;

import com.google.gson.annotations.SerializedName;

public class Feature {

    @SerializedName("chatRequest")
    private int chatRequest;

    @SerializedName("boost")
    private int boost;

    public int getChatRequest() {
        return chatRequest;
    }

    public int getBoost() {
        return boost;
    }

    @Override
    public String toString() {
        return
                "Features{" +
                        "chatRequest = '" + chatRequest + '\'' +
                        ",boost = '" + boost + '\'' +
                        "}";
    }
}
