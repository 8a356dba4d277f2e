/*
 * Holds one photo page: a zoomable image plus a comment bar whose views are looked up once after
 * inflation. The adapter binds the data and listeners. This view moves the comment bar on focus
 * changes and clears the input. The keyboard height and the keyboard-closing action come from the
 * shared EventListener.
 */
package com.welvonor.app.presentation.ui.adapters.pagers.photoView

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.presentation.ui.views.widgets.zoomview.ZoomPhotoView

@SuppressLint("ViewConstructor")
class PhotoViewItem(context: Context, private var eventListener: PhotoViewPagerAdapter.EventListener) : FrameLayout(context) {

    val rootView: ViewGroup

    val imageView: ZoomPhotoView

    val vgCommentContainer: ViewGroup

    val etMsg: FocusChangableEditText

    val btnSend: ImageButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pager_photo_view, this)

        rootView = findViewById<View>(R.id.rootView) as ViewGroup
        imageView = findViewById<View>(R.id.imageView) as ZoomPhotoView
        vgCommentContainer = findViewById<View>(R.id.vgCommentContainer) as ViewGroup
        etMsg = findViewById<View>(R.id.etMsg) as FocusChangableEditText
        btnSend = findViewById<View>(com.welvonor.app.huawei.R.id.btnSend) as ImageButton
    }

    /**
     * Kept as a lambda so it can be passed to EventListener.sendComment and run after a comment is
     * sent; it empties the field and removes the send icon, since resource 0 clears the image.
     */
    val clearInputListener = {
        etMsg.setText(null)
        btnSend.setImageResource(0)
    }

    fun closeKeyboardAndClearFocus() {
        eventListener.closeKeyboard()
        etMsg.clearFocus()
    }

    fun animateFocusChange(show: Boolean) {
        if (show) {
            // With a 1 ms duration this is effectively a jump; a keyboard height of 800 moves the
            // bar to translationY -800.
            val objectAnimator = ObjectAnimator.ofFloat(vgCommentContainer, View.TRANSLATION_Y, 0f, (-eventListener.softKeyboardHeight).toFloat())
            objectAnimator.duration = 1
            objectAnimator.start()
        } else {
            // A single target value animates from the current translation back to 0.
            val objectAnimator = ObjectAnimator.ofFloat(vgCommentContainer, View.TRANSLATION_Y, 0f)
            objectAnimator.duration = 1
            objectAnimator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Once the bar is back down, an empty field loses its send icon, while
                    // non-empty text keeps it.
                    if (etMsg.getText() == null || etMsg.getText()!!.length == 0) {
                        btnSend.setImageResource(0)
                    }
                }
            })
            objectAnimator.start()
        }
    }
}
