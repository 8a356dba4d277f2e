/*
 * Shows a full-screen translucent overlay with a centered progress spinner, built in code with
 * Anko rather than inflated from a layout. Tapping anywhere on the overlay hides the fragment
 * through its fragment manager, and the enter and exit transitions fade it in and out.
 */
package com.welvonor.app.auth.presentation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.lparams
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class ProgressFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // UI builds the view tree in an Anko context, and .view returns its root, the frame layout
        // sized to fill the parent.
        return UI {
            frameLayout {
                backgroundColorResource = R.color.dialog_transparent_bg

                progressBar().lparams {
                    gravity = Gravity.CENTER
                }

                // Tapping the overlay hides this fragment
                onClick {
                    // The safe calls make a tap do nothing once the fragment has no manager; hide
                    // keeps the fragment attached, so it can be shown again.
                    fragmentManager?.beginTransaction()?.hide(this@ProgressFragment)?.commit()
                }
            }.lparams(matchParent, matchParent)
        }.view
    }

    override fun getEnterTransition(): Fade {
        return Fade(Fade.IN)
    }

    override fun getExitTransition(): Fade {
        return Fade(Fade.OUT)
    }
}
