package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.presentation.ui.fragments.OnFragmentCloseListener

// Does nothing when the fragment is closed.
internal object PopupMutualCloseListener : OnFragmentCloseListener {
    /**
     * This is one shared object with no state.
     */
    override fun onClose() {}
}
