/*
 * Builds Branch short links to share a profile, invite a friend or share a story, and can open the
 * system share chooser with a link. Each constructor first requests injection of mContext and
 * mDatabaseHelper, then reads the owner user. It then starts an asynchronous link build with no
 * listener, so the finished URL lands in sharedUserUrl or inviteUserUrl. shareBranchUser and
 * inviteBranchFriend reuse that cached URL or, if it has not arrived yet, build a link whose
 * listener caches it and shares it. Each builder stops early when the owner user is null:
 * createLink emits an error, and the others log the error and show a toast.
 */
package com.welvonor.app.presentation.ui.utils.branch;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welvonor.app.R;
import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.model.pojo.stories.StoryResponse;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.presentation.AppDelegate;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ShareHelper {
    @Inject
    Context mContext;
    @Inject
    DatabaseHelper mDatabaseHelper;

    /**
     * Read once in each constructor, and never refreshed afterwards; every link builder depends on
     * it.
     */
    private User mOwnerUser;
    private User mSharedUser;
    /**
     * Filled by the background build started in a constructor or by updateSharedUser. It stays
     * null until Branch answers with success, which makes the share methods build a new link.
     */
    private String sharedUserUrl;
    private String inviteUserUrl;

    /**
     * Injection must come first, because the next line reads mDatabaseHelper. generateShareUser
     * needs mSharedUser, so the assignment comes before the call.
     */
    public ShareHelper(User user) {
        AppDelegate.Companion.getAppComponent().inject(this);
        this.mOwnerUser = mDatabaseHelper.getOwnerUser();
        this.mSharedUser = user;
        generateShareUser(null);
    }

    /**
     * This constructor leaves mSharedUser null. shareBranchUser must not be used on such an
     * instance until updateSharedUser has set a user.
     */
    public ShareHelper() {
        AppDelegate.Companion.getAppComponent().inject(this);
        this.mOwnerUser = mDatabaseHelper.getOwnerUser();
        generateBranchInvite(null);
    }

    /**
     * Replaces the injected context. Every later string lookup, link build and startActivity call
     * uses the new context.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Rebuilds the link in the background for the new user. A share made before it finishes still
     * uses the previous cached URL.
     */
    public void updateSharedUser(User user) {
        this.mSharedUser = user;
        generateShareUser(null);
    }

    /**
     * If the background build has not finished or has failed, a second build starts here. It
     * shares only on success; if the owner user is null, nothing is shared and no callback runs.
     */
    public void shareBranchUser() {
        if (sharedUserUrl == null) {
            generateShareUser((url, error) -> {
                if (error == null) {
                    this.sharedUserUrl = url;
                    createSharedIntent(url);
                }
            });
        } else {
            createSharedIntent(sharedUserUrl);
        }
    }

    /**
     * Works like shareBranchUser, but with the invite link and inviteUserUrl.
     */
    public void inviteBranchFriend() {
        if (inviteUserUrl == null) {
            generateBranchInvite((url, error) -> {
                if (error == null) {
                    this.inviteUserUrl = url;
                    createSharedIntent(url);
                }
            });
        } else {
            createSharedIntent(inviteUserUrl);
        }
    }

    /**
     * The listener is called only when link creation succeeds. On an error, or when the owner user
     * is null, it is never called, so callers must not wait on it.
     */
    public void generateSharedStory(StoryResponse.Story story, Branch.BranchLinkCreateListener listener) {
        if (mOwnerUser == null) {
            AnalyticsLogger.logException(new NullPointerException("Owner user is empty"));
            if (mContext != null)
                Toast.makeText(mContext, R.string.general_error, Toast.LENGTH_SHORT).show();
            return;
        }
        BranchUniversalObject buo = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties()
                .setChannel("android_app");

        ArrayList<String> tags = new ArrayList<>();
        tags.add("p:507");
        HashMap<String, String> data = new HashMap<>();

        // The metadata keys story_id, story_video_url and story_preview_url are the ones
        // BranchUriParser.getSharedStory reads back.
        buo.setCanonicalIdentifier("share/story")
                .setTitle(mContext.getString(R.string.branch_share_story_link_title))
                .setContentDescription(mContext.getString(R.string.branch_share_story_link_text))
                .setContentImageUrl(story.getPreviewUrl())
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(new ContentMetadata()
                        .addCustomMetadata("story_id", String.valueOf(story.getStoryId()))
                        .addCustomMetadata("story_video_url", story.getUrl())
                        .addCustomMetadata("story_preview_url", story.getPreviewUrl())
                        .addCustomMetadata("$og_image", story.getPreviewUrl())
                        .addCustomMetadata("$og_image_url", story.getPreviewUrl())
                        .addCustomMetadata("~tags", new Gson().toJson(tags)));

        linkProperties.setFeature("story_share");

        // Logs a share event with an empty data map before the link exists, so the event is
        // recorded even if link creation then fails.
        buo.userCompletedAction(BRANCH_STANDARD_EVENT.SHARE, data);


        buo.generateShortUrl(mContext, linkProperties, (url, error) -> {
            if (error == null) {
                listener.onLinkCreate(url, null);
            }
        });
    }

    /**
     * The story's share link, as generateSharedStory makes it, with the sharing text as its
     * description when the story has one. A missing owner or a failed link creation ends in an error.
     */
    public Single<String> createLink(long storyId, String userName, String textForSharing, String previewUrl, boolean isMy) {
        // The lambda runs again on each subscription, so each subscriber gets a newly built link.
        // This differs from generateSharedStory: it adds story_user_name and story_is_my, and
        // leaves out the video URL and the tags.
        return Single.create(emitter -> {
            if (mOwnerUser == null) {
                emitter.onError(new NullPointerException("Owner user is empty"));
                return;
            }
            BranchUniversalObject buo = new BranchUniversalObject();
            LinkProperties linkProperties = new LinkProperties()
                    .setChannel("android_app")
                    .setFeature("story_share");
            buo.setCanonicalIdentifier("share/story")
                    .setTitle(mContext.getString(R.string.branch_share_story_link_title))
                    .setContentDescription(textForSharing != null ? textForSharing : mContext.getString(R.string.branch_share_story_link_text))
                    .setContentImageUrl(previewUrl)
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentMetadata(new ContentMetadata()
                            .addCustomMetadata("story_id", String.valueOf(storyId))
                            .addCustomMetadata("story_user_name", userName)
                            .addCustomMetadata("story_is_my", String.valueOf(isMy))
                            .addCustomMetadata("story_preview_url", previewUrl)
                            .addCustomMetadata("$og_image", previewUrl)
                            .addCustomMetadata("$og_image_url", previewUrl));
            buo.userCompletedAction(BRANCH_STANDARD_EVENT.SHARE, new HashMap<>());
            buo.generateShortUrl(mContext, linkProperties, (url, error) -> {
                if (error == null) {
                    emitter.onSuccess(url);
                } else {
                    // Only the error's message is kept, wrapped in an IllegalStateException, so
                    // subscribers see a failure instead of waiting forever.
                    emitter.onError(new IllegalStateException(error.getMessage()));
                }
            });
        });
    }

    /**
     * With a null listener the result is cached in sharedUserUrl. With a listener it is handed
     * over instead and not cached here, so the caller must store it.
     */
    private void generateShareUser(Branch.BranchLinkCreateListener listener) {
        if (mOwnerUser == null) {
            AnalyticsLogger.logException(new NullPointerException("Owner user is empty"));
            if (mContext != null)
                Toast.makeText(mContext, R.string.general_error, Toast.LENGTH_SHORT).show();
            return;
        }
        BranchUniversalObject buo = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties()
                .setChannel("android_app");

        ArrayList<String> tags = new ArrayList<>();
        HashMap<String, String> data = new HashMap<>();
        // This map describes the owner for the share event, while the metadata below describes the
        // shared profile.
        data.put("user_id", String.valueOf(mOwnerUser.getId()));
        data.put("user_gender", mOwnerUser.getGender());
        data.put("user_age", String.valueOf(mOwnerUser.getAge()));

        ContentMetadata contentMetadata = new ContentMetadata();
        contentMetadata.addCustomMetadata("user_id", String.valueOf(mSharedUser.getId()));
        // A missing avatar falls back to an empty string, so the metadata never holds a null
        // avatar URL.
        contentMetadata.addCustomMetadata("user_ava", mSharedUser.getAvatar() != null ? mSharedUser.getAvatar().getUrlO() : "");
        contentMetadata.addCustomMetadata("user_name", mSharedUser.getName());
        contentMetadata.addCustomMetadata("referrer_id", String.valueOf(mOwnerUser.getId()));

        // Gson writes the list as a JSON array text, which is stored as one metadata value.
        tags.add("p:508");
        contentMetadata.addCustomMetadata("~tags", new Gson().toJson(tags));


        // For a shared user named X aged 25, the title is "X, 25 | " followed by the app_name
        // string.
        String title = mSharedUser.getName() + ", " + mSharedUser.getAge() + " | " + mContext.getString(R.string.app_name);
        String message = mContext.getString(R.string.branch_share_user_link_text, mSharedUser.getName());
        String imageUrl = mSharedUser.getAvatar() != null ? mSharedUser.getAvatar().getUrlO() : "";

        buo.setCanonicalIdentifier("share/profile")
                .setTitle(title)
                .setContentDescription(message)
                .setContentImageUrl(imageUrl)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(contentMetadata);

        linkProperties.setFeature("user_share");

        buo.userCompletedAction(BRANCH_STANDARD_EVENT.SHARE, data);

        buo.generateShortUrl(mContext, linkProperties, (url, error) -> {
            if (error == null) {
                if (listener == null)
                    sharedUserUrl = url;
                else
                    listener.onLinkCreate(url, error);
            }
        });
    }

    /**
     * Unlike the profile link, this builds no share event and sets no channel. The owner's id,
     * gender and age go into the link metadata, and the referrer_id key matches the one
     * BranchUriParser.getSharedUser reads.
     */
    private void generateBranchInvite(Branch.BranchLinkCreateListener listener) {
        if (mOwnerUser == null) {
            AnalyticsLogger.logException(new NullPointerException("Owner user is empty"));
            if (mContext != null)
                Toast.makeText(mContext, R.string.general_error, Toast.LENGTH_SHORT).show();
            return;
        }
        ContentMetadata contentMetadata = new ContentMetadata();
        contentMetadata.addCustomMetadata("referrer_id", String.valueOf(mOwnerUser.getId()));
        contentMetadata.addCustomMetadata("referrer_gender", mOwnerUser.getGender());
        contentMetadata.addCustomMetadata("referrer_age", String.valueOf(mOwnerUser.getAge()));

        // The image falls back to an empty string when either the avatar or its URL is null.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("branch/invite")
                .setTitle(mContext.getString(R.string.branch_invite_user_link_title))
                .setContentDescription(mContext.getString(R.string.branch_invite_user_link_text, mOwnerUser.getName()))
                .setContentImageUrl(mOwnerUser.getAvatar() != null && mOwnerUser.getAvatar().getUrlO() != null ? mOwnerUser.getAvatar().getUrlO() : "")
                .setContentMetadata(contentMetadata);
        LinkProperties lp = new LinkProperties()
                .setFeature("friend_invite");

        buo.generateShortUrl(mContext, lp, (url, error) -> {
            if (error == null) {
                if (listener == null)
                    inviteUserUrl = url;
                else
                    listener.onLinkCreate(url, error);
            }
        });
    }

    /**
     * The URL is the only text shared. The chooser is started from mContext, the injected context
     * or the one set through setContext.
     */
    private void createSharedIntent(String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(sendIntent, "Share with: "));
    }
}
