package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle

/**
 * A view that shows one bundle of a purchase screen and can be marked as the selected one.
 */
interface IBundleView {

    val mBundle: KashaBundle?

    var isSelectedBundle: Boolean
}
