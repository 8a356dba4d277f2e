/*
 * Thread-screen navigation adding stacking with a custom animation, with the same signature as
 * MainRouter's method.
 */
package com.welvonor.app.presentation.ui.routing;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation;

public interface ThreadRouter extends Router {

    void stackFragmentWithCustomAnimation(Fragment fragment, CustomFragmentAnimation customAnimation);

    /**
     * Redeclares Router's showPopup with the same signature, so it adds no new obligation for
     * implementers.
     */
    @Override
    void showPopup(DialogFragment dialogFragment);
}
