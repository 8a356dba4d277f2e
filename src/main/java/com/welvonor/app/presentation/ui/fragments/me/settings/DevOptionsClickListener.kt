/*
 * Forwards any click on the view it is set on to the fragment presenter's openDevOptions.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.view.View

class DevOptionsClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.openDevOptions()
    }
}
