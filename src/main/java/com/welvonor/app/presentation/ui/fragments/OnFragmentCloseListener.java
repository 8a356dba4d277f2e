/*
 * Callback with a single no-argument method, invoked when a fragment closes.
 */
package com.welvonor.app.presentation.ui.fragments;

public interface OnFragmentCloseListener {
    void onClose();
}
