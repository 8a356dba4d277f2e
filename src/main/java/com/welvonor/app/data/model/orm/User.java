/*
 * A DBFlow model for one user's stored profile, which toPOJO turns into the pojo User that the
 * rest of the app uses. The photos are not a column: getPhotos queries Image rows by the current
 * userId and caches the list in the photos field. toPOJO reads through getPhotos, so it may
 * trigger that query. userId has to be set before the first getPhotos call, because the cache is
 * never reset.
 */
package com.welvonor.app.data.model.orm;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.welvonor.app.data.util.converter.ExtendedProfileListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored user row keyed by userId (see User_Table). The avatar is a stored Image; the photos are
 * the Image rows with this userId, read on the first getPhotos() call.
 */
public class User extends BaseModel {

    /**
     * The key of the row; getPhotos also uses it to find this user's Image rows.
     */
    private long userId;

    private String name;

    private String shortName;

    private int age;

    private String chatSalt;

    private String gender;

    private boolean isOnline;

    /**
     * May be null; toPOJO then leaves the pojo avatar unset instead of converting it.
     */
    private Image avatar;

    private String birthDate;

    private String about;

    private String geoState;

    private String geoCity;

    private String geoZip;

    /**
     * Kept as a string; only toPOJO turns it into the object form through
     * ExtendedProfileListConverter.
     */
    private String extendedProfile;

    private int hearts;

    /**
     * An int rather than a boolean; toPOJO treats only 1 as true.
     */
    private int isFastThread;

    /**
     * Null until the first getPhotos call, then it holds that query's list for the life of this
     * object.
     */
    private List<Image> photos;


    public long getUserId() {
        return userId;
    }

    /**
     * Does not clear a cached photos list, so changing the id after getPhotos keeps the photos of
     * the old id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getChatSalt() {
        return chatSalt;
    }

    public void setChatSalt(String chatSalt) {
        this.chatSalt = chatSalt;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public Image getAvatar() {
        return avatar;
    }

    public void setAvatar(Image avatar) {
        this.avatar = avatar;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getGeoState() {
        return geoState;
    }

    public void setGeoState(String geoState) {
        this.geoState = geoState;
    }

    public String getGeoCity() {
        return geoCity;
    }

    public void setGeoCity(String geoCity) {
        this.geoCity = geoCity;
    }

    public String getGeoZip() {
        return geoZip;
    }

    public void setGeoZip(String geoZip) {
        this.geoZip = geoZip;
    }

    public String getExtendedProfile() {
        return extendedProfile;
    }

    public void setExtendedProfile(String extendedProfile) {
        this.extendedProfile = extendedProfile;
    }

    public int getHearts() {
        return hearts;
    }

    public void setHearts(int hearts) {
        this.hearts = hearts;
    }

    public int getIsFastThread() {
        return isFastThread;
    }

    public void setIsFastThread(int isFastThread) {
        this.isFastThread = isFastThread;
    }

    /**
     * Read once from the Image rows of this userId and kept; an empty list when there are none.
     */
    public List<Image> getPhotos() {
        if (photos == null) {
            // Uses the userId held at the moment of the first call; later changes to the Image
            // table are not seen by this instance.
            photos = SQLite.select().from(Image.class).where(Image_Table.userId.eq(userId)).queryList();
        }
        return photos;
    }

    /**
     * Builds a new POJO user on each call: the stored fields, the avatar and the photos.
     * isFastThread 1 becomes true and extendedProfile is read back through the converter.
     */
    public com.welvonor.app.data.model.pojo.user.User toPOJO() {
        final com.welvonor.app.data.model.pojo.user.User user = new com.welvonor.app.data.model.pojo.user.User();

        // The stored userId becomes the pojo's id.
        user.setId(userId);
        user.setName(name);
        user.setShortName(shortName);
        user.setAge(age);
        user.setChatSalt(chatSalt);
        user.setGender(gender);
        user.setOnline(isOnline);
        if (avatar != null) {
            user.setAvatar(avatar.toPOJO());
        }
        user.setBirthDate(birthDate);
        user.setAbout(about);
        user.setGeoState(geoState);
        user.setGeoCity(geoCity);
        // The stored geoZip goes into the pojo's geoZipcode.
        user.setGeoZipcode(geoZip);
        user.setExtendedProfile(ExtendedProfileListConverter.Companion.toObject(extendedProfile));
        user.setHearts(hearts);
        // For example, 1 gives true, while 0, 2 or -1 all give false.
        user.setFastThread(isFastThread == 1);

        // A fresh list on each call, filled from converted copies, so the pojo never holds the
        // cached ORM list itself.
        final ArrayList<com.welvonor.app.data.model.pojo.user.Image> pojoPhotos = new ArrayList<>();
        // Goes through getPhotos rather than the field, so the photos are loaded if no earlier
        // call has loaded them.
        for (Image photo : getPhotos()) {
            pojoPhotos.add(photo.toPOJO());
        }
        user.setPhotos(pojoPhotos);

        return user;
    }
}
