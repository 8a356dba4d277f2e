/*
 * Offers free hearts to a user who is about to delete the account, using a DeleteResponse that
 * newInstance packs into the fragment arguments. Once the view exists, it wires the toolbar back
 * arrow, logs a page view and formats the offer from the stored period and amount. Delete logs a
 * click and stacks DeleteSelectFragment with the same response under TAG_DELETE_FRAGMENTS. The
 * hearts button logs a click, sends the hearts request and clears the stack. The host must be both
 * an AppCompatActivity and a MainRouter, because both casts assume it.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse;
import com.welvonor.app.presentation.ui.routing.MainRouter;
import com.welvonor.app.viper.Interactor;

import java.util.ArrayList;

public class DeletePromoFragment extends BaseFragment {
    /**
     * Event names sent to the track service: one when the view is created, and one for each button
     * press.
     */
    private final String PAGE_VIEW = "pageview_deleteFreeHearts";
    private final String CLICK_DELETE = "click_deleteFreeHearts_delete";
    private final String CLICK_GET = "click_deleteFreeHearts_get";

    /**
     * getHearts() must be non-null and getQuestions() must return an ArrayList, or this method
     * throws; the whole response is stored as well so that delete can pass it on unchanged.
     */
    public static DeletePromoFragment newInstance(DeleteResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt("days", response.getHearts().getPeriod());
        bundle.putInt("hearts", response.getHearts().getAmount());
        bundle.putParcelableArrayList("questions", (ArrayList<? extends Parcelable>) response.getQuestions());
        bundle.putParcelable("response", response);
        DeletePromoFragment fragment = new DeletePromoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_promo, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        final Toolbar toolbar = v.findViewById(R.id.toolbar);
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());

        TextView textView = v.findViewById(R.id.text);
        TextView hearts = v.findViewById(R.id.getHearts);

        hearts.setOnClickListener(view -> getHearts());
        v.findViewById(R.id.delete).setOnClickListener(view -> delete());

        getMTrackService().trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback);

        // With a period of 7 and an amount of 100, the format string receives 7 and then 100, in
        // that order.
        textView.setText(getString(R.string.delete_promo_text,
                getArguments().getInt("days"),
                getArguments().getInt("hearts")));

        hearts.setText(getString(R.string.get_hearts, getArguments().getInt("hearts")));
    }

    private void delete() {
        // Tracking is enqueued before navigation, and the next screen is built from the parcelled
        // response stored by newInstance.
        getMTrackService().trackEvent(CLICK_DELETE).enqueue(Interactor.mDefaultCallback);
        ((MainRouter) getActivity()).stackFragment("TAG_DELETE_FRAGMENTS", DeleteSelectFragment.newInstance((DeleteResponse) getArguments().getParcelable("response")));
    }

    /**
     * The hearts request is only enqueued and the stack is cleared right after it, so navigation
     * neither waits for nor reacts to the request's result.
     */
    private void getHearts() {
        getMTrackService().trackEvent(CLICK_GET).enqueue(Interactor.mDefaultCallback);
        getMApiService().hearts100PreRemove().enqueue(Interactor.mDefaultCallback);
        ((MainRouter) getActivity()).clearStackByName(null);
    }
}
