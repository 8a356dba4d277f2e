/*
 * Fragment base that turns resume and pause into overridable hooks. It also sends the root view's
 * hardware back and home keys to onCloseClick and onHomeClick.
 */
package com.welvonor.app.common.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import dagger.android.support.DaggerFragment

open class BatyaFragment : DaggerFragment() {

    override fun onResume() {
        super.onResume()
        // The hooks fire only when the lifecycle reports at least STARTED at this point.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onLifecycleResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onLifecyclePause()
        }
    }

    open fun onLifecycleResume() {}

    open fun onLifecyclePause() {}

    /**
     * Return true to consume the back press; the default false lets the event go on.
     */
    open fun onCloseClick(): Boolean {
        return false
    }

    fun onHomeClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnKeyEvents()
    }

    fun subscribeOnKeyEvents() {
        if (isAdded && view != null) {
            view?.apply {
                // The root view must hold focus, including in touch mode, or it gets no key
                // events.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && (event.action == KeyEvent.ACTION_DOWN)) {
                        return@setOnKeyListener onCloseClick()
                    }
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        onHomeClick()
                    }
                    false
                }
            }
        }
    }

}
