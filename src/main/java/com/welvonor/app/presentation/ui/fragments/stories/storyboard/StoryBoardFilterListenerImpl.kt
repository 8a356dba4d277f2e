package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterListener
import com.welvonor.app.presentation.ui.routing.Router

/**
 * Reloads the board from its first page when the filter sheet reports that the filters changed.
 */
internal class StoryBoardFilterListenerImpl(
    private val router: Router,
    private val fragment: StoryBoardFragment
) : StoryBoardFilterListener {

    override fun onUpdate(isUpdate: Boolean) {
        if (isUpdate && fragment.isAdded) {
            fragment.presenter.load()
        }
    }
}
