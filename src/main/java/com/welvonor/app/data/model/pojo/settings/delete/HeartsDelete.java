/*
 * Holds an amount and a period as two ints, filled by Gson from JSON fields of the same names and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.welvonor.app.data.model.pojo.settings.delete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeartsDelete implements Parcelable {

    /**
     * Reads amount and then period, the order writeToParcel writes them. Swapping either side
     * would swap the two values.
     */
    protected HeartsDelete(Parcel in) {
        amount = in.readInt();
        period = in.readInt();
    }

    public static final Creator<HeartsDelete> CREATOR = new Creator<HeartsDelete>() {
        @Override
        public HeartsDelete createFromParcel(Parcel in) {
            return new HeartsDelete(in);
        }

        @Override
        public HeartsDelete[] newArray(int size) {
            return new HeartsDelete[size];
        }
    };

    public HeartsDelete() {

    }

    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("period")
    @Expose
    private int period;

    public int getAmount() {
        return amount;
    }

    public int getPeriod() {
        return period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeInt(period);
    }
}
