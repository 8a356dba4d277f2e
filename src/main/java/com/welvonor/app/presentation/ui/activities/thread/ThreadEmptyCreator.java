/*
 * Fills a given container with placeholder content for a chat thread that has no messages,
 * choosing the view from an EmptyType and the data of the current User. createEmptyState adds at
 * most one view, because it does nothing while the container has children; removeEmptyView clears
 * it again. The user, track service, preferences, callback and message must be set first wherever
 * the chosen builder reads them. Avatar and yes/no taps are reported through CallbackListener as
 * view ids.
 */
package com.welvonor.app.presentation.ui.activities.thread;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.viper.Interactor;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreadEmptyCreator {
    /**
     * DEFAULT has no case in createEmptyState, so requesting it adds nothing.
     */
    public enum EmptyType {DEFAULT, ABOUT, MUTUAL, NO_MUTUAL, CHAT_REQUEST, INCOMING_CHAT_REQUEST}

    /**
     * Text shown in the incoming chat request state; set through setMessage before that state is
     * built.
     */
    private String message;

    private ViewGroup mContainer;
    private User mUser;
    private TrackService mTrackService;
    private PreferencesHelper preferencesHelper;

    public interface CallbackListener{void onClick(int id);}

    private CallbackListener mCallbackListener;

    public ThreadEmptyCreator(ViewGroup container) {
        mContainer = container;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setCallbackListener(CallbackListener callbackListener){mCallbackListener = callbackListener;}

    public void setTrackService(TrackService trackService) {mTrackService = trackService;}

    public void setPreferenceHelper(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Every type except DEFAULT dereferences mUser, directly or in the fallback branch, so setUser
     * must be called first.
     */
    public void createEmptyState(EmptyType type) {
        if (mContainer.getChildCount() > 0) return;

        switch (type) {
            case NO_MUTUAL:
                addNoMutualEmptyState();
                break;
            case ABOUT:
                // ABOUT and CHAT_REQUEST behave the same: non-empty about text wins; without it,
                // only a matched user gets the mutual default; an unmatched user without about
                // text gets no view.
                if (hasAbout())
                    addAboutEmptyState();
                else if(mUser.isMatched())
                    addMutualDefaultEmptyState();
                break;
            case CHAT_REQUEST:
                if (hasAbout())
                    addAboutEmptyState();
                else if(mUser.isMatched())
                    addMutualDefaultEmptyState();
                break;
            case MUTUAL:
                addMutualDefaultEmptyState();
                break;
            case INCOMING_CHAT_REQUEST:
                addIncomeEmptyState();
                break;
        }
    }

    /**
     * Returns true only when views were actually removed, and false for a null or already empty
     * container.
     */
    public boolean removeEmptyView() {
        if(mContainer == null) return false;
        if(mContainer.getChildCount() == 0) return false;

        mContainer.removeAllViews();
        return true;
    }

    private void addViewToContainer(View view, EmptyType type) {
            // Each state fills the container in both directions.
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContainer.addView(view, params);
    }

    private void addNoMutualEmptyState() {
        TextView noMutualTextView = new TextView(mContainer.getContext());
        // With the realFinder flag set, the split string is used whether or not there is a name. A
        // name without the flag gets the formatted string, and only that branch restyles the text.
        // No name and no flag falls back to the default string.
        if (mUser.getName() != null && preferencesHelper != null && preferencesHelper.getFunnelSettings().getRealFinder()) {
            noMutualTextView.setText(R.string.thread_empty_no_mutual_split);
        } else if (mUser.getName() != null) {
            final SpannableStringBuilder ssb = new SpannableStringBuilder(mContainer.getContext().getString(R.string.thread_empty_no_mutual, mUser.getName()));
            // Bolds the last name.length() characters, which match the name only if the formatted
            // string ends with it; for example, with name "Anna" the span covers length-4 to
            // length.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - mUser.getName().length(), ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            noMutualTextView.setText(ssb);
            noMutualTextView.setTextSize(17);
            noMutualTextView.setTextColor(Color.parseColor("#727272"));
            noMutualTextView.setTypeface(Typeface.DEFAULT);
            noMutualTextView.setGravity(Gravity.CENTER);
        } else {
            if (preferencesHelper != null && preferencesHelper.getFunnelSettings().getRealFinder()) {
                noMutualTextView.setText(R.string.thread_empty_no_mutual_split);
            } else {
                noMutualTextView.setText(R.string.thread_empty_no_mutual_default);
            }
        }
        addViewToContainer(noMutualTextView, EmptyType.NO_MUTUAL);
    }

    private void addAboutEmptyState() {
        final View emptyView = View.inflate(mContainer.getContext(), R.layout.view_empty_thread_mutual_about, null);

        // Loads the small avatar URL when present; otherwise the avatar shows the ic_empty_photo
        // drawable.
        if(hasAvatar())
            Glide.with(emptyView).load(mUser.getAvatar().getUrlS()).into(((CircleImageView) emptyView.findViewById(R.id.circleImageView)));
        else
            ((CircleImageView) emptyView.findViewById(R.id.circleImageView)).setImageResource(R.drawable.ic_empty_photo);

        emptyView.findViewById(R.id.circleImageView).setOnClickListener(view -> {
            // Reports R.id.imageView rather than the tapped view's id, so the listener sees the
            // same id from every state's avatar.
            if(mCallbackListener != null) mCallbackListener.onClick(R.id.imageView);
        });

        ((TextView) emptyView.findViewById(R.id.textAboutMe)).setText(mUser.getAbout());

        // mTrackService must be set before this state is built; the event is sent each time the
        // about view is created.
        mTrackService.trackEvent("show_thread_userInfo_about").enqueue(Interactor.mDefaultCallback);

        addViewToContainer(emptyView, EmptyType.ABOUT);
    }

    private void addMutualDefaultEmptyState() {
        final View emptyView = View.inflate(mContainer.getContext(), R.layout.view_empty_thread_mutual_default, null);

        // Without preferences, the layout's own text is left unchanged.
        if (preferencesHelper != null) {
            TextView emptyText = emptyView.findViewById(R.id.tvText);
            if (preferencesHelper.getFunnelSettings().getRealFinder()) {
                emptyText.setText(R.string.thread_empty_text_split);
            } else {
                emptyText.setText(R.string.thread_empty_text);
            }
        }

        if(hasAvatar())
            Glide.with(emptyView).load(mUser.getAvatar().getUrlS()).apply(RequestOptions.placeholderOf(R.color.md_white).error(R.color.md_white).centerCrop()).into(((CircleImageView) emptyView.findViewById(R.id.emptyImageView)));
        else
            ((CircleImageView) emptyView.findViewById(R.id.emptyImageView)).setImageResource(R.drawable.ic_empty_photo);

        emptyView.findViewById(R.id.emptyImageView).setOnClickListener(view -> {
            if(mCallbackListener != null) mCallbackListener.onClick(R.id.imageView);
        });

        addViewToContainer(emptyView, EmptyType.MUTUAL);
    }

    /**
     * Shows the avatar, the text from message, and yes and no buttons for answering an incoming
     * chat request.
     */
    private void addIncomeEmptyState(){
        final View emptyView = View.inflate(mContainer.getContext(), R.layout.view_empty_thread_income_chat_req, null);

        if(hasAvatar())
            Glide.with(emptyView).load(mUser.getAvatar().getUrlS()).apply(RequestOptions.placeholderOf(R.color.md_white).error(R.color.md_white).centerCrop()).into(((CircleImageView) emptyView.findViewById(R.id.emptyImageView)));
        else
            ((CircleImageView) emptyView.findViewById(R.id.emptyImageView)).setImageResource(R.drawable.ic_empty_photo);

        emptyView.findViewById(R.id.emptyImageView).setOnClickListener(view -> {
            if(mCallbackListener != null) mCallbackListener.onClick(R.id.imageView);
        });

        ((TextView) emptyView.findViewById(R.id.text)).setText(message);

        // The yes and no buttons report their own view ids and call mCallbackListener without a
        // null check, so the listener must be set before this state is shown.
        emptyView.findViewById(R.id.yes).setOnClickListener(view -> mCallbackListener.onClick(view.getId()));
        emptyView.findViewById(R.id.no).setOnClickListener(view -> mCallbackListener.onClick(view.getId()));

        addViewToContainer(emptyView, EmptyType.INCOMING_CHAT_REQUEST);
    }

    private boolean hasAbout() {
        // An empty about string counts as no about text.
        return mUser != null && mUser.getAbout() != null && !mUser.getAbout().isEmpty();
    }

    private boolean hasAvatar() {
        return mUser != null && mUser.getAvatar() != null && mUser.getAvatar().getUrlS() != null;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
