/*
 * Builds a layout in code with Anko instead of inflating XML. The root is a full-size white frame
 * holding a 250×48 dp scaled button and a 48×48 dp scaled image button. The image button draws a
 * search icon over a generated background with rounded corners. The fragment keeps no state.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.views.widgets.ScaledButton
import com.welvonor.app.presentation.ui.views.widgets.ScaledImageButton
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI

class TestFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The Anko UI builder returns a context whose view property, read at the end, is the root
        // frame.
        return UI {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                // Lets children draw outside their own bounds instead of being clipped.
                clipChildren = false
                backgroundColor = Color.WHITE
                // A clickable root consumes touches on empty areas, so they do not reach views
                // below this fragment.
                isClickable = true
                // The second argument is the theme resource, and 0 means no theme override. The
                // empty body leaves the button with default text and style.
                ankoView({ ScaledButton(it) }, 0) {
                }.lparams(dip(250), dip(48)) {
                    gravity = gravityCenterHorizontal
                }
                ankoView({ ScaledImageButton(it) }, 0) scaledImageButton@{
                    imageResource = R.drawable.ic_search_black
                    backgroundDrawable = createDrawable {
                        stateCornerRadius = 45f
                        // Inside createDrawable the receiver is the drawable builder. The label
                        // points color at the button instead.
                        stateColor = this@scaledImageButton.color("#80000000")
                    }
                }.lparams(dip(48), dip(48)) {
                    gravity = gravityCenter
                }
            }
        }.view
    }
}
