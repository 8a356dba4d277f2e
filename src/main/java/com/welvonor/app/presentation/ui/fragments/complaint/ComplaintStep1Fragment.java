/*
 * Shows the first screen of a complaint flow and builds a Complaint object that is handed on to
 * the second step. onCreate fills the complaint from the arguments written by newInstance, with
 * blocking on by default. onViewCreated builds one collapsible card per title in the resource
 * arrays and fills each card's radio group with the option list chosen by the title's type code.
 * Each card is measured, collapsed, and possibly auto-opened from the host activity's place_id
 * extra. A card's send button copies the checked option into the shared complaint and stacks the
 * step 2 fragment through the Router. That Router is the host activity, so the activity must
 * implement it.
 */
package com.welvonor.app.presentation.ui.fragments.complaint;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.badoo.mobile.util.WeakHandler;
import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.model.pojo.complaints.Complaint;
import com.welvonor.app.presentation.ui.routing.Router;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.viper.Interactor;

public class ComplaintStep1Fragment extends BaseFragment {

    /**
     * Set in onCreate by casting the host activity; a host that does not implement Router throws
     * ClassCastException there.
     */
    private Router mRouter;

    private AppCompatCheckBox mBlock;

    /**
     * One instance shared by every card's send listener and the block checkbox; the object passed
     * to step 2 carries whatever they last wrote.
     */
    private Complaint mComplaint;

    /**
     * Schedules the delayed auto-open of a card after the views are laid out.
     */
    private final WeakHandler mHandler = new WeakHandler();

    public static final int ACTIVITY_REQUEST_CODE = 100;

