@file:JvmName("DeepLinkActivityKt")

package com.welvonor.app.presentation.ui.utils.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welvonor.app.data.Constants
import com.welvonor.app.data.util.LocalDeeplinkHelper

/**
 * Opens a deep link from a promo feature screen. A string already in deep-link form is used as it
 * is; a bare action is wrapped into a local PROMO_FEATURE link. The link goes out as the custom
 * DeepLink action, the way the main screen routes local links.
 */
fun Activity.startDeepLinkActivity(deepLink: String) {
    val uri = if (LocalDeeplinkHelper.isDeepLinkFormat(deepLink)) {
        Uri.parse(deepLink)
    } else {
        LocalDeeplinkHelper.createLocalLink(deepLink, LocalDeeplinkHelper.DeepLinkType.PROMO_FEATURE.toString())
    }
    startActivity(Intent(Constants.ACTION_DEEP_LINK, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    })
}
