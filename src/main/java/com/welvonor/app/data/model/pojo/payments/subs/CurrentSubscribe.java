/*
 * Holds the current subscription as parsed by Gson: its feature set, the vipTo value and a trial
 * flag.
 */
package com.welvonor.app.data.model.pojo.payments.subs;

import com.google.gson.annotations.SerializedName;

public class CurrentSubscribe {

    @SerializedName("features")
    private Features features;

    @SerializedName("vipTo")
    private long vipTo;

    /**
     * Read from the JSON key "trial"; an absent key leaves it false.
     */
    @SerializedName("trial")
    private boolean isTrial;

    public Features getFeatures() {
        return features;
    }

    public long getVipTo() {
        return vipTo;
    }

    public boolean isTrial() {
        return isTrial;
    }

    @Override
    public String toString() {
        return
                "CurrentSubscribe{" +
                        "features = '" + features + '\'' +
                        ",vipTo = '" + vipTo + '\'' +
                        "}";
    }
}
