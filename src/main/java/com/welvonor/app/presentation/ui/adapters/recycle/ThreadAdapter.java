/*
 * Renders a chat conversation in a RecyclerView from a list of BaseThread entries. getItemViewType
 * maps each entry to an integer view type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills that holder from the entry and its attachment. Thread entries
 * get a base type from their message type plus one when outgoing, so most message kinds come as an
 * incoming/outgoing pair; outgoing holders that extend RightHolder also show a delivery status and
 * a retry button. Most user actions go out through ThreadAdapterEventListener, but map, video,
 * web-view and deep-link screens are started directly from the Context. Each circular
 * video-message holder owns an ExoPlayer built from the components made in initPlayer and listed
 * in videoObjs, so taps, onPause and onDestroy can mute or release all of them.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.welvonor.app.R;
import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO;
import com.welvonor.app.data.model.pojo.stories.StoryResponse;
import com.welvonor.app.data.model.pojo.thread.AudioMessage;
import com.welvonor.app.data.model.pojo.thread.BaseThread;
import com.welvonor.app.data.model.pojo.thread.ChatRequestThread;
import com.welvonor.app.data.model.pojo.thread.DateThread;
import com.welvonor.app.data.model.pojo.thread.Gif;
import com.welvonor.app.data.model.pojo.thread.IceBreaker;
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem;
import com.welvonor.app.data.model.pojo.thread.IceHeaderThread;
import com.welvonor.app.data.model.pojo.thread.IceListHeaderThread;
import com.welvonor.app.data.model.pojo.thread.Location;
import com.welvonor.app.data.model.pojo.thread.MatchExpireThread;
import com.welvonor.app.data.model.pojo.thread.ProgressThread;
import com.welvonor.app.data.model.pojo.thread.RateMessageThread;
import com.welvonor.app.data.model.pojo.thread.SayHiIceHeaderThread;
import com.welvonor.app.data.model.pojo.thread.SayHiSystemThread;
import com.welvonor.app.data.model.pojo.thread.Sticker;
import com.welvonor.app.data.model.pojo.thread.SupportMessage;
import com.welvonor.app.data.model.pojo.thread.SupportRateMessage;
import com.welvonor.app.data.model.pojo.thread.Thread;
import com.welvonor.app.data.model.pojo.thread.UnreadThread;
import com.welvonor.app.data.model.pojo.thread.UploadAudioMessageThread;
import com.welvonor.app.data.model.pojo.thread.UploadPhotoThread;
import com.welvonor.app.data.model.pojo.thread.UploadVideoMessageThread;
import com.welvonor.app.data.model.pojo.thread.UploadVideoThread;
import com.welvonor.app.data.model.pojo.thread.VideoMessage;
import com.welvonor.app.data.model.pojo.user.Gender;
import com.welvonor.app.data.model.pojo.user.Image;
import com.welvonor.app.data.model.pojo.utility.EventSource;
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.util.AnyExtentionsKt;
import com.welvonor.app.data.util.Utils;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageHolder;
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageListener;
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.LeftAudioMessageHolder;
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.RightAudioMessageHolder;
import com.welvonor.app.presentation.ui.utils.anko.ViewExtensionsKt;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.presentation.ui.views.layouts.CircleFrameLayout;
import com.welvonor.app.presentation.ui.views.widgets.CircleHilyProgress;
import com.mad.emojikeyboard.keyboard.EmojiTextView;
import com.thefinestartist.finestwebview.FinestWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Reads the caller's list directly rather than a copy, so the caller must notify the RecyclerView
 * after changing it. View types are plain integers shared between getItemViewType,
 * onCreateViewHolder and onBindViewHolder, and any new type has to be added in all three places.
 */
