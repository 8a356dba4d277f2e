/*
 * Contract for fragments whose video playback can be paused, resumed and matched to a tab.
 */
package com.welvonor.app.presentation.ui.fragments

import com.welvonor.app.presentation.ui.activities.main.TabControl

interface VideoSupportFragment {
    fun pauseCurrentVideo()
    fun resumeCurrentVideo()
    fun isBelongsToTab(tab: TabControl): Boolean
}
