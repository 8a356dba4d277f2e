/*
 * A single callback that reports an update as a Boolean flag.
 */
package com.welvonor.app.presentation.ui.dialogs

interface StoryBoardFilterListener {
    fun onUpdate(isUpdate: Boolean)
}
