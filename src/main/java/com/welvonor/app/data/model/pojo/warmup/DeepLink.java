/*
 * A Parcelable holder for deep link fields, which lets a link pass between screens as an extra.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order. CREATOR is the hook the platform uses to rebuild an instance, and it
 * calls that constructor.
 */
package com.welvonor.app.data.model.pojo.warmup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link opened from an email or a Branch link: a path with an optional id, a recovery hash, and
 * the tokens of an automatic login. Passed between screens as the "deep_link" extra.
 */
public class DeepLink implements Parcelable {

    private String path;

    /**
     * Stays 0 when the link carries no id; ownerId has the same default.
     */
    private long id;

    private String hash;

    private String accessToken;

    private String refreshToken;

    private long ownerId;

    public DeepLink() {
    }

    /**
     * Must read in the same order and with the same types as writeToParcel; swapping two reads of
     * the same type would silently exchange their values.
     */
    protected DeepLink(Parcel in) {
        path = in.readString();
        id = in.readLong();
        hash = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
        ownerId = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null by readString, so unset fields
        // survive the round trip.
        dest.writeString(path);
        dest.writeLong(id);
        dest.writeString(hash);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeLong(ownerId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild instances.
     */
    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel in) {
            return new DeepLink(in);
        }

        @Override
        public DeepLink[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new DeepLink[size];
        }
    };
}
