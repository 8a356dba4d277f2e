/*
 * Binds the story options adapter into a RecyclerView measured and laid out by hand at 1080 by
 * 1920 pixels, then checks the second row. Row height and icon width are compared in dp converted
 * with the device's density, and the title must take the rest of the row. A click on that row must
 * reach the listener with its position.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.AppTest
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The story options sheet: its rows are built with Anko, show each option and report the tap. */
class MyStoriesOptionsRecyclerAdapterTest : AppTest() {

    @Test
    fun rowsShowTheOptionsAndReportTheTappedPosition() {
        val context = RuntimeEnvironment.getApplication()
        val tapped = mutableListOf<Int>()
        val options = arrayListOf(
            StoryResponse.MyStoriesOptions(R.drawable.ic_allread, R.string.mark_all_read),
            StoryResponse.MyStoriesOptions(R.drawable.ic_allread, R.string.app_name))
        // The listener only records positions, so the list ends up holding every tap in order.
        val adapter = MyStoriesOptionsRecyclerAdapter(options, object : MyStoriesOptionsRecyclerAdapter.MyStoriesOptionsAdapterListener {
            override fun onItemClick(pos: Int) {
                tapped += pos
            }
        })
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // Measuring and laying out by hand makes the RecyclerView create and bind its rows
            // without any activity.
            layout(0, 0, 1080, 1920)
        }
        assertEquals(2, recycler.childCount)
        // The second row is used, so its tap must report position 1 rather than the first row's 0.
        val row = recycler.getChildAt(1) as LinearLayout
        val density = context.resources.displayMetrics.density
        // The dp sizes become pixels by truncating; at density 2 the row must be 112 pixels tall
        // and the icon 48 wide.
        assertEquals((56 * density).toInt(), row.height)
        val title = row.findViewById<TextView>(MyStoriesOptionsRecyclerAdapter.ItemView.storyOptionTitle)
        assertEquals(context.getString(R.string.app_name), title.text.toString())
        val icon = row.findViewById<ImageView>(MyStoriesOptionsRecyclerAdapter.ItemView.storyOptionIcon)
        assertEquals((24 * density).toInt(), icon.width)
        // The title takes the width the icon and its margin leave.
        assertEquals(row.width - row.paddingLeft - icon.width - (32 * density).toInt(), title.width)

        row.performClick()
        assertEquals(listOf(1), tapped)
    }
}