    /**
     * Stores the place as its enum ordinal, so the enum order must match when onCreate reads it
     * back; a null place throws here. The photo key is written only for a non-null photoId, which
     * lets onCreate tell "no photo" apart from any real id.
     */
    public static ComplaintStep1Fragment newInstance(Complaint.ComplaintPlace complaintPlace, long userId, Long photoId) {
        Bundle args = new Bundle();
        args.putInt("place", complaintPlace.ordinal());
        args.putLong("user_id", userId);
        if (photoId != null) {
            args.putLong("photo_id", photoId);
        }
        ComplaintStep1Fragment fragment = new ComplaintStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRouter = (Router) getActivity();

        mComplaint = new Complaint();
        // Blocking defaults to on; afterwards only the checkbox listener changes it.
        mComplaint.setBlock(true);

        if (getArguments() != null) {
            if (getArguments().containsKey("place")) {
                // Reverses the ordinal written by newInstance; an out-of-range ordinal throws
                // ArrayIndexOutOfBoundsException.
                mComplaint.setPlaceId(Complaint.ComplaintPlace.values()[getArguments().getInt("place")]);
            }
            if (getArguments().containsKey("user_id")) {
                mComplaint.setUserId(getArguments().getLong("user_id"));
            }
            if (getArguments().containsKey("photo_id")) {
                mComplaint.setPhotoId(getArguments().getLong("photo_id"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complaint_step1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        mBlock = v.findViewById(R.id.checkBox);

        final View ic_menu = v.findViewById(R.id.ic_menu);
        if (ic_menu != null) {
            // The menu icon is optional in the layout, so its click handler is attached only when
            // the view exists.
            ic_menu.setOnClickListener(v1 -> menuButton());
        }

        mBlock.setOnCheckedChangeListener((buttonView, isChecked) -> mComplaint.setBlock(isChecked));

        final LinearLayout list = v.findViewById(R.id.list);
        // Clears whatever the layout put in the list before the cards are added.
        list.removeAllViews();

        // These arrays pair by index: titles[i] goes with titles_type[i], and messages[j] with
        // messages_types[j], and so on. Each types array must be at least as long as its text
        // array, or the loops below throw.
        final String[] complaint_messages = getResources().getStringArray(R.array.complaint_messages);
        final String[] complaint_photos = getResources().getStringArray(R.array.complaint_photos);
        final String[] complaint_profile = getResources().getStringArray(R.array.complaint_profile);
        final String[] complaint_titles = getResources().getStringArray(R.array.complaint_titles);

        final int[] complaint_titles_type = getResources().getIntArray(R.array.complaint_titles_type);
        final int[] complaint_messages_types = getResources().getIntArray(R.array.complaint_messages_types);
        final int[] complaint_photos_types = getResources().getIntArray(R.array.complaint_photos_types);
        final int[] complaint_profile_types = getResources().getIntArray(R.array.complaint_profile_types);

        // One LayoutParams object is reused for every radio button, with margins of 60, 6, 16 and
        // 6 dp.
        final RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(UiUtils.pxFromDp(getContext(), 60f),
                UiUtils.pxFromDp(getContext(), 6f),
                UiUtils.pxFromDp(getContext(), 16f),
                UiUtils.pxFromDp(getContext(), 6f));

        for (int i = 0; i < complaint_titles.length; i++) {
            final View view = View.inflate(getContext(), R.layout.view_card_complaint, null);
            ((TextView) view.findViewById(R.id.title)).setText(complaint_titles[i]);

            // Final copy of i so that the send and auto-open lambdas read the index of their own
            // card.
            final int titleIndex = i;

            final RadioGroup rg = view.findViewById(R.id.list);
            rg.removeAllViews();
            // The title type picks the option list: 100 uses messages, 200 photos and 300 profile.
            // Any other code leaves the radio group empty, so that card can never send.
            if (complaint_titles_type[i] == 100) {
                for (int j = 0; j < complaint_messages.length; j++) {
                    final AppCompatRadioButton rb = new AppCompatRadioButton(getContext());
                    // The button id is the complaint type id from resources, so
                    // getCheckedRadioButtonId returns that type directly. The ids must be unique
                    // within a group and must not be -1.
                    rb.setId(complaint_messages_types[j]);
                    rb.setTextColor(Color.parseColor("#747474"));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    rb.setPadding(UiUtils.pxFromDp(getContext(), 16f), rb.getPaddingTop(), rb.getPaddingRight(), rb.getPaddingBottom());
                    rb.setText(complaint_messages[j]);
                    rg.addView(rb, layoutParams);
                }
            } else if (complaint_titles_type[i] == 200) {
                for (int j = 0; j < complaint_photos.length; j++) {
                    final AppCompatRadioButton rb = new AppCompatRadioButton(getContext());
                    rb.setId(complaint_photos_types[j]);
                    rb.setTextColor(Color.parseColor("#747474"));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    rb.setPadding(UiUtils.pxFromDp(getContext(), 16f), rb.getPaddingTop(), rb.getPaddingRight(), rb.getPaddingBottom());
                    rb.setText(complaint_photos[j]);
                    rg.addView(rb, layoutParams);
                }
            } else if (complaint_titles_type[i] == 300) {
                for (int j = 0; j < complaint_profile.length; j++) {
                    final AppCompatRadioButton rb = new AppCompatRadioButton(getContext());
                    rb.setId(complaint_profile_types[j]);
                    rb.setTextColor(Color.parseColor("#747474"));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    rb.setPadding(UiUtils.pxFromDp(getContext(), 16f), rb.getPaddingTop(), rb.getPaddingRight(), rb.getPaddingBottom());
                    rb.setText(complaint_profile[j]);
                    rg.addView(rb, layoutParams);
                }
            }

            final View vv = view.findViewById(R.id.send);
            vv.setOnClickListener(v1 -> {
                // -1 means no option is checked, so a toast is shown and nothing is stacked.
                if (rg.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(getContext(), R.string.questionnaire_multi_error, Toast.LENGTH_SHORT).show();
                } else {
                    mComplaint.setTypeId(rg.getCheckedRadioButtonId());
                    mComplaint.setComplaintTitle(complaint_titles[titleIndex]);
                    mComplaint.setTypeHint(getString(R.string.complain_et_other_text));
                    // The option counts as "other" when its type id equals its card's title type.
                    // For example, an option with id 100 on a type-100 card sets other to true.
                    mComplaint.setOther(rg.getCheckedRadioButtonId() == complaint_titles_type[titleIndex]);
                    // Passes the same mutable complaint on, so step 2 sees the type, title, hint
                    // and flags set just above.
                    mRouter.stackFragment(ComplaintStep2Fragment.newInstance(mComplaint));
                }
            });
            // Posted so that it runs after layout, when getMeasuredHeight is the expanded content
            // height. That height and the layout params are captured once and reused for every
            // open and close of this card.
            view.findViewById(R.id.content).post(() -> {
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.findViewById(R.id.content).getLayoutParams();
                final int height = view.findViewById(R.id.content).getMeasuredHeight();
                view.findViewById(R.id.header).setOnClickListener(v1 -> {
                    // The toggle decides by visibility: closeCard ends with GONE, so the next
                    // click opens the card again.
                    if (view.findViewById(R.id.content).getVisibility() == View.GONE) {
                        openCard(view, lp, height);
                    } else {
                        closeCard(view, lp, height);
                    }
                });
                // The content is hidden only after its height is read; hiding it first would give
                // a measured height of 0.
                view.findViewById(R.id.content).setVisibility(View.GONE);

                // Auto-open the card that matches the place the complaint was started from
                mHandler.postDelayed(() -> {
                    // The 500 ms delay may outlast the fragment, so it checks isAdded before
                    // touching the activity.
                    if (isAdded()) {
                        // Reads the host activity's intent, not this fragment's place argument,
                        // and defaults to 0. Value 5 opens the type-100 card, values 1, 2 and 4
                        // open the type-200 card, 3 opens the type-300 card, and 0 opens none.
                        final int placeId = getActivity().getIntent().getIntExtra("place_id", 0);
                        if (complaint_titles_type[titleIndex] == 100 && placeId == 5) {
                            openCard(view, lp, height);
                        } else if (complaint_titles_type[titleIndex] == 200 && (placeId == 1 || placeId == 2 || placeId == 4)) {
                            openCard(view, lp, height);
                        } else if (complaint_titles_type[titleIndex] == 300 && placeId == 3) {
                            openCard(view, lp, height);
                        }
                    }
                }, 500);

            });

            list.addView(view);
        }

        // Only a back key release is consumed and routed to menuButton; every other key event
        // returns false and continues to other handlers.
        v.setOnKeyListener((v1, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                menuButton();
                return true;
            }
            return false;
        });

        // The page view is tracked on every view creation, with the shared default callback.
        getMTrackService().trackEvent("pageview_reportUser").enqueue(Interactor.mDefaultCallback);
    }

    /**
     * Grows the content height to the measured height captured at layout, writing the shared
     * params on each frame and reapplying them so a new layout is requested.
     */
    private void openCard(View view, LinearLayout.LayoutParams lp, int height) {
        final ValueAnimator va = ValueAnimator.ofInt(height);
        va.addUpdateListener(animation -> {
            final Integer value = (Integer) animation.getAnimatedValue();
            lp.height = value;
            view.findViewById(R.id.content).setLayoutParams(lp);
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The content becomes visible when the animation starts, so the growing height is
                // drawn; when it ends, the height stays at the full measured value.
                view.findViewById(R.id.content).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
        // The arrow turns to 180 degrees when the card opens; closeCard turns it back to 0.
        view.findViewById(R.id.arrow).animate().rotation(180).start();
    }

    private void closeCard(View view, LinearLayout.LayoutParams lp, int height) {
        // Shrinks the height from the measured value to 0, then hides the content so the header
        // toggle reads it as closed.
        final ValueAnimator va = ValueAnimator.ofInt(height, 0);
        va.addUpdateListener(animation -> {
            final Integer value = (Integer) animation.getAnimatedValue();
            lp.height = value;
            view.findViewById(R.id.content).setLayoutParams(lp);
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.findViewById(R.id.content).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        va.start();
        view.findViewById(R.id.arrow).animate().rotation(0f).start();
    }

    /**
     * Logs the back click with the page as context, then delegates to the activity's back
     * handling; it needs the fragment to still be attached.
     */
    private void menuButton() {
        getMTrackService().trackEventAndCtx("click_reportUser_back", "pageview_reportUser").enqueue(Interactor.mDefaultCallback);
        getActivity().onBackPressed();
    }
}
