/*
 * A reusable action that calls setFirstLike on the PreferencesHelper it is given.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import com.welvonor.app.data.local.PreferencesHelper

internal object SetFirstLikeAction : ((PreferencesHelper) -> Unit) {
    override fun invoke(preferences: PreferencesHelper) {
        preferences.setFirstLike()
    }
}
