/*
 * Shows the closing screen of the complaint flow, which has only an OK button. Pressing it sets
 * the host activity's result to RESULT_OK, finishes the activity and posts a ComplaintEvents with
 * a null argument on the app-wide bus.
 */
package com.welvonor.app.presentation.ui.fragments.complaint;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.events.ComplaintEvents;
import com.welvonor.app.presentation.AppDelegate;

public class ComplaintStep3Fragment extends BaseFragment
{
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(com.welvonor.app.R.layout.fragment_complaint_step3, container, false);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(com.welvonor.app.R.id.btnOk).setOnClickListener(view1 -> {
            // getActivity() is null once the fragment is detached, so a late click does nothing
            // and does not crash.
            if (isAdded()) {
                // Reports a finished complaint to the caller.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                // finish() only queues the activity's teardown, so the event is still posted after
                // it; listeners see the complaint as done.
                AppDelegate.Companion.getBus().post(new ComplaintEvents(null));
            }
        });
    }
    
    @Override
    public boolean onCloseClick() {
        // Always reports the close click as handled and sets no activity result.
        return true;
    }
}
