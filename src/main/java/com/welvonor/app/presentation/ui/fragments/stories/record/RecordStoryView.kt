/*
 * The screen actions the presenter calls: showing or hiding the tutorial and previewing a recorded
 * video.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import com.welvonor.app.viper.View
import java.io.File

interface RecordStoryView : View {

    fun showTutorialView()

    fun hideTutorial()

    fun showPreview(video: File)

}
