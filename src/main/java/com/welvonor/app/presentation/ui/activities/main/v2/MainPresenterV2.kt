/*
 * A ViewModel that is also a lifecycle observer, so its start and resume handlers run once it is
 * registered with a lifecycle. The handlers check activityLifecycle, which callers must assign
 * themselves.
 */
package com.welvonor.app.presentation.ui.activities.main.v2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

class MainPresenterV2 : ViewModel(), LifecycleObserver {

    /**
     * Unset until assigned from outside; both handlers test isInitialized first, so reading it
     * early never throws.
     */
    lateinit var activityLifecycle: Lifecycle

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun doOnStart() {
        if (::activityLifecycle.isInitialized && activityLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun doOnResume() {
        if (::activityLifecycle.isInitialized && activityLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
