/*
 * Returns a bound reference to presenter.shareHelper, whose get() reads the current value on each
 * call.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import kotlin.reflect.KProperty0

fun shareHelperReference(presenter: ProfilePresenter): KProperty0<ShareHelper> =
        presenter::shareHelper
