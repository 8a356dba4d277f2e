/*
 * Base for the app's dialog fragments. It fills the injected database, preferences, API, tracking
 * and context fields. It routes hardware key presses to hooks that subclasses override, and it
 * shows the dialog in a way that tolerates a destroyed or already-saved FragmentManager.
 * Subclasses override onCloseClick to take over Back and onHomeClick to react to Home.
 */
package com.welvonor.app.presentation.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class BaseDialogFragment extends DialogFragment {

    @Inject
    protected DatabaseHelper mDatabaseHelper;

    @Inject
    protected PreferencesHelper mPreferencesHelper;

    @Inject
    protected ApiService mApiService;

    @Inject
    public TrackService mTrackService;

    @Inject
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before any code in the
        // onCreate chain uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeOnKeyEvents();
    }

    /**
     * The root view must be focusable in touch mode and focused to receive key events. This does
     * nothing before the fragment is added or while it has no view.
     */
    public void subscribeOnKeyEvents() {
        if (!isAdded() || getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is handled on key down only. Returning onCloseClick's result lets a subclass
            // consume it with true; the default false leaves normal handling in place.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                return onCloseClick();
            }

            // Home is reported on any key action but never consumed.
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                onHomeClick();
            }

            return false;
        });
    }

    public void onKeyPressed(View rootView, int keyCode, KeyEvent event) {

    }

    public void show(FragmentManager manager) {
        // Uses the runtime class's simple name as the tag, so each subclass gets its own tag.
        String tag = getClass().getSimpleName();
        show(manager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!manager.isDestroyed()) {
                // Removing before adding in the same transaction lets an already-added instance be
                // shown again without adding it twice. commitAllowingStateLoss avoids the
                // exception thrown after state is saved.
                manager.beginTransaction().remove(this).add(this, tag).commitAllowingStateLoss();
            } else {
                AnalyticsLogger.logException(new Exception("DialogFragment - FragmentManager has been destroyed."));
            }
        } catch (IllegalStateException exception) {
            AnalyticsLogger.logException(exception);
        }
    }

    public boolean onCloseClick() {
        return false;
    }

    public void onHomeClick() {
    }
}
