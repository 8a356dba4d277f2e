/*
 * Shows the invite-friends screen. onCreateView inflates the layout, creates the ShareHelper and
 * fills the description text. onViewCreated logs a page view, binds the back and share buttons,
 * and starts six endlessly looping heart animations. The ShareHelper made in onCreateView is the
 * one onInviteOthersClick later uses, so that click path depends on the view having been created
 * first. Analytics go through the inherited track service, each event sent with Interactor's
 * default callback.
 */
package com.welvonor.app.presentation.ui.fragments.me.invite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.model.pojo.user.Gender;
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.viper.Interactor;

public class InviteFragment extends BaseFragment {
    /**
     * Logged each time onViewCreated runs, so recreating the view logs it again.
     */
    private final String PAGE_VIEW = "pageview_inviteFriends";
    public static final String CLICK_FB = "click_inviteFriends_fb";
    /**
     * Logged by onInviteOthersClick before the share flow starts.
     */
    public static final String CLICK_OTHER = "click_inviteFriends_other";


    /**
     * Set in onCreateView and read by the button handler; null until the view is first created.
     */
    private ShareHelper shareHelper;

    public InviteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite, container, false);
        TextView text = (TextView) rootView.findViewById(R.id.text);
        // A new helper is built on every view creation and given the fragment's Context at that
        // moment.
        shareHelper = new ShareHelper();
        shareHelper.setContext(getContext());
        // The format argument depends on the owner's gender type. A MALE owner gives 50, and any
        // other value gives 100; for example, a female owner has 100 inserted into
        // invite_description_text.
        text.setText(getString(R.string.invite_description_text,
                getMDatabaseHelper().getOwnerUser().getGenderType() == Gender.MALE ? 50 : 100));


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event is passed to enqueue with the shared default callback instead of being
        // awaited, so view setup continues straight away.
        getMTrackService().trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback);

        // The toolbar button acts like the system back key by delegating to the host activity.
        view.findViewById(R.id.toolbarBtn).setOnClickListener(v-> requireActivity().onBackPressed());
        view.findViewById(R.id.btnOthers).setOnClickListener(v -> onInviteOthersClick());

        // Each heart gets two 1800 ms animators: one fades alpha from 1 to 0, and one moves
        // translationY from UiUtils.pxFromDp(130) to 0. The heart moves back to its laid-out
        // position while fading out.
        final ObjectAnimator animation1 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart1),
                View.ALPHA, 1, 0).setDuration(1800);

        // Repeats without end, each cycle starting over from full opacity instead of reversing.
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY1 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart1),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);
        animationY1.setRepeatCount(Animation.INFINITE);
        animationY1.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet1 = new AnimatorSet();
        // playTogether runs the fade and the movement in parallel, so they stay in step on every
        // cycle.
        animatorSet1.playTogether(animation1, animationY1);
        // No start delay, so heart1 starts at once, together with heart4.
        animatorSet1.start();


        final ObjectAnimator animation2 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart2),
                View.ALPHA, 1, 0).setDuration(1800);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY2 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart2),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);
        animationY2.setRepeatCount(Animation.INFINITE);
        animationY2.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(animation2, animationY2);
        // The set's delay applies only before its first run, after which the children loop on
        // their own. Heart2 therefore stays 200 ms of each 1800 ms cycle behind heart1.
        animatorSet2.setStartDelay(200);
        animatorSet2.start();


        final ObjectAnimator animation3 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart3),
                View.ALPHA, 1, 0).setDuration(1800);

        animation3.setRepeatCount(Animation.INFINITE);

        animation3.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY3 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart3),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);
        animationY3.setRepeatCount(Animation.INFINITE);
        animationY3.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(animation3, animationY3);
        // Heart3 is the last to start. First appearances are heart1 and heart4 at 0 ms, heart6 at
        // 50, heart5 at 100, heart2 at 200 and heart3 at 250.
        animatorSet3.setStartDelay(250);
        animatorSet3.start();

        final ObjectAnimator animation4 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart4),
                View.ALPHA, 1, 0).setDuration(1800);

        animation4.setRepeatCount(Animation.INFINITE);

        animation4.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY4 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart4),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);

        animationY4.setRepeatCount(Animation.INFINITE);

        animationY4.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.playTogether(animation4, animationY4);
        // Started without delay, so it runs in phase with heart1.
        animatorSet4.start();

        final ObjectAnimator animation5 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart5),
                View.ALPHA, 1, 0).setDuration(1800);

        animation5.setRepeatCount(Animation.INFINITE);

        animation5.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY5 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart5),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);

        animationY5.setRepeatCount(Animation.INFINITE);

        animationY5.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.playTogether(animation5, animationY5);
        // A 100 ms offset puts heart5 between heart6 and heart2.
        animatorSet5.setStartDelay(100);
        animatorSet5.start();


        final ObjectAnimator animation6 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart6),
                View.ALPHA, 1, 0).setDuration(1800);

        animation6.setRepeatCount(Animation.INFINITE);

        animation6.setRepeatMode(Animation.RESTART);

        final ObjectAnimator animationY6 = ObjectAnimator.ofFloat(view.findViewById(R.id.heart6),
                View.TRANSLATION_Y, UiUtils.pxFromDp(getMContext(), 130), 0).setDuration(1800);

        animationY6.setRepeatCount(Animation.INFINITE);

        animationY6.setRepeatMode(Animation.RESTART);
        AnimatorSet animatorSet6 = new AnimatorSet();
        animatorSet6.playTogether(animation6, animationY6);
        animatorSet6.setStartDelay(50);
        animatorSet6.start();
    }


    /**
     * Logs the click first, then starts the share flow through the helper made in onCreateView.
     */
    private void onInviteOthersClick() {
        getMTrackService().trackEvent(CLICK_OTHER).enqueue(Interactor.mDefaultCallback);
        shareHelper.inviteBranchFriend();

    }
}
