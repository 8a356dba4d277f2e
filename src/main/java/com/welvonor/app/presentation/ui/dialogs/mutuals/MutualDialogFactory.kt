/*
 * Decides how a mutual match is shown: a type equal to "fullscreen", in any letter case, counts as
 * an open fragment.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import com.welvonor.app.data.model.pojo.utility.MutualLikes
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.fragments.OnFragmentCloseListener

object MutualDialogFactory {

    fun isFragmentOpen(type: String): Boolean {
        return "fullscreen".equals(type, true)
    }

    /**
     * Returns the full-screen dialog built from the mutual alone, whatever the type or listener
     * passed.
     */
    fun getMutualFragment(mutual: MutualLikes, mutualType: String, listener: OnFragmentCloseListener): BaseDialogFragment {
        return MutualFullScreenDialogFragment.newInstance(mutual)
    }
}