public class ThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for incoming audio messages. The outgoing type is this value plus one, which
     * getItemViewType produces through its isOut rule and onCreateViewHolder checks as the literal
     * 1301, so the two numbers must stay in step.
     */
    private static final int AUDIO_MESSAGE_TYPE = 1300;
    /**
     * View type for MatchExpireThread rows. It differs from every other type used in this class,
     * including each base type plus one, so it cannot select another layout by accident.
     */
    private static final int MATCH_EXPIRE_TYPE = 309;

    /**
     * Backing list for item count, view types and binding. Its wildcard type lets elements be read
     * only as Object, so each read is checked with instanceof or cast to BaseThread. addThreads
     * replaces the reference with the caller's list.
     */
    private LinkedList<? super BaseThread> mThreads = new LinkedList<>();
    /**
     * Used for screen measurements, string lookups, Glide-free resource access and starting
     * activities such as the map, video and web-view screens.
     */
    private Context mContext;
    /**
     * Read only when a RequestRightHolder is created, to fill its waiting-for-confirmation text.
     * Later calls to setThreadName do not change holders that already exist.
     */
    private String mThreadIdName;
    /**
     * Receiver of all user events. Some call sites check it for null first, while others such as
     * openImage, openStory and onRatingClick call it directly, so it should be set before rows are
     * bound or clicked.
     */
    private ThreadAdapterEventListener mListener;
    /**
     * A quarter of the screen width in pixels, for example 1080 px gives 270 px. Holders use it as
     * the margin on the far side of a bubble so a bubble never reaches across the whole row.
     */
    private int mPaddingBoard;
    /**
     * Glide request manager supplied by the caller; every image load in the adapter and the clears
     * in onViewRecycled go through it.
     */
    private RequestManager glide;

    /**
     * Holds one VideoObj for each video-message holder ever created, added in the holder
     * constructor and not removed here. The tap handler, onPause and onDestroy walk this list to
     * mute or release the players.
     */
    private ArrayList<VideoObj> videoObjs = new ArrayList<>();
    /**
     * Track selector shared by every video-message player; created once in initPlayer.
     */
    private DefaultTrackSelector mTrackSelector;
    /**
     * Renderers factory shared by every video-message player; created once in initPlayer.
     */
    private DefaultRenderersFactory mRenderersFactory;
    /**
     * Data-source factory used by playInit to build each media source; created once in initPlayer.
     */
    private DataSource.Factory mFactory;
    /**
     * Read by IceHeaderHolder to pick between the normal and split text variants through the
     * funnel settings' real-finder flag.
     */
    private PreferencesHelper preferencesHelper;

    /**
     * initPlayer reads mContext, so the context must be assigned before that call, as done here.
     */
    public ThreadAdapter(Context context, PreferencesHelper preferencesHelper, RequestManager glide) {
        this.glide = glide;
        mContext = context;
        // Example: on a 1080 px wide screen this stores 1080 / 4 = 270.
        mPaddingBoard = UiUtils.getWidthPixels(context) / 4;
        this.preferencesHelper = preferencesHelper;
        initPlayer();
    }

    /**
     * Callbacks for everything a row can ask the host to do. It extends AudioMessageListener so
     * the same listener object can be handed to the audio message holders.
     */
    public interface ThreadAdapterEventListener extends AudioMessageListener {
        void openStory(StoryResponse.Story story);

        void openImage(Image image);

        void onOpenProfile();

        void onIceClicked(IceBreaker item);

        void onErrorMsgClick(BaseThread item);

        void showOptionsForThread(Thread item);

        void onVideoPlay();

        void onSensitiveContentShow();

        void onSensitiveContentClick(int position, BaseThread item);

        void onTrackEvent(String eventName);

        void onTrackEvent(String eventName, String properties);

        void onMatchExpireClick(String expireText);

        void onRatingClick(float value, RateMessageThread thread);

        void onSupportQuestionClick(boolean isYes, SupportRateMessage attach);
    }

    /**
     * Audio holders receive the listener value at the moment they are created, so a listener set
     * after they exist is not seen by them; set it before the first layout pass.
     */
    public void setListener(ThreadAdapterEventListener listener) {
        mListener = listener;
    }

    /**
     * Only RequestRightHolder instances created after this call show the new name.
     */
    public void setThreadName(String threadName) {
        mThreadIdName = threadName;
    }

    /**
     * Stores the given list itself; no notify call happens here, so the caller triggers the
     * RecyclerView refresh.
     */
    public void addThreads(LinkedList<? super BaseThread> threads) {
        this.mThreads = threads;
    }

    /**
     * Builds the pieces shared by all video-message players. One bandwidth meter feeds both the
     * adaptive track selection and the data sources, the selector and renderers factory are passed
     * to every ExoPlayer made in the holders, and mFactory turns URLs into media sources in
     * playInit.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        mTrackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        // Passes no DRM session manager and turns extension renderers off, so players use only the
        // built-in decoders.
        mRenderersFactory = new DefaultRenderersFactory(mContext, null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        // DefaultDataSourceFactory serves local and content URIs itself and hands http and https
        // URLs to the HTTP factory built below.
        mFactory = new DefaultDataSourceFactory(mContext, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // Type 1 is an incoming text bubble, chosen for Thread entries whose message type has no
        // special mapping.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_left, parent, false);
            viewHolder = new TextLeftHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_right, parent, false);
            viewHolder = new TextRightHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_unread_messages, parent, false);
            viewHolder = new UnreadHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_item_date, parent, false);
            viewHolder = new DateHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_progress, parent, false);
            viewHolder = new ProgressHolder(view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_gif_left, parent, false);
            viewHolder = new GifLeftHolder(view);
        } else if (viewType == 9) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_gif_right, parent, false);
            viewHolder = new GifRightHolder(view);
        } else if (viewType == 10) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_geo_left, parent, false);
            viewHolder = new GeoLeftHolder(view);
        } else if (viewType == 11) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_geo_right, parent, false);
            viewHolder = new GeoRightHolder(view);
        } else if (viewType == 12) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_image_left, parent, false);
            viewHolder = new ImageLeftHolder(view);
        } else if (viewType == 13) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_image_right, parent, false);
            viewHolder = new ImageRightHolder(view);
        } else if (viewType == 14 || viewType == 25) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_upload, parent, false);
            viewHolder = new MediaUploadHolder(view);
        } else if (viewType == 15) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_chat_request_right, parent, false);
            viewHolder = new RequestRightHolder(view);
        } else if (viewType == 16) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_sticker_left, parent, false);
            // Incoming stickers reuse ImageLeftHolder with the sticker layout, so the instanceof
            // checks in the sticker bind branch match the left holder.
            viewHolder = new ImageLeftHolder(view);
        } else if (viewType == 17) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_sticker_right, parent, false);
            viewHolder = new ImageRightHolder(view);
        } else if (viewType == 18) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_ice_header, parent, false);
            viewHolder = new IceHeaderHolder(view);
        } else if (viewType == 19) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_ice, parent, false);
            viewHolder = new IceHolder(view);
        } else if (viewType == 20) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_upload_video_message, parent, false);
            viewHolder = new VideoMessageUploadHolder(view);
        } else if (viewType == 27) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_ice_list, parent, false);
            viewHolder = new IceListHolder(view);
        } else if (viewType == 21) {
            // Video-message bubbles are square at half the screen width; for a 1080 px screen,
            // 1080 / 2 = 540 and 540 / 1.f = 540, giving a 540 x 540 card set once here.
            final int widthPX = UiUtils.getWidthPixels(mContext);
            int widthMed = widthPX / 2;
            int heightMed = (int) (widthMed / 1.f);
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_video_message_left, parent, false);
            viewHolder = new VideoMessageLeftHolder(view);
            ((VideoMessageLeftHolder) viewHolder).cardView
                    .setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
        } else if (viewType == 22) {
            // Same square sizing as the incoming case, for outgoing video messages.
            final int widthPX = UiUtils.getWidthPixels(mContext);
            int widthMed = widthPX / 2;
            int heightMed = (int) (widthMed / 1.f);
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_video_message_right, parent, false);
            viewHolder = new VideoMessageRightHolder(view);
            ((VideoMessageRightHolder) viewHolder).cardView
                    .setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
        } else if (viewType == 23) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_video_left, parent, false);
            viewHolder = new VideoLeftHolder(view);
        } else if (viewType == 24) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_video_right, parent, false);
            viewHolder = new VideoRightHolder(view);
        } else if (viewType == 26) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_support_left, parent, false);
            viewHolder = new SupportLeftHolder(view);
        }  else if (viewType == 28) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_say_hi_ice_header, parent, false);
            viewHolder = new IceHeaderSayHiHolder(view);
        } else if (viewType == 29) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_say_hi_system, parent, false);
            viewHolder = new SayHiSystemHolder(view);
        } else if (viewType == 30) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_comment_story_left, parent, false);
            viewHolder = new LeftCommentStoryHolder(view);
        } else if (viewType == 31) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_comment_story_right, parent, false);
            viewHolder = new RightCommentStoryHolder(view);
        } else if (viewType == 32) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_comment_photo_left, parent, false);
            viewHolder = new LeftCommentPhotoHolder(view);
        } else if (viewType == 33) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_comment_photo_right, parent, false);
            viewHolder = new RightCommentPhotoHolder(view);
        } else if (viewType == 34) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_support_question, parent, false);
            viewHolder = new SupportQuestionHolder(view);
        } else if (viewType == 36) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_support_vote, parent, false);
            viewHolder = new SupportRateHolder(view);
        } else if (viewType == 37) {
            // Types 37 and 38 reuse the sticker layouts with the image holders, and the 37/38 bind
            // branch loads an Image attachment into them.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_sticker_left, parent, false);
            viewHolder = new ImageLeftHolder(view);
        } else if (viewType == 38) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_bubble_sticker_right, parent, false);
            viewHolder = new ImageRightHolder(view);
        } else if (viewType == MATCH_EXPIRE_TYPE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_match_expire_timer, parent, false);
            viewHolder = new MatchExpireHolder(view);
        } else if (viewType == AUDIO_MESSAGE_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_message_item_left, parent, false);
            viewHolder = new LeftAudioMessageHolder(view, mListener);
        } else if (viewType == 1301) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_message_item_right, parent, false);
            viewHolder = new RightAudioMessageHolder(view, mListener);
        } else {
            // Reached for any type not handled above, such as the 0 fallback of getItemViewType,
            // so a new entry class needs both a type and a branch here.
            throw new RuntimeException("No item " + viewType);
        }

        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads by the holder's adapter position and casts to BaseThread, so every element of
        // mThreads must be a BaseThread.
        final BaseThread object = (BaseThread) mThreads.get(holder.getAdapterPosition());
        // Only the top padding changes, converted from the entry's dp value to pixels; it is set
        // on every bind because the holder may come from a row with different spacing.
        holder.itemView.setPadding(holder.itemView.getPaddingLeft(),
                UiUtils.pxFromDp(mContext, object.getPadding().getDp()),
                holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());

        // Message entries; the view type is recomputed so the branches can match the same numbers
        // used in onCreateViewHolder.
        if (object instanceof Thread) {
            final Thread thread = (Thread) object;
            int viewType = getItemViewType(holder.getAdapterPosition());
            // Gif bubbles are half the screen width with the height from the gif's aspect ratio.
            if (viewType == 9 || viewType == 8) {
                final int widthPX = UiUtils.getWidthPixels(mContext);
                int widthMed = widthPX / 2;
                Gif gif = (Gif) thread.getAttach();
                if (gif != null) {
                    if (holder instanceof GifLeftHolder) {
                        GifLeftHolder leftHolder = (GifLeftHolder) holder;
                        // Example: width 1080 gives widthMed 540; an aspect of 1.5 gives a height
                        // of (int) (540 / 1.5) = 360.
                        int heightMed = (int) (widthMed / gif.getAspect());
                        leftHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(gif.getGif()).into(leftHolder.imageView);

                    } else if (holder instanceof GifRightHolder) {
                        GifRightHolder rightHolder = (GifRightHolder) holder;
                        int heightMed = (int) (widthMed / gif.getAspect());
                        rightHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(gif.getGif()).into(rightHolder.imageView);
                    }
                }
            } else if (viewType == 13 || viewType == 12) {
                // Photo messages, with an extra path for content flagged as sensitive.
                final Image image = (Image) thread.getAttach();
                boolean isContentSensitive = thread.isSensitiveContent();

                if (image != null) {
                    final int widthPX = UiUtils.getWidthPixels(mContext);
                    final int widthMed = widthPX / 2;
                    // Starts from the medium-size URL; the blur transform may be applied to this
                    // builder before it is sent.
                    RequestBuilder<Drawable> requestBuilder = glide.load(image.getUrlM());

                    // The sensitive-content overlay exists on both image holder types; it stays
                    // null for a holder that lacks the view.
                    ViewGroup vgSensitiveContentDesc = null;
                    if (holder instanceof ImageLeftHolder) {
                        vgSensitiveContentDesc = ((ImageLeftHolder) holder).vgSensitiveDescription;
                    }
                    if (holder instanceof ImageRightHolder) {
                        vgSensitiveContentDesc = ((ImageRightHolder) holder).vgSensitiveDescription;
                    }

                    // Sensitive images notify the listener on every bind, are loaded with a blur
                    // of radius 25, and show the overlay description.
                    if (isContentSensitive) {
                        mListener.onSensitiveContentShow();
                        requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25)));
                        if (vgSensitiveContentDesc != null) {
                            vgSensitiveContentDesc.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Hides the overlay in case the reused holder showed it for a sensitive
                        // image before.
                        if (vgSensitiveContentDesc != null) {
                            vgSensitiveContentDesc.setVisibility(View.GONE);
                        }
                    }

                    if (holder instanceof ImageLeftHolder) {
                        // Height from the image aspect ratio, for example 540 / 0.75 = 720 for a
                        // portrait photo.
                        int heightMed = (int) (widthMed / image.getAspect());
                        ((ImageLeftHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        requestBuilder.into(((ImageLeftHolder) holder).imageView);
                    } else if (holder instanceof ImageRightHolder) {
                        int heightMed = (int) (widthMed / image.getAspect());
                        ((ImageRightHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        requestBuilder.into(((ImageRightHolder) holder).imageView);
                    }
                    // A sensitive image reports its bind-time position and entry so the host can
                    // decide how to reveal it; other images open directly.
                    if (isContentSensitive) {
                        holder.itemView.setOnClickListener(v -> {
                            mListener.onSensitiveContentClick(position, object);
                        });
                    } else {
                        holder.itemView.setOnClickListener(v -> {
                            mListener.openImage(image);
                        });
                    }
                }
            } else if (viewType == 10 || viewType == 11) {
                // Location messages show the title and address and open a map when tapped.
                Location location = (Location) thread.getAttach();
                if (location != null) {
                    if (holder instanceof GeoLeftHolder) {
                        ((GeoLeftHolder) holder).textTitle.setText(location.getTitle());
                        ((GeoLeftHolder) holder).textDescription.setText(location.getAddress());
                    } else if (holder instanceof GeoRightHolder) {
                        ((GeoRightHolder) holder).textTitle.setText(location.getTitle());
                        ((GeoRightHolder) holder).textDescription.setText(location.getAddress());
                    }

                    // Builds a geo URI whose query is "latitude,longitude(title)" formatted with
                    // the default locale; for example 52.52, 13.405 and title Cafe give
                    // 52.520000,13.405000(Cafe) in an English locale, then encoded.
                    holder.itemView.setOnClickListener(v -> {
                        String uri = "geo:0,0?q=" + Uri.encode(String.format(Locale.getDefault(), "%f,%f(%s)",
                                Double.valueOf(location.getLat()), Double.valueOf(location.getLon()),
                                location.getTitle()), "UTF-8");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                        // When the maps app is installed the intent targets it by package and is
                        // checked with resolveActivity; if that fails a toast is shown. Otherwise
                        // the intent gets the maps app category and is started without a check.
                        if (Utils.isAppInstalled(mContext, "com.google.android.apps.maps")) {
                            intent.setPackage("com.google.android.apps.maps");
                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext,
                                        "Please enable Google Maps firstly!",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            intent.addCategory(Intent.CATEGORY_APP_MAPS);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else if (viewType == 16 || viewType == 17) {
                // Stickers are square at half the screen width; the incoming side uses a color
                // placeholder and the outgoing side a sticker drawable placeholder while loading.
                Sticker sticker = (Sticker) thread.getAttach();
                if (sticker != null) {
                    final int widthPX = UiUtils.getWidthPixels(mContext);
                    int widthMed = widthPX / 2;

                    if (holder instanceof ImageLeftHolder) {
                        ImageLeftHolder leftHolder = (ImageLeftHolder) holder;
                        int heightMed = (int) (widthMed / 1.f);
                        leftHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(sticker.getUrl())
                                .apply(RequestOptions.placeholderOf(R.color.image_placeholder))
                                .into(leftHolder.imageView);

                    } else if (holder instanceof ImageRightHolder) {
                        ImageRightHolder rightHolder = (ImageRightHolder) holder;
                        int heightMed = (int) (widthMed / 1.f);
                        rightHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(sticker.getUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.img_sticker_placeholder))
                                .into(rightHolder.imageView);
                    }
                }
            } else if (viewType == 21 || viewType == 22) {
                // Circular video messages that play inline, muted and looping, in this holder's
                // own player.
                final VideoMessage videoMessage = (VideoMessage) thread.getAttach();
                if (videoMessage != null) {
                    if (holder instanceof VideoMessageLeftHolder) {

                        // The gesture detector turns a single tap into a volume toggle and a long
                        // press into the item's long click.
                        GestureDetector myGestureObject = new GestureDetector(
                                mContext, new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                VideoObj videoObj = ((VideoMessageLeftHolder) holder).videoObj;
                                // Compares with exactly 1 because muteVideo and unMuteVideo only
                                // ever set 0 or 1; anything else counts as muted and gets unmuted.
                                if (videoObj.getSimpleExoPlayer().getVolume() == 1) {
                                    muteVideo(videoObj);
                                } else {
                                    unMuteVideo(videoObj);
                                }
                                // Mutes every other registered player so that only the tapped
                                // player can be audible.
                                for (VideoObj videoObj1 : videoObjs) {
                                    if (((VideoMessageLeftHolder) holder).mSimpleExoPlayer != videoObj1.getSimpleExoPlayer()) {
                                        muteVideo(videoObj1);
                                    }
                                }
                                return super.onSingleTapUp(e);
                            }

                            // Forwards the long press to itemView so the long-click listener set
                            // on the row, such as the options menu for outgoing rows, still fires
                            // although this touch listener takes the events.
                            @Override
                            public void onLongPress(MotionEvent e) {
                                ((VideoMessageLeftHolder) holder).itemView.performLongClick();
                                super.onLongPress(e);
                            }
                        });

                        ((VideoMessageLeftHolder) holder).cardView.setOnTouchListener((v, event) -> {
                            // On finger up the view also gets performClick, which the
                            // ClickableViewAccessibility suppression above refers to; the
                            // detector's result decides whether the event is consumed.
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    break;
                                case MotionEvent.ACTION_UP:
                                    v.performClick();
                                    break;
                            }
                            return myGestureObject.onTouchEvent(event);
                        });
                        // Each bind prepares a fresh media source, so rebinding restarts playback
                        // from the start; without a URL the player stays stopped.
                        if (videoMessage.getVideoUrl() != null) {
                            ((VideoMessageLeftHolder) holder).playInit(videoMessage.getVideoUrl());
                        }
                    } else if (holder instanceof VideoMessageRightHolder) {

                        // Mirrors the incoming case above, working on the outgoing holder's player
                        // and item.
                        GestureDetector myGestureObject = new GestureDetector(
                                mContext, new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                VideoObj videoObj = ((VideoMessageRightHolder) holder).videoObj;
                                if (videoObj.getSimpleExoPlayer().getVolume() == 1) {
                                    muteVideo(videoObj);
                                } else {
                                    unMuteVideo(videoObj);
                                }
                                for (VideoObj videoObj1 : videoObjs) {
                                    if (((VideoMessageRightHolder) holder).mSimpleExoPlayer != videoObj1.getSimpleExoPlayer()) {
                                        muteVideo(videoObj1);
                                    }
                                }
                                return super.onSingleTapUp(e);
                            }

                            @Override
                            public void onLongPress(MotionEvent e) {
                                ((VideoMessageRightHolder) holder).itemView.performLongClick();
                                super.onLongPress(e);
                            }
                        });


                        ((VideoMessageRightHolder) holder).cardView.setOnTouchListener((v, event) -> {
                            // Same touch handling as the incoming case: performClick on finger up,
                            // then the detector decides consumption.
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    break;
                                case MotionEvent.ACTION_UP:
                                    v.performClick();
                                    break;
                            }
                            return myGestureObject.onTouchEvent(event);
                        });
                        // Same as the incoming case: playback is prepared again on each bind when
                        // a URL exists.
                        if (videoMessage.getVideoUrl() != null) {
                            ((VideoMessageRightHolder) holder).playInit(videoMessage.getVideoUrl());
                        }
                    }

                }

            } else if (viewType == 23 || viewType == 24) {
                // Regular video messages show a thumbnail sized by the video's aspect ratio and
                // open a full-screen player on tap.
                final VideoMessage videoMessage = (VideoMessage) thread.getAttach();
                if (videoMessage != null) {
                    final int widthPX = UiUtils.getWidthPixels(mContext);
                    final int widthMed = widthPX / 2;
                    if (holder instanceof VideoLeftHolder) {
                        ((VideoLeftHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, (int) (widthMed / videoMessage.getAspect())));
                        glide.load(videoMessage.getImg()).into(((VideoLeftHolder) holder).imageView);
                    } else if (holder instanceof VideoRightHolder) {
                        ((VideoRightHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, (int) (widthMed / videoMessage.getAspect())));
                        glide.load(videoMessage.getImg()).into(((VideoRightHolder) holder).imageView);
                    }
                    holder.itemView.setOnClickListener(v -> {
                        // Tapping a row without a video URL does nothing; otherwise the listener
                        // is told first and then the video screen is started with the parsed URI.
                        String tUrl = videoMessage.getVideoUrl();
                        if (tUrl != null) {
                            Uri uri = Uri.parse(tUrl);
                            if (mListener != null) {
                                mListener.onVideoPlay();
                            }
                            FragmentContainerActivity.Companion.newInstanceVideoView(mContext, uri);
                        }
                    });
                }

            } else if (viewType == 26) {
                // Support messages can carry a media preview, a title, body text and one action
                // button, each hidden when absent.
                final SupportMessage attach = (SupportMessage) thread.getAttach();
                if (attach != null) {
                    final int widthPX = UiUtils.getWidthPixels(mContext);
                    if (holder instanceof SupportLeftHolder) {
                        // The media frame appears only when media exists; the preview image is
                        // loaded with a placeholder color.
                        if (attach.getMedia() != null) {
                            ((SupportLeftHolder) holder).frameImage.setVisibility(View.VISIBLE);
                            glide.load(attach.getMedia().getPreview())
                                    .apply(RequestOptions.placeholderOf(R.color.image_placeholder))
                                    .into(((SupportLeftHolder) holder).image);
                            // The video overlay is shown only for media of type "video", and only
                            // then can its click open the full-screen player.
                            if ("video".equals(attach.getMedia().getType())) {
                                ((SupportLeftHolder) holder).frameVideo.setVisibility(View.VISIBLE);
                            } else {
                                ((SupportLeftHolder) holder).frameVideo.setVisibility(View.GONE);
                            }
                            ((SupportLeftHolder) holder).frameVideo.setOnClickListener(view -> {
                                // Tracks the click with an event name built from the message name,
                                // then reports video playback before starting the player.
                                if (mListener != null) {
                                    mListener.onTrackEvent("video_messageBot_" + attach.getName());
                                    mListener.onVideoPlay();
                                }
                                Uri uri = Uri.parse(attach.getMedia().getUrl());
                                FragmentContainerActivity.Companion.newInstanceVideoView(mContext, uri);
                            });
                            ((SupportLeftHolder) holder).image.setOnClickListener(view -> {
                                // Image taps track an event, then open the media URL as an Image
                                // with a fixed aspect of 1.
                                if (mListener != null) {
                                    mListener.onTrackEvent("image_messageBot_" + attach.getName());
                                }
                                Image image = new Image(attach.getMedia().getUrl());
                                image.setAspect(1f);
                                ArrayList<Image> images = new ArrayList<>();
                                images.add(image);
                                mListener.openImage(image);
                            });
                        } else {
                            ((SupportLeftHolder) holder).frameImage.setVisibility(View.GONE);
                        }

                        ((SupportLeftHolder) holder).title.setText(attach.getTitle());
                        ((SupportLeftHolder) holder).text.setText(attach.getText());

                        // Title and text each hide when empty or null, so a holder reused from a
                        // fuller message does not show stale gaps.
                        if (!TextUtils.isEmpty(attach.getTitle())) {
                            ((SupportLeftHolder) holder).title.setVisibility(View.VISIBLE);
                        } else {
                            ((SupportLeftHolder) holder).title.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(attach.getText())) {
                            ((SupportLeftHolder) holder).text.setVisibility(View.VISIBLE);
                        } else {
                            ((SupportLeftHolder) holder).text.setVisibility(View.GONE);
                        }

                        // The action button shows only when the message defines an action; its
                        // text comes from the action.
                        if (attach.getAction() != null) {
                            ((SupportLeftHolder) holder).action.setVisibility(View.VISIBLE);
                            ((SupportLeftHolder) holder).action.setText(attach.getAction().getText());
                            // A "secondary" action gets the secondary button style and colors; any
                            // other type, including null, gets the primary style.
                            if ("secondary".equals(attach.getAction().getType())) {
                                ((SupportLeftHolder) holder).action.setBackgroundResource(R.drawable.btn_secondary);
                                ((SupportLeftHolder) holder).action.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_btn_secondary));
                            } else {
                                ((SupportLeftHolder) holder).action.setBackgroundResource(R.drawable.selector_btn_violet_solid);
                                ((SupportLeftHolder) holder).action.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_btn_primary));
                            }
                            ((SupportLeftHolder) holder).action.setOnClickListener(view -> {
                                if (mListener != null) {
                                    mListener.onTrackEvent("click_messageBot_" + attach.getName());
                                }
                                // A null link only logs an exception; the click does nothing else.
                                String link = attach.getAction().getLink();
                                if (link != null) {
                                    if ("secondary".equals(attach.getAction().getType())) {
                                        // Secondary actions open the link in an in-app web view
                                        // with JavaScript and zoom controls enabled.
                                        new FinestWebView.Builder(mContext)
                                                .webViewJavaScriptEnabled(true)
                                                .webViewBuiltInZoomControls(true)
                                                .webViewDisplayZoomControls(true)
                                                .show(link);
                                    } else {
                                        // The custom action "com.welvonor.app.DeepLink" carries the
                                        // link as the intent data.
                                        Intent intent = new Intent("com.welvonor.app.DeepLink", Uri.parse(link));
                                        // When the action data was parsed by Gson as an untyped
                                        // JSON object (a LinkedTreeMap), it is serialized back to
                                        // a JSON string and passed as the "data" extra.
                                        if (attach.getAction().getData() instanceof LinkedTreeMap) {
                                            intent.putExtra("data", new Gson().toJsonTree(attach.getAction().getData()).getAsJsonObject().toString());
                                        }
                                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of
                                        // the target activity come forward with the activities
                                        // above it finished.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Starts the deep link only if some activity resolves the
                                        // intent; otherwise the failure is logged with the link.
                                        if (intent.resolveActivity(holder.itemView.getContext().getPackageManager()) != null) {
                                            holder.itemView.getContext().startActivity(intent);
                                        } else {
                                            AnalyticsLogger.logException(new Exception("Can't open activity from threads with deepLink = " + link));
                                        }
                                    }
                                } else {
                                    AnalyticsLogger.logException(new Exception("Message link is empty = " + attach));
                                }
                            });
                        } else {
                            ((SupportLeftHolder) holder).action.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (viewType == 30 || viewType == 31) {
                // Story comments show the story preview above the comment text; entries whose
                // attachment is not a story bind nothing here.
                if (thread.getAttach() != null && thread.getAttach() instanceof StoryResponse.Story) {
                    final StoryResponse.Story story = (StoryResponse.Story) thread.getAttach();
                    if (holder instanceof LeftCommentStoryHolder) {
                        // Width comes from the preview view's layout width rather than the screen;
                        // an aspect of 0 falls back to 1 so the division is valid.
                        final int widthPX = ((LeftCommentStoryHolder) holder).ivStoryPreview.getLayoutParams().width;
                        // Example: width 300 and aspect 0.5625 give a card height of (int) (300 /
                        // 0.5625) = 533.
                        float aspect = story.getAspect() != 0 ? story.getAspect() : 1f;
                        ((LeftCommentStoryHolder) holder).cardView
                                .setLayoutParams(new LinearLayout.LayoutParams(widthPX, (int) (widthPX / aspect)));
                        glide.load(story.getPreviewUrl()).into(((LeftCommentStoryHolder) holder).ivStoryPreview);
                        // The duration label appears only when the story has a duration, using its
                        // formatted string.
                        if (story.getDuration() != null) {
                            ((LeftCommentStoryHolder) holder).tvStoryDuration.setVisibility(View.VISIBLE);
                            ((LeftCommentStoryHolder) holder).tvStoryDuration.setText(story.getDurationFormattedString());
                        } else {
                            ((LeftCommentStoryHolder) holder).tvStoryDuration.setVisibility(View.GONE);
                        }
                        ((LeftCommentStoryHolder) holder).tvCommentText.setText(thread.getMessage());
                        ((LeftCommentStoryHolder) holder).cardView.setOnClickListener(v -> {
                            // Opening the story is delegated to the listener with the attached
                            // story.
                            mListener.openStory(story);
                        });
                    }
                    if (holder instanceof RightCommentStoryHolder) {
                        final int widthPX = ((RightCommentStoryHolder) holder).ivStoryPreview.getLayoutParams().width;
                        float aspect = story.getAspect() != 0 ? story.getAspect() : 1f;
                        ((RightCommentStoryHolder) holder).cardView
                                .setLayoutParams(new LinearLayout.LayoutParams(widthPX, (int) (widthPX / aspect)));
                        glide.load(story.getPreviewUrl()).into(((RightCommentStoryHolder) holder).ivStoryPreview);
                        if (story.getDuration() != null) {
                            ((RightCommentStoryHolder) holder).tvStoryDuration.setVisibility(View.VISIBLE);
                            ((RightCommentStoryHolder) holder).tvStoryDuration.setText(story.getDurationFormattedString());
                        } else {
                            ((RightCommentStoryHolder) holder).tvStoryDuration.setVisibility(View.GONE);
                        }
                        ((RightCommentStoryHolder) holder).tvCommentText.setText(thread.getMessage());
                        ((RightCommentStoryHolder) holder).cardView.setOnClickListener(v -> {
                            mListener.openStory(story);
                        });
                    }
                }
            } else if (viewType == 32 || viewType == 33) {
                // Photo comments show a small photo above the comment text and open the full image
                // when tapped.
                if (thread.getAttach() != null && thread.getAttach() instanceof Image) {
                    final Image image = (Image) thread.getAttach();
                    if (holder instanceof LeftCommentPhotoHolder) {
                        // Reads the card's current layout width; after the first bind that width
                        // comes from the params set below, which keep the same width.
                        final int widthPX = ((LeftCommentPhotoHolder) holder).cardView.getLayoutParams().width;
                        float aspect = image.getAspect() != 0 ? image.getAspect() : 1f;
                        ((LeftCommentPhotoHolder) holder).cardView
                                .setLayoutParams(new LinearLayout.LayoutParams(widthPX, (int) (widthPX / aspect)));
                        // Without a small-size URL the photo view is hidden and only the card with
                        // the text remains.
                        if (image.getUrlS() != null) {
                            ((LeftCommentPhotoHolder) holder).ivPhoto.setVisibility(View.VISIBLE);
                            glide.load(image.getUrlS()).into(((LeftCommentPhotoHolder) holder).ivPhoto);
                        } else {
                            ((LeftCommentPhotoHolder) holder).ivPhoto.setVisibility(View.GONE);
                        }

                        ((LeftCommentPhotoHolder) holder).tvCommentText.setText(thread.getMessage());
                        ((LeftCommentPhotoHolder) holder).cardView.setOnClickListener(v -> {
                            mListener.openImage(image);
                        });
                    }
                    if (holder instanceof RightCommentPhotoHolder) {
                        final int widthPX = ((RightCommentPhotoHolder) holder).cardView.getLayoutParams().width;
                        float aspect = image.getAspect() != 0 ? image.getAspect() : 1f;
                        ((RightCommentPhotoHolder) holder).cardView
                                .setLayoutParams(new LinearLayout.LayoutParams(widthPX, (int) (widthPX / aspect)));
                        if (image.getUrlS() != null) {
                            ((RightCommentPhotoHolder) holder).ivPhoto.setVisibility(View.VISIBLE);
                            glide.load(image.getUrlS()).into(((RightCommentPhotoHolder) holder).ivPhoto);
                        } else {
                            ((RightCommentPhotoHolder) holder).ivPhoto.setVisibility(View.GONE);
                        }

                        ((RightCommentPhotoHolder) holder).tvCommentText.setText(thread.getMessage());
                        ((RightCommentPhotoHolder) holder).cardView.setOnClickListener(v -> {
                            mListener.openImage(image);
                        });
                    }
                }
            } else if (viewType == 34) {
                // A yes/no support question; the page view is tracked on every bind with the
                // dialog id under the key "ticket_id".
                if (thread.getAttach() != null && thread.getAttach() instanceof SupportRateMessage) {
                    final SupportRateMessage attach = (SupportRateMessage) thread.getAttach();
                    if (holder instanceof SupportQuestionHolder) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("ticket_id", attach.getDialogId());
                        mListener.onTrackEvent("pageview_support_ProblemSolved", AnyExtentionsKt.toJson(data));

                        ((SupportQuestionHolder) holder).txtQuestion.setText(attach.getText());
                        // While unanswered, both buttons are enabled and each click answers the
                        // question once.
                        if (attach.isNotAnswered()) {
                            ((SupportQuestionHolder) holder).btnYes.setEnabled(true);
                            ((SupportQuestionHolder) holder).btnNo.setEnabled(true);
                            ((SupportQuestionHolder) holder).btnYes.setOnClickListener(v -> {
                                // Reports the answer, disables the other button and marks the
                                // attachment answered so later binds take the else path.
                                mListener.onSupportQuestionClick(true, attach);
                                ((SupportQuestionHolder) holder).btnNo.setEnabled(false);
                                attach.setNotAnswered(false);
                                thread.setAttach(attach);
                                // Removes this button's own listener so a second tap cannot send
                                // another answer.
                                v.setOnClickListener(null);
                            });
                            ((SupportQuestionHolder) holder).btnNo.setOnClickListener(v -> {
                                mListener.onSupportQuestionClick(false, attach);
                                ((SupportQuestionHolder) holder).btnYes.setEnabled(false);
                                attach.setNotAnswered(false);
                                thread.setAttach(attach);
                                v.setOnClickListener(null);
                            });
                        } else {
                            ((SupportQuestionHolder) holder).btnYes.setOnClickListener(null);
                            ((SupportQuestionHolder) holder).btnNo.setOnClickListener(null);
                        }
                    }
                }
            } else if (viewType == 37 || viewType == 38) {
                // Image attachments shown in the sticker layouts: half the screen width, height
                // from the image aspect, medium-size URL.
                if (thread.getAttach() != null && thread.getAttach() instanceof Image) {
                    final Image image = (Image) thread.getAttach();
                    final int widthPX = UiUtils.getWidthPixels(mContext);
                    int widthMed = widthPX / 2;
                    if (holder instanceof ImageLeftHolder) {
                        ImageLeftHolder leftHolder = (ImageLeftHolder) holder;
                        int heightMed = (int) (widthMed / image.getAspect());
                        leftHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(image.getUrlM()).into(leftHolder.imageView);
                    } else if (holder instanceof ImageRightHolder) {
                        ImageRightHolder rightHolder = (ImageRightHolder) holder;
                        int heightMed = (int) (widthMed / image.getAspect());
                        rightHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                        glide.load(image.getUrlM()).into(rightHolder.imageView);
                    }
                }
            } else if (viewType == AUDIO_MESSAGE_TYPE || viewType == AUDIO_MESSAGE_TYPE + 1) {
                // Audio messages hand their attachment to the audio holder, which does its own
                // binding.
                AudioMessage audioMessage = (AudioMessage) thread.getAttach();
                ((AudioMessageHolder) holder).bind(audioMessage);
            }
            // Outgoing items offer thread options on long press. Returning true consumes the long
            // click, so a row's click action does not also run on release.
            if (holder instanceof RightHolder) {
                ((RightHolder) holder).itemView.setOnLongClickListener(v -> {
                    if (mListener != null) {
                        mListener.showOptionsForThread(thread);
                    }
                    return true;
                });

                // The normal bubble background is restored on each bind because the error states
                // below replace it.
                if (holder instanceof TextRightHolder) {
                    ((TextRightHolder) holder).emojiTextView.setBackgroundResource(R.drawable.bg_chat_item_right);
                    // Type 4 text is parsed as HTML with clickable links through
                    // LinkMovementMethod; other types show the plain message and the row is made
                    // non-clickable.
                    if (thread.getType() == 4) {
                        ((TextRightHolder) holder).emojiTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        setupHtmlTag(((TextRightHolder) holder).emojiTextView, thread.getMessage());
                    } else {
                        ((TextRightHolder) holder).itemView.setClickable(false);
                        ((TextRightHolder) holder).emojiTextView.setText(thread.getMessage());
                    }
                }

                ((RightHolder) holder).textStatus.setTextColor(Color.parseColor("#888895"));
                ((RightHolder) holder).btnRetry.setVisibility(View.GONE);

                // Status color and retry button are reset above before this switch, so each state
                // only sets what differs: sending text, delivery text, read text with its
                // formatted time, error or request-error with retry, or hidden status for any
                // other state.
                if (thread.getState() == Thread.State.SENDING) {
                    ((RightHolder) holder).showSending();
                } else if (thread.getState() == Thread.State.DELIVERY) {
                    ((RightHolder) holder).textStatus.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).textStatus.setText(R.string.thread_status_delivery);
                } else if (thread.getState() == Thread.State.READ) {
                    ((RightHolder) holder).textStatus.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).textStatus.setText(mContext
                            .getString(R.string.thread_status_read, UiUtils.getDateThreadFormat(thread.getTs(), mContext)));
                } else if (thread.getState() == Thread.State.ERROR) {
                    ((RightHolder) holder).textStatus.setTextColor(Color.parseColor("#F80054"));
                    // Uses the thread's own error text and falls back to the generic error string
                    // when it is empty.
                    String errorText = thread.getErrorText().isEmpty() ? holder.itemView.getContext().getString(R.string.thread_status_error) : thread.getErrorText();
                    ((RightHolder) holder).textStatus.setText(errorText);
                    ((RightHolder) holder).textStatus.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).btnRetry.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).btnRetry.setOnClickListener(v -> {
                        // Retry hands the whole entry back to the listener, which decides how to
                        // resend.
                        if (mListener != null) {
                            mListener.onErrorMsgClick(object);
                        }
                    });
                    if (holder instanceof TextRightHolder) {
                        ((TextRightHolder) holder).emojiTextView.setBackgroundResource(R.drawable.bg_chat_item_right_error);
                    }
                } else if (thread.getState() == Thread.State.ERROR_REQUEST) {
                    ((RightHolder) holder).textStatus.setTextColor(Color.parseColor("#F80054"));
                    ((RightHolder) holder).textStatus.setText(R.string.thread_status_error_request);
                    ((RightHolder) holder).textStatus.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).btnRetry.setVisibility(View.VISIBLE);
                    ((RightHolder) holder).btnRetry.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onErrorMsgClick(object);
                        }
                    });
                    if (holder instanceof TextRightHolder) {
                        ((TextRightHolder) holder).emojiTextView.setBackgroundResource(R.drawable.bg_chat_item_right_error);
                    }
                } else {
                    ((RightHolder) holder).textStatus.setVisibility(View.GONE);
                }

            } else if (holder instanceof TextLeftHolder) {
                // Incoming text uses the same HTML rule for type 4; link handling was set once in
                // TextLeftHolder.
                if (thread.getType() == 4) {
                    setupHtmlTag(((TextLeftHolder) holder).emojiTextView, thread.getMessage());
                } else {
                    ((TextLeftHolder) holder).emojiTextView.setText(thread.getMessage());
                }
            }
        } else if (object instanceof DateThread) {
            // Date separators only need their text.
            DateThread date = (DateThread) object;
            if (holder instanceof DateHolder) {
                ((DateHolder) holder).dateText.setText(date.getDate());
            }
        } else if (object instanceof UploadPhotoThread) {
            // Photo uploads show progress over the large-size image, sized by the image aspect
            // ratio at half the screen width.
            UploadPhotoThread uploadPhotoThread = (UploadPhotoThread) object;
            if (holder instanceof MediaUploadHolder) {
                ((MediaUploadHolder) holder).circleProgress.setProgress(uploadPhotoThread.getProgress());
                int widthPX = UiUtils.getWidthPixels(mContext);
                int widthMed = widthPX / 2;
                int heightMed = (int) (widthMed / uploadPhotoThread.getImage().getAspect());
                ((MediaUploadHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                glide.load(uploadPhotoThread.getImage().getUrlB()).into(((MediaUploadHolder) holder).imageView);
            }
        } else if (object instanceof UploadVideoThread) {
            // Video uploads show progress over the entry's drawable in a square card at half the
            // screen width.
            UploadVideoThread uploadVideoThread = (UploadVideoThread) object;
            if (holder instanceof MediaUploadHolder) {
                ((MediaUploadHolder) holder).circleProgress.setProgress(uploadVideoThread.getProgress());
                int widthPX = UiUtils.getWidthPixels(mContext);
                int widthMed = widthPX / 2;
                ((MediaUploadHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, widthMed));
                ((MediaUploadHolder) holder).imageView.setImageDrawable(uploadVideoThread.getDrawable());
            }
        } else if (object instanceof UnreadThread) {
            // The unread marker shows a formatted date inside the unread string.
            UnreadThread thread = (UnreadThread) object;
            if (holder instanceof UnreadHolder) {
                ((UnreadHolder) holder).unreadText.setText(mContext
                        .getString(R.string.threads_unread, UiUtils.getDateThreadFormat(thread.getDate(), mContext)));
            }
        } else if (object instanceof IceHeaderThread) {
            // The avatar is set first; a non-null, non-zero event source then gets the special
            // texts, otherwise the standard texts with match expiry.
            if (holder instanceof IceHeaderHolder) {
                IceHeaderThread iceHeaderThread = (IceHeaderThread) object;
                ((IceHeaderHolder) holder).setImageAvatar(iceHeaderThread.getUrlAvatar());
                if (iceHeaderThread.getEventSource() != null && iceHeaderThread.getEventSource() != 0) {
                    ((IceHeaderHolder) holder).setEventSource(iceHeaderThread.getEventSource(), iceHeaderThread.isChatRequest(), iceHeaderThread.getGender());
                } else {
                    ((IceHeaderHolder) holder).setTexts(iceHeaderThread.isChatRequest(), iceHeaderThread.getMatchExpireTime());
                }
            }
        } else if (object instanceof IceListHeaderThread) {
            // Hands the entry's ice-breaker items and listener to the nested horizontal list.
            if (holder instanceof IceListHolder) {
                ((IceListHolder) holder).initIceListHolder(((IceListHeaderThread) object).getIceBreakers(),((IceListHeaderThread) object).getListener());
            }
        } else if (object instanceof IceBreaker) {
            // Single ice breakers show their question and report taps to the listener.
            if (holder instanceof IceHolder) {
                IceBreaker item = (IceBreaker) object;
                ((IceHolder) holder).txtQuestion.setText(item.getQuestion());
                // Zeroes all padding, replacing the top padding applied at the start of the bind.
                holder.itemView.setPadding(0, 0, 0, 0);
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onIceClicked(item);
                    }
                });
            }
        } else if (object instanceof UploadVideoMessageThread) {
            // Video-message uploads show progress over the entry's bitmap in a square at half the
            // screen width.
            UploadVideoMessageThread uploadVideoMessageThread = (UploadVideoMessageThread) object;
            if (holder instanceof VideoMessageUploadHolder) {
                ((VideoMessageUploadHolder) holder).circleProgress.setProgress(uploadVideoMessageThread.getProgress());
                int widthPX = UiUtils.getWidthPixels(mContext);
                int widthMed = widthPX / 2;
                int heightMed = (int) (widthMed / 1.f);
                ((VideoMessageUploadHolder) holder).cardView.setLayoutParams(new LinearLayout.LayoutParams(widthMed, heightMed));
                ((VideoMessageUploadHolder) holder).imageView.setImageBitmap(uploadVideoMessageThread.getBitmap());
            }
        } else if (object instanceof SayHiIceHeaderThread) {
            // The say-hi header sets title, subtitle and avatar through the holder's setters.
            SayHiIceHeaderThread thread = (SayHiIceHeaderThread) object;
            if (holder instanceof IceHeaderSayHiHolder) {
                ((IceHeaderSayHiHolder) holder).setTitle(thread.getTitle());
                ((IceHeaderSayHiHolder) holder).setSubTitle(thread.getSubTitle());
                ((IceHeaderSayHiHolder) holder).setAvatar(thread.getAvatarUrl());
            }
        } else if (object instanceof SayHiSystemThread) {
            // The say-hi system row shows a fixed emoji string with the entry's title and
            // subtitle.
            SayHiSystemThread thread = (SayHiSystemThread) object;
            if (holder instanceof SayHiSystemHolder) {
                ((SayHiSystemHolder) holder).setEmojiText("\uD83D\uDC4B");
                ((SayHiSystemHolder) holder).setTitle(thread.getTitle());
                ((SayHiSystemHolder) holder).setSubTitle(thread.getSubTitle());
            }
        } else if (object instanceof RateMessageThread) {
            RateMessageThread thread = (RateMessageThread) object;
            // The rating bar shows only when showRate equals 1. Its listener is removed before
            // resetting the rating to 0 and enabling the bar, so the reset is not reported as a
            // user rating.
            if (holder instanceof SupportRateHolder) {
                ((SupportRateHolder) holder).ratingBar.setVisibility(thread.getShowRate() == 1 ? View.VISIBLE : View.GONE);
                ((SupportRateHolder) holder).txtQuestion.setText(thread.getMessage());
                ((SupportRateHolder) holder).ratingBar.setOnRatingBarChangeListener(null);
                ((SupportRateHolder) holder).ratingBar.setRating(0f);
                ((SupportRateHolder) holder).ratingBar.setEnabled(true);
                ((SupportRateHolder) holder).ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                    // Reports the rating, then disables the bar so the value cannot be changed
                    // until the next bind resets it.
                    mListener.onRatingClick(rating, thread);
                    ratingBar.setEnabled(false);
                });
            }
        } else if (object instanceof MatchExpireThread) {
            // Match expiry rows bind the entry's expiry data into the timer text.
            final MatchExpireThread thread = (MatchExpireThread)object;
            if (holder instanceof MatchExpireHolder) {
                ((MatchExpireHolder)holder).bind(thread.getMatchExpire());
            }
        } else if (object instanceof UploadAudioMessageThread) {
            // Upload audio entries always get type 1301, so the holder is the outgoing audio
            // holder; the sending status shows only when that holder is a RightHolder.
            final UploadAudioMessageThread thread = (UploadAudioMessageThread) object;
            ((AudioMessageHolder) holder).bind(thread.getAudioMessage());
            if (holder instanceof RightHolder) {
                ((RightHolder)holder).showSending();
            }
        }
    }

    /**
     * User agent built from the app context and a fixed name, with the bandwidth meter attached so
     * transfers update its estimate.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, "Hily"), bandwidthMeter);
    }

    /**
     * Sets the text parsed as HTML; API 24 and later use the flags overload with 0, the legacy
     * mode, and older versions use the deprecated single-argument form.
     */
    private void setupHtmlTag(TextView textView, String htmlText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(htmlText, 0));
        } else {
            textView.setText(Html.fromHtml(htmlText));
        }
    }

    @Override
    public int getItemCount() {
        // Size of the live list; the caller keeps this in step with notifications.
        return mThreads.size();
    }

    /**
     * Maps each entry to a view type by its class; the order of the instanceof checks decides the
     * result if an entry matches more than one.
     */
    @Override
    public int getItemViewType(int position) {
        if (mThreads.get(position) instanceof UnreadThread) {
            return 3;
        } else if (mThreads.get(position) instanceof DateThread) {
            return 4;
        } else if (mThreads.get(position) instanceof Thread) {
            Thread thread = (Thread) mThreads.get(position);
            // Message types not listed below, such as 4, keep 1 and render as text bubbles.
            int viewType = 1;
            if (thread.getType() == 2) {
                viewType = 8;
            } else if (thread.getType() == 3) {
                viewType = 12;
            } else if (thread.getType() == 5) {
                viewType = 10;
            } else if (thread.getType() == 6) {
                viewType = 16;
            } else if (thread.getType() == 8) {
                viewType = 21;
            } else if (thread.getType() == 9) {
                viewType = 23;
            } else if (thread.getType() == 10) {
                viewType = 26;
            } else if (thread.getType() == 11) {
                viewType = 30;
            } else if (thread.getType() == 12) {
                viewType = 32;
            } else if (thread.getType() == 19) {
                viewType = 34;
            } else if (thread.getType() == 20) {
                viewType = 37;
            } else if (thread.getType() == 13) {
                viewType = AUDIO_MESSAGE_TYPE;
            }
            // Outgoing messages add one, for example a type 3 photo gives 12 when received and 13
            // when sent, and audio gives 1300 or 1301.
            return viewType + (thread.isOut() ? 1 : 0);
        } else if (mThreads.get(position) instanceof ProgressThread) {
            return 7;
        } else if (mThreads.get(position) instanceof UploadPhotoThread) {
            return 14;
        } else if (mThreads.get(position) instanceof ChatRequestThread) {
            return 15;
        } else if (mThreads.get(position) instanceof IceHeaderThread) {
            return 18;
        } else if (mThreads.get(position) instanceof IceBreaker) {
            return 19;
        } else if (mThreads.get(position) instanceof UploadVideoMessageThread) {
            return 20;
        } else if (mThreads.get(position) instanceof UploadVideoThread) {
            return 25;
        } else if (mThreads.get(position) instanceof IceListHeaderThread) {
            return 27;
        } else if (mThreads.get(position) instanceof SayHiIceHeaderThread) {
            return 28;
        } else if (mThreads.get(position) instanceof SayHiSystemThread) {
            return 29;
        } else if (mThreads.get(position) instanceof RateMessageThread) {
            return 36;
        } else if (mThreads.get(position) instanceof MatchExpireThread) {
            return MATCH_EXPIRE_TYPE;
        } else if (mThreads.get(position) instanceof UploadAudioMessageThread) {
            return 1301;
        }
        // Unknown entries give 0, which onCreateViewHolder rejects by throwing.
        return 0;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Gif holders drop their Glide request so a reused view does not show the previous gif.
        // Video-message players are paused and stopped but stay allocated until
        // onDestroy releases them.
        super.onViewRecycled(holder);
        if (holder instanceof GifLeftHolder) {
            glide.clear(((GifLeftHolder) holder).imageView);
        } else if (holder instanceof GifRightHolder) {
            glide.clear(((GifRightHolder) holder).imageView);
        } else if (holder instanceof VideoMessageLeftHolder) {
            ((VideoMessageLeftHolder)holder).mSimpleExoPlayer.setPlayWhenReady(false);
            ((VideoMessageLeftHolder)holder).mSimpleExoPlayer.stop();
        } else if (holder instanceof VideoMessageRightHolder) {
            ((VideoMessageRightHolder)holder).mSimpleExoPlayer.setPlayWhenReady(false);
            ((VideoMessageRightHolder)holder).mSimpleExoPlayer.stop();
        }

    }

    /**
     * Shows the match expiry text in the chat and reports taps with that same text.
     */
    class MatchExpireHolder extends RecyclerView.ViewHolder {
        TextView tvMatchExpireTimer = itemView.findViewById(R.id.tvMatchExpireTimer);

        public MatchExpireHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(MatchExpireDTO matchExpire) {
            // The text is computed once per bind, so it shows the value at bind time until the row
            // is bound again.
            final String expireText = matchExpire.getExpireStringForThread(itemView.getContext());
            tvMatchExpireTimer.setText(expireText);
            // The click handler captures the bound text; the lambda returns null as the helper's
            // required result.
            ViewExtensionsKt.onSingleClick(tvMatchExpireTimer, view -> {
                mListener.onMatchExpireClick(expireText);
                return null;
            });
        }
    }

    /**
     * Outgoing photo comment views, looked up once in field initializers when the holder is built.
     */
    class RightCommentPhotoHolder extends RecyclerView.ViewHolder {
        CardView cardView = itemView.findViewById(R.id.cardView);
        ImageView ivPhoto = itemView.findViewById(R.id.ivPhoto);
        TextView tvCommentText = itemView.findViewById(R.id.tvCommentText);

        public RightCommentPhotoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Incoming photo comment views, looked up once when the holder is built.
     */
    class LeftCommentPhotoHolder extends RecyclerView.ViewHolder {
        CardView cardView = itemView.findViewById(R.id.cardView);
        ImageView ivPhoto = itemView.findViewById(R.id.ivPhoto);
        TextView tvCommentText = itemView.findViewById(R.id.tvCommentText);

        public LeftCommentPhotoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Views for the outgoing story comment, looked up once when the holder is built.
     */
    class RightCommentStoryHolder extends LeftHolder {
        CardView cardView = itemView.findViewById(R.id.cardView);
        ImageView ivStoryPreview = itemView.findViewById(R.id.ivStoryPreview);
        TextView tvStoryDuration = itemView.findViewById(R.id.tvStoryDuration);
        TextView tvCommentText = itemView.findViewById(R.id.tvCommentText);

        public RightCommentStoryHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Views for the incoming story comment, looked up once when the holder is built.
     */
    class LeftCommentStoryHolder extends LeftHolder {
        CardView cardView = itemView.findViewById(R.id.cardView);
        ImageView ivStoryPreview = itemView.findViewById(R.id.ivStoryPreview);
        TextView tvStoryDuration = itemView.findViewById(R.id.tvStoryDuration);
        TextView tvCommentText = itemView.findViewById(R.id.tvCommentText);


        public LeftCommentStoryHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Rating prompt holder; its root gets wrap-content params so the card sizes to its content.
     */
    class SupportRateHolder extends LeftHolder {
        TextView txtQuestion = itemView.findViewById(R.id.txtQuestion);
        MaterialRatingBar ratingBar = itemView.findViewById(R.id.ratingBar);
        LinearLayout rootView = itemView.findViewById(R.id.rootView);

        public SupportRateHolder(@NonNull View itemView) {
            super(itemView);
            // Copies the layout's left, top and bottom margins and replaces the right margin with
            // mPaddingBoard, keeping the card off the far edge.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin,
                    mPaddingBoard,
                    layoutParams.bottomMargin);
            rootView.setLayoutParams(params);
        }
    }

    /**
     * Yes/no question holder; same margin rule as SupportRateHolder but with a match-parent width.
     */
    class SupportQuestionHolder extends LeftHolder {
        TextView txtQuestion = itemView.findViewById(R.id.txtQuestion);
        Button btnYes = itemView.findViewById(R.id.btnYes);
        Button btnNo = itemView.findViewById(R.id.btnNo);
        LinearLayout rootView = itemView.findViewById(R.id.rootView);

        SupportQuestionHolder(View itemView) {
            super(itemView);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin,
                    mPaddingBoard,
                    layoutParams.bottomMargin);
            rootView.setLayoutParams(params);
        }
    }


    /**
     * Base for outgoing rows; onBindViewHolder uses instanceof RightHolder to attach the
     * long-press options and the status and retry handling.
     */
    public static class RightHolder extends RecyclerView.ViewHolder {
        public TextView textStatus;
        public ImageView btnRetry;

        public RightHolder(View view) {
            super(view);
            // The row is made clickable so it can receive the long clicks set during binding.
            view.setClickable(true);
            textStatus = view.findViewById(R.id.textStatus);
            btnRetry = view.findViewById(R.id.btnRetry);
        }

        /**
         * Shows the sending text; used for outgoing messages in the sending state and for audio
         * uploads.
         */
        public void showSending() {
            textStatus.setVisibility(View.VISIBLE);
            textStatus.setText(R.string.thread_status_sending);
        }
    }

    /**
     * Base for incoming rows; it adds nothing but the type used by instanceof checks.
     */
    public static class LeftHolder extends RecyclerView.ViewHolder {

        public LeftHolder(View view) {
            super(view);
        }
    }

    /**
     * Support message views, looked up once in the constructor.
     */
    private class SupportLeftHolder extends LeftHolder {
        public View frameImage;
        public View frameVideo;
        public ImageView image;
        public TextView title;
        public ReadMoreTextView text;
        public Button action;

        public SupportLeftHolder(View view) {
            super(view);
            frameImage = view.findViewById(R.id.frameImage);
            frameVideo = view.findViewById(R.id.frameVideo);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
            action = view.findViewById(R.id.action);
        }
    }

    /**
     * Used for incoming photos, stickers and the 37 image type; vgSensitiveDescription is null
     * when the inflated layout lacks that view, and the bind code checks for that.
     */
    private class ImageLeftHolder extends LeftHolder {
        public FrameLayout cardView;
        public ImageView imageView;

        public ViewGroup vgSensitiveDescription;

        public ImageLeftHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            vgSensitiveDescription = view.findViewById(R.id.vgSensitiveDescription);
        }
    }

    /**
     * Incoming gif card and image; onViewRecycled clears the image's Glide request.
     */
    private class GifLeftHolder extends LeftHolder {
        public CardView cardView;
        public ImageView imageView;

        public GifLeftHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Outgoing counterpart of ImageLeftHolder, shared by outgoing photos, stickers and the 38
     * image type.
     */
    private class ImageRightHolder extends RightHolder {
        public FrameLayout cardView;
        public ImageView imageView;

        public ViewGroup vgSensitiveDescription;

        public ImageRightHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            vgSensitiveDescription = view.findViewById(R.id.vgSensitiveDescription);
        }
    }

    /**
     * Incoming video thumbnail holder for the full-screen video messages.
     */
    private class VideoLeftHolder extends LeftHolder {
        public FrameLayout cardView;
        public ImageView imageView;

        public VideoLeftHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Outgoing video thumbnail holder for the full-screen video messages.
     */
    private class VideoRightHolder extends RightHolder {
        public FrameLayout cardView;
        public ImageView imageView;

        public VideoRightHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Outgoing gif card and image; onViewRecycled clears the image's Glide request.
     */
    private class GifRightHolder extends RightHolder {
        public CardView cardView;
        public ImageView imageView;

        public GifRightHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Progress holder for outgoing video-message uploads.
     */
    private class VideoMessageUploadHolder extends RightHolder {

        public CircleFrameLayout cardView;
        public ImageView imageView;
        public CircleHilyProgress circleProgress;

        public VideoMessageUploadHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            circleProgress = view.findViewById(R.id.circleProgress);
            // Progress starts at 0 when the holder is built; each bind then sets the entry's
            // progress.
            circleProgress.setProgress(0);
        }
    }

    /**
     * Incoming video-message holder that owns its own player for as long as the adapter lives.
     */
    private class VideoMessageLeftHolder extends LeftHolder {
        public CircleFrameLayout cardView;
        public ImageView imageView;
        public ImageView audioStatus;
        public TextureView playerView;
        private ExtractorMediaSource extractorMediaSource;
        private SimpleExoPlayer mSimpleExoPlayer;
        private VideoObj videoObj;

        public VideoMessageLeftHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            audioStatus = view.findViewById(R.id.audioStatus);
            playerView = view.findViewById(R.id.player);
            if (mSimpleExoPlayer == null) {
                // The constructor creates the player from the shared renderers factory and track
                // selector.
                mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
                        view.getContext(), mRenderersFactory, mTrackSelector);
                // Video renders into the holder's TextureView.
                mSimpleExoPlayer.setVideoTextureView(playerView);
                // Playback loops until the player is stopped on recycling.
                mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                // Starts muted, so inline playback is silent until the user taps.
                mSimpleExoPlayer.setVolume(0f);

                // Registers the player with its volume icon so the tap handler, onPause and
                // onDestroy can reach it.
                videoObj = new VideoObj(mSimpleExoPlayer, audioStatus);
                videoObjs.add(videoObj);
            }
        }

        /**
         * Prepares a progressive media source for the URL through the shared data-source factory
         * and starts playback as soon as enough is buffered; recycling stops it and the next bind
         * prepares again.
         */
        public void playInit(String videoUrl) {
            Uri mp4VideoUri = Uri.parse(videoUrl);
            extractorMediaSource = new ExtractorMediaSource.Factory(mFactory)
                    .createMediaSource(mp4VideoUri);
            mSimpleExoPlayer.prepare(extractorMediaSource);
            mSimpleExoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Pairs a player with its volume icon so muting and unmuting can update both together.
     */
    class VideoObj {
        private SimpleExoPlayer simpleExoPlayer;
        private ImageView audio;

        public VideoObj(SimpleExoPlayer simpleExoPlayer, ImageView audio) {
            this.simpleExoPlayer = simpleExoPlayer;
            this.audio = audio;
        }

        public SimpleExoPlayer getSimpleExoPlayer() {
            return simpleExoPlayer;
        }

        public ImageView getAudio() {
            return audio;
        }
    }

    /**
     * Outgoing counterpart of VideoMessageLeftHolder, with the same player setup and registration.
     */
    private class VideoMessageRightHolder extends RightHolder {
        public CircleFrameLayout cardView;
        public ImageView imageView;
        public ImageView audioStatus;
        public TextureView playerView;

        private ExtractorMediaSource extractorMediaSource;
        private SimpleExoPlayer mSimpleExoPlayer;
        private VideoObj videoObj;

        public VideoMessageRightHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            audioStatus = view.findViewById(R.id.audioStatus);
            playerView = view.findViewById(R.id.player);

            // Same player creation, muting and registration as the incoming holder.
            if (mSimpleExoPlayer == null) {
                mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(view.getContext(), mRenderersFactory, mTrackSelector);
                mSimpleExoPlayer.setVideoTextureView(playerView);
                mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                mSimpleExoPlayer.setVolume(0f);
                videoObj = new VideoObj(mSimpleExoPlayer, audioStatus);
                videoObjs.add(videoObj);
            }
        }

        /**
         * Same preparation and autoplay as the incoming playInit.
         */
        public void playInit(String videoUrl) {
            Uri mp4VideoUri = Uri.parse(videoUrl);
            extractorMediaSource = new ExtractorMediaSource.Factory(mFactory)
                    .createMediaSource(mp4VideoUri);
            mSimpleExoPlayer.prepare(extractorMediaSource);
            mSimpleExoPlayer.setPlayWhenReady(true);
        }
    }


    /**
     * Ice breaker question holder.
     */
    private class IceHolder extends RecyclerView.ViewHolder {
        TextView txtQuestion;

        public IceHolder(View view) {
            super(view);
            txtQuestion = view.findViewById(R.id.txtQuestion);
        }
    }

    /**
     * Unread marker holder; its text view has id text.
     */
    class UnreadHolder extends RecyclerView.ViewHolder {
        TextView unreadText;

        public UnreadHolder(View view) {
            super(view);
            unreadText = view.findViewById(R.id.text);
        }
    }

    /**
     * Outgoing text bubble holder.
     */
    class TextRightHolder extends RightHolder {
        public LinearLayout container;
        public EmojiTextView emojiTextView;

        public TextRightHolder(View view) {
            super(view);
            emojiTextView = view.findViewById(R.id.textView);
            container = view.findViewById(R.id.container);
            // Changes the existing params object in place, setting the left margin to
            // mPaddingBoard so outgoing bubbles stay off the left quarter of the screen.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.setMargins(mPaddingBoard,
                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        }

    }

    /**
     * Incoming text bubble holder.
     */
    class TextLeftHolder extends LeftHolder {
        public LinearLayout container;
        public EmojiTextView emojiTextView;

        public TextLeftHolder(View view) {
            super(view);
            emojiTextView = view.findViewById(R.id.textView);
            container = view.findViewById(R.id.container);
            // Link handling is set once here, so HTML links in incoming text are clickable without
            // a per-bind call.
            emojiTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Sets the text view's right margin to mPaddingBoard in place, mirroring the outgoing
            // bubble's left margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emojiTextView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin, mPaddingBoard, layoutParams.bottomMargin);
        }
    }

    /**
     * Upload progress holder shared by photo and video uploads.
     */
    private class MediaUploadHolder extends RightHolder {
        public CardView cardView;
        public ImageView imageView;
        public CircleHilyProgress circleProgress;

        public MediaUploadHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView);
            imageView = view.findViewById(R.id.imageView);
            circleProgress = view.findViewById(R.id.circleProgress);
            // Progress starts at 0 when the holder is built; each bind then sets the entry's
            // progress.
            circleProgress.setProgress(0);
        }
    }

    /**
     * Chat request row; everything is set up here because onBindViewHolder has no branch for
     * ChatRequestThread apart from padding.
     */
    private class RequestRightHolder extends RecyclerView.ViewHolder {
        public RequestRightHolder(View view) {
            super(view);
            EmojiTextView textView = itemView.findViewById(R.id.textView);
            LinearLayout container = itemView.findViewById(R.id.container);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.setMargins(mPaddingBoard,
                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            // Fills the text from mThreadIdName at creation time, so the name must be set before
            // these holders are built.
            textView.setText(view.getContext()
                    .getString(R.string.waiting_for_confirmation, mThreadIdName));
        }
    }

    /**
     * Say-hi system row; each setter looks up its view on every call instead of caching it.
     */
    private class SayHiSystemHolder extends RecyclerView.ViewHolder {
        public SayHiSystemHolder(View view) {
            super(view);
        }

        /**
         * The view is cast to EmojiTextView so the emoji is drawn by that widget.
         */
        void setEmojiText(String emoji) {
            ((EmojiTextView) itemView.findViewById(R.id.etvText)).setText(emoji);
        }

        void setTitle(String title) {
            ((EmojiTextView) itemView.findViewById(R.id.tvTitle)).setText(title);
        }

        void setSubTitle(String subTitle) {
            ((TextView) itemView.findViewById(R.id.tvSubtitle)).setText(subTitle);
        }
    }

    /**
     * Say-hi header row; setters look up their views on each call.
     */
    private class IceHeaderSayHiHolder extends RecyclerView.ViewHolder {
        public IceHeaderSayHiHolder(View view) {
            super(view);
        }

        void setTitle(String title) {
            ((EmojiTextView) itemView.findViewById(R.id.tvTitle)).setText(title);
        }

        void setSubTitle(String subTitle) {
            ((TextView) itemView.findViewById(R.id.tvSubtitle)).setText(subTitle);
        }

        /**
         * The avatar is made visible first and hidden again when the URL is empty, so a reused
         * holder always ends in the right state.
         */
        void setAvatar(String avatarUrl) {
            final CircleImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ivAvatar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(avatarUrl)) {
                glide.load(avatarUrl).into(ivAvatar);
            } else {
                ivAvatar.setVisibility(View.GONE);
            }
            // The click listener is set even when the avatar is hidden; a gone view receives no
            // taps.
            ivAvatar.setOnClickListener(v -> {
                mListener.onOpenProfile();
            });
        }
    }

    /**
     * Header shown above the ice breakers, with text variants chosen by chat-request state, funnel
     * setting, match expiry and event source.
     */
    private class IceHeaderHolder extends RecyclerView.ViewHolder {
        public IceHeaderHolder(View view) {
            super(view);
        }

        /**
         * Sets title and subtitle visibility and text for the standard case; every branch sets the
         * visibility of all four views so recycled rows stay consistent.
         */
        void setTexts(boolean isChatRequest, MatchExpireDTO matchExpireDTO) {
            TextView txtTitle = ((TextView) itemView.findViewById(R.id.txtTitle));
            TextView txtSubTitle = ((TextView) itemView.findViewById(R.id.txtSubtitle));
            TextView tvSubTitleExpired = itemView.findViewById(R.id.tvSubTitleExpired);
            TextView tvExpireMatchTimer = itemView.findViewById(R.id.tvExpireMatchTimer);
            // The funnel setting selects the split variant of each text.
            boolean isReal = preferencesHelper.getFunnelSettings().getRealFinder();

            if (isReal) {
                txtTitle.setText(R.string.thread_ice_match_text_split);
            } else {
                txtTitle.setText(R.string.thread_ice_match_text);
            }

            // Chat requests hide the title and timer and show the subtitle, with margins of 20 px
            // and side padding of 16 px, since these calls take pixels.
            if (isChatRequest) {
                txtTitle.setVisibility(View.GONE);
                txtSubTitle.setVisibility(View.VISIBLE);
                tvSubTitleExpired.setVisibility(View.GONE);
                tvExpireMatchTimer.setVisibility(View.GONE);
                if (isReal) {
                    txtSubTitle.setText(R.string.thread_ice_chr_text_split);
                } else {
                    txtSubTitle.setText(R.string.thread_ice_chr_text);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 0, 20);
                txtSubTitle.setLayoutParams(layoutParams);
                txtSubTitle.setPadding(16, 0, 16, 0);
            } else {
                txtTitle.setVisibility(View.VISIBLE);
                txtSubTitle.setText(R.string.thread_ice_question_text);
                // A valid match expiry replaces the subtitle with the expired subtitle and a
                // tappable timer text.
                if (matchExpireDTO != null && matchExpireDTO.isValid()) {
                    txtSubTitle.setVisibility(View.GONE);
                    tvSubTitleExpired.setVisibility(View.VISIBLE);
                    tvExpireMatchTimer.setVisibility(View.VISIBLE);
                    // The timer text is computed once per bind and passed unchanged to the
                    // listener on tap.
                    final String expireText = matchExpireDTO.getExpireStringForThread(mContext);
                    tvExpireMatchTimer.setText(expireText);
                    ViewExtensionsKt.onSingleClick(tvExpireMatchTimer, view -> {
                        mListener.onMatchExpireClick(expireText);
                        return null;
                    });
                } else {
                    txtSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitleExpired.setVisibility(View.GONE);
                    tvExpireMatchTimer.setVisibility(View.GONE);
                    // Without a valid expiry the timer is hidden and its listener removed.
                    tvExpireMatchTimer.setOnClickListener(null);
                }
            }
        }

        /**
         * Hides the avatar for a null or empty URL, otherwise loads it; the profile click is set
         * in both cases.
         */
        void setImageAvatar(String urlAvatar) {
            if (TextUtils.isEmpty(urlAvatar)) {
                itemView.findViewById(R.id.imgAvatar).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.imgAvatar).setVisibility(View.VISIBLE);
                glide.load(urlAvatar).into((ImageView) itemView.findViewById(R.id.imgAvatar));
            }
            itemView.findViewById(R.id.imgAvatar).setOnClickListener(v -> {
                mListener.onOpenProfile();
            });
        }

        /**
         * Only the elixir event source for a non-chat-request header changes any text; for other
         * inputs the method changes nothing.
         */
        void setEventSource(int eventSource, boolean isChatRequest, Gender gender) {
            TextView txtTitle = ((TextView) itemView.findViewById(R.id.txtTitle));
            TextView txtSubTitle = ((TextView) itemView.findViewById(R.id.txtSubtitle));
            if (eventSource == EventSource.ELIXIR.getState()) {
                if (!isChatRequest) {
                    // The subtitle text depends on gender; for a gender other than male or female
                    // it keeps its previous text while color, size and style still change.
                    if (gender == Gender.MALE) {
                        txtSubTitle.setText(R.string.thread_ice_question_text_elixir_him);
                    } else if (gender == Gender.FEMALE) {
                        txtSubTitle.setText(R.string.thread_ice_question_text_elixir_her);
                    }
                    txtSubTitle.setTextColor(Color.parseColor("#8d8d8d"));
                    txtSubTitle.setTextSize(17f);
                    txtSubTitle.setTypeface(null, Typeface.NORMAL);
                    // The funnel setting picks the split or normal title.
                    final boolean isReal = preferencesHelper.getFunnelSettings().getRealFinder();
                    if (isReal) {
                        // BufferType.SPANNABLE makes getText return a Spannable, which the cast
                        // below needs.
                        txtTitle.setText(R.string.thread_ice_match_text_elixir_split, TextView.BufferType.SPANNABLE);
                    } else {
                        txtTitle.setText(R.string.thread_ice_match_text_elixir, TextView.BufferType.SPANNABLE);
                    }
                    Spannable s = (Spannable) txtTitle.getText();
                    String keyword = itemView.getResources().getString(R.string.elixir);
                    // Finds where the elixir keyword first appears in the displayed title.
                    int start = txtTitle.getText().toString().indexOf(keyword);
                    // Colors exactly the keyword's characters; the exclusive flags keep text
                    // inserted at either edge uncolored.
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#fe692e")), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Date separator holder with a single text view.
     */
    static class DateHolder extends RecyclerView.ViewHolder {
        TextView dateText;

        DateHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.chatItemDateText);
        }
    }

    /**
     * Loading row with nothing to bind beyond the shared padding.
     */
    class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View view) {
            super(view);
        }
    }

    /**
     * Incoming location holder with title and address views.
     */
    class GeoLeftHolder extends LeftHolder {

        public TextView textTitle;
        public TextView textDescription;

        public GeoLeftHolder(View view) {
            super(view);

            textTitle = view.findViewById(R.id.textTitle);
            textDescription = view.findViewById(R.id.textDescription);
        }
    }

    /**
     * Outgoing location holder with title and address views.
     */
    class GeoRightHolder extends RightHolder {

        public TextView textTitle;
        public TextView textDescription;

        public GeoRightHolder(View view) {
            super(view);

            textTitle = view.findViewById(R.id.textTitle);
            textDescription = view.findViewById(R.id.textDescription);
        }
    }

    /**
     * Row holding a nested horizontal, snapping list of ice breakers; the layout manager and snap
     * helper are created once for each holder.
     */
    private class IceListHolder extends RecyclerView.ViewHolder {
        private IceBreakersRecyclerAdapter mIceBreakersRecyclerAdapter;
        private RecyclerView mRecyclerView;
        /**
         * Horizontal, not reversed, built from the row's context when the holder is created.
         */
        private LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        private SnapHelper snapHelper = new PagerSnapHelper();

        public IceListHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.recycler);
        }

        /**
         * Wires the nested list on every bind, creating a new inner adapter for the given items
         * and listener each time.
         */
        void initIceListHolder(ArrayList<IceBreakerListItem> mIceBreakerListItems, IceBreakersRecyclerAdapter.IceBreakersEventListener listener) {
            mRecyclerView.setLayoutManager(lm);
            mRecyclerView.setHasFixedSize(true);
            snapHelper.attachToRecyclerView(mRecyclerView);
            // The item decoration is added only when none exists, so repeated binds do not stack
            // offsets.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new RvIceBreakersNegativeItemDecorator(-8, -8));
            }
            // The inner adapter is created with the horizontal chat-request source type.
            mIceBreakersRecyclerAdapter = new IceBreakersRecyclerAdapter(mIceBreakerListItems, IceBreakerUtility.SourceType.CHAT_REQUEST_HORIZONTAL, listener);
            mRecyclerView.setAdapter(mIceBreakersRecyclerAdapter);
        }

    }

    /**
     * Returns the live backing list, not a copy, so changes through it affect what the adapter
     * shows.
     */
    public List<? super BaseThread> getCurrentList() {
        return mThreads;
    }

    /**
     * Releases every player created by video-message holders; after this those holders cannot play
     * again.
     */
    public void onDestroy() {
        for (VideoObj videoObj : videoObjs) {
            videoObj.getSimpleExoPlayer().release();
        }
    }

    /**
     * Mutes every player without pausing, so looping videos keep playing silently.
     */
    public void onPause() {
        for (VideoObj videoObj : videoObjs) {
            muteVideo(videoObj);
        }
    }

    /**
     * Sets full volume, switches the icon to the volume-on image and reports playback to the
     * listener when one is set.
     */
    private void unMuteVideo(VideoObj videoObj) {
        videoObj.getSimpleExoPlayer().setVolume(1f);
        videoObj.getAudio().setImageResource(R.drawable.ic_volume_up_white_24px);
        if (mListener != null) {
            mListener.onVideoPlay();
        }
    }

    /**
     * Sets zero volume and switches the icon to the volume-off image; the listener is not told.
     */
    private void muteVideo(VideoObj videoObj) {
        videoObj.getSimpleExoPlayer().setVolume(0f);
        videoObj.getAudio().setImageResource(R.drawable.ic_volume_off_white_24px);
    }

}
