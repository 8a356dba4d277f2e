/*
 * Reads values out of a link-data JSON object given to the constructor. String accessors return an
 * empty string when their key is absent, and boolean flags return false. Three builders turn the
 * same data into a DeepLink, a SharedUser or a SharedStory. Every method only reads the one stored
 * object and none changes it, so they can be called in any order. Present keys are not
 * type-checked first, so an unconvertible value surfaces as JSONException or, for ids parsed with
 * Long.parseLong, as NumberFormatException.
 */
package com.welvonor.app.presentation.ui.utils.branch;

import android.net.Uri;

import com.welvonor.app.data.model.pojo.stories.SharedStory;
import com.welvonor.app.data.model.pojo.user.SharedUser;
import com.welvonor.app.data.model.pojo.warmup.DeepLink;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchUriParser {
    public static final String PAGE_VIEW_BRANCH_SHARED = "branch_shared";
    public static final String PAGE_VIEW_BRANCH_EMAIL = "branch_email";
    private JSONObject mDataObject;

    /**
     * A null object is refused at once, so no later method has to check mDataObject for null.
     */
    public BranchUriParser(JSONObject data) {
        if (data == null) throw new NullPointerException("Object can't be null");
        this.mDataObject = data;
    }

    /**
     * An absent key gives an empty string, not an exception; only a key that is present is read
     * with getString.
     */
    public String getCanonicalIdentifire() throws JSONException {
        if (mDataObject.has("$canonical_identifier"))
            return mDataObject.getString("$canonical_identifier");
        return "";
    }

    public String getFeature() throws JSONException {
        if (mDataObject.has("~feature"))
            return mDataObject.getString("~feature");
        return "";
    }

    public String getChannel() throws JSONException {
        if (mDataObject.has("~channel"))
            return mDataObject.getString("~channel");
        return "";
    }

    /**
     * The has check runs first, so an absent flag gives false without an exception. A present
     * value that is not a boolean still throws JSONException.
     */
    public boolean isFirstSession() throws JSONException {
        return mDataObject.has("+is_first_session")
                && mDataObject.getBoolean("+is_first_session");
    }

    public boolean isFromFbAd() throws JSONException {
        return mDataObject.has("+from_facebook_ad")
                && mDataObject.getBoolean("+from_facebook_ad");
    }

    /**
     * Only an exact match of the whole value with this literal counts, and the comparison is
     * case-sensitive.
     */
    public boolean isMailDeepLink() throws JSONException {
        return mDataObject.has("$deeplink_path") &&
                mDataObject.getString("$deeplink_path").equals("hily://mail");
    }

    /**
     * Returns null when there is no "path" key, so callers must check the result before they use
     * it.
     */
    public DeepLink getMailDeepLink() throws JSONException {
        if (mDataObject.has("path")) {
            DeepLink deepLink = new DeepLink();
            String url = mDataObject.getString("path");
            List<String> uriParts = Uri.parse(url).getPathSegments();

            // A single segment becomes the path as it is, even if it is made only of digits.
            if (uriParts.size() == 1) {
                deepLink.setPath(uriParts.get(0));
            } else {
                // Each numeric segment overwrites the id and each other segment overwrites the
                // path, so the last one of each kind wins. For example, "/user/42/profile" gives
                // id 42 and path "profile". A path with no segments sets neither.
                for (int i = 0; i < uriParts.size(); i++) {
                    String part = uriParts.get(i);
                    try {
                        deepLink.setId(Long.parseLong(part));
                    } catch (NumberFormatException e) {
                        // "recovery" stops the scan, so later segments cannot replace that path.
                        // For example, "/recovery/7" gives path "recovery" and no id.
                        if (part.equals("recovery")) {
                            deepLink.setPath(part);
                            break;
                        }
                        deepLink.setPath(part);
                    }
                }
            }

            if (mDataObject.has("hash")) {
                deepLink.setHash(mDataObject.getString("hash"));
            }
            if (mDataObject.has("token")) {
                deepLink.setAccessToken(mDataObject.getString("token"));
            }
            if (mDataObject.has("refresh_token")) {
                deepLink.setRefreshToken(mDataObject.getString("refresh_token"));
            }
            if (mDataObject.has("user_id")) {
                // getLong throws JSONException if user_id is present but cannot be read as a
                // number.
                deepLink.setOwnerId(mDataObject.getLong("user_id"));
            }
            return deepLink;
        }
        return null;
    }

    public SharedUser getSharedUser() throws JSONException {
        SharedUser sharedUser = new SharedUser();
        // Both ids are read as strings and then parsed, so a JSON number or a digit string both
        // work. Any other text throws NumberFormatException. Absent keys leave the matching field
        // unset.
        if (mDataObject.has("referrer_id"))
            sharedUser.setReferrerId(Long.parseLong(mDataObject.getString("referrer_id")));
        if (mDataObject.has("user_id"))
            sharedUser.setUserId(Long.parseLong(mDataObject.getString("user_id")));
        if (mDataObject.has("user_name"))
            sharedUser.setUserName(mDataObject.getString("user_name"));
        if (mDataObject.has("user_ava"))
            sharedUser.setUserAva(mDataObject.getString("user_ava"));
        return sharedUser;
    }

    public SharedStory getSharedStory() throws JSONException {

        SharedStory sharedStory = new SharedStory();

        // get().toString() accepts a number or a string for story_id before parsing. A non-numeric
        // value throws NumberFormatException.
        if (mDataObject.has("story_id")) {
            sharedStory.setUserId(Long.parseLong(mDataObject.get("story_id").toString()));

        }

        if (mDataObject.has("story_video_url")) {
            // toString turns any JSON type into text, so these URL fields take whatever value is
            // stored without a type check.
            sharedStory.setUrl(mDataObject.get("story_video_url").toString());
        }
        if (mDataObject.has("story_preview_url")) {
            sharedStory.setPreviewUrl(mDataObject.get("story_preview_url").toString());
        }
        return sharedStory;
    }
}
