package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on the toolbar title scrolls the story board back to its top.
 */
internal class ToolbarTitleClickListener(private val fragment: StoryBoardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.view
            ?.findViewById<RecyclerView>(com.welvonor.app.huawei.R.id.recyclerVertical)
            ?.smoothScrollToPosition(0)
    }
}
