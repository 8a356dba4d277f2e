/*
 * Link click handler for a TextView whose links are dispatched by BetterLinkMovementMethod. Two
 * fixed URLs are routed to the fragment UI's listener as privacy or service-terms events. Every
 * other URL is shown in a FinestWebView built from the view's context.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import android.widget.TextView
import com.welvonor.app.presentation.ui.views.widgets.BetterLinkMovementMethod
import com.thefinestartist.finestwebview.FinestWebView

internal class ActionTermsLinkClick internal constructor(
    private val view: TextView,
    private val ui: AuthOnboardingFragmentUI,
    private val buttons: ArrayList<@JvmSuppressWildcards View>
) :
    BetterLinkMovementMethod.OnLinkClickListener {
    // Terms links are handled by the listener; any other link opens in an in-app browser.
    override fun onClick(textView: TextView, url: String): Boolean {
        // Matching is exact string equality, so a URL that differs in query, case or a trailing
        // slash falls through to the browser.
        when (url) {
            "https://app.example/privacypolicy?apps" -> {
                ui.listener.onPrivacyTermsClick()
                return true
            }
            "https://app.example/terms?apps" -> {
                ui.listener.onServiceTermsClick()
                return true
            }
        }
        // The browser has JavaScript, built-in zoom and on-screen zoom controls enabled. If
        // context is null, nothing opens.
        view.context?.let {
            FinestWebView.Builder(it).webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .show(url)
        }
        // Every path returns true, including the one where no browser was shown.
        return true
    }
}
