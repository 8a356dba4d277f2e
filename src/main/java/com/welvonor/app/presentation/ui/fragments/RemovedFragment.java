/*
 * Shows a fixed layout whose start button opens SettingsFragment. The navigation goes through the
 * hosting activity, which is cast to MainRouter. The fragment keeps no data of its own beyond that
 * router reference.
 */
package com.welvonor.app.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;
import com.welvonor.app.presentation.ui.routing.MainRouter;

public class RemovedFragment extends BaseFragment {
    private MainRouter mRouter;

    public static RemovedFragment getInstance(){
        return new RemovedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException unless the host activity implements MainRouter. Doing the cast
        // here means mRouter is set before any click can happen.
        mRouter = (MainRouter)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_removed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btnStart).setOnClickListener(view1 -> {
            // Pushes SettingsFragment.newInstance(true) through the router rather than replacing
            // this fragment directly.
            mRouter.stackFragment(SettingsFragment.newInstance(true));
        });
    }

    /**
     * Returns true no matter what state the fragment is in.
     */
    @Override
    public boolean onCloseClick() {
        return true;
    }
}
