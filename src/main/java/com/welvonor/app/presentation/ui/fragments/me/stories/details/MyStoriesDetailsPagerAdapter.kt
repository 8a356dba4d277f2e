/*
 * Shows a pager of story-detail tabs, one per integer type in the types list, and builds each
 * tab's MyStoryDetailsTabView the first time its page is instantiated. Tab views are cached by
 * page position, not by type. When a page returns, instantiateItem reuses the cached root layout
 * and reattaches its coroutine scope. destroyItem only detaches the scope and removes the view, so
 * the cached tab keeps its state.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories.details

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService

import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.AnkoContext

class MyStoriesDetailsPagerAdapter(
    private val ctx: String,
    private val apiService: ApiService,
    private val trackService: TrackService,
    private val storyId: Long,
    private val allIsFromMyStories: Boolean = false
) : PagerAdapter() {

    /**
     * Tab types in page order; getCount is its size, and a new tab view gets the entry at its own
     * position.
     */
    private val types: ArrayList<Int> = arrayListOf()

    fun addType(title: Int) {
        this.types.add(title)
    }

    fun addTypeAt(title: Int, position: Int) {
        this.types.add(position, title)
    }

    fun getTypeAt(position: Int): Int? {
        // Past the end this returns null instead of throwing.
        return if (position < types.size) types[position] else null
    }

    private val myStoriesDetailsMap: HashMap<Int, MyStoryDetailsTabView> = hashMapOf()

    /**
     * Reloads only a tab already built for position 0; otherwise nothing happens, as with
     * loadItemForPosition.
     */
    fun loadFirstItem() {
        myStoriesDetailsMap[0]?.reloadData()
    }

    fun loadItemForPosition(position: Int) {
        myStoriesDetailsMap[position]?.reloadData()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The page key is the root view itself, because instantiateItem returns the same view it
        // adds.
        return view == any
    }

    override fun getCount(): Int {
        return types.size
    }

    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return try {

            val rootViewLayout =
                if (this.myStoriesDetailsMap[position] != null) {
                    // The cached root can be added again here because destroyItem removed it from
                    // the container.
                    myStoriesDetailsMap[position]!!.rootViewLayout.also {
                        container.addView(it)
                        myStoriesDetailsMap[position]!!.attachCoroutineScope()
                    }
                } else {
                    myStoriesDetailsMap[position] = MyStoryDetailsTabView(ctx, container.context, apiService, trackService, storyId, types[position], allIsFromMyStories)
                    myStoriesDetailsMap[position]!!.createView(AnkoContext.create(container.context, container, false)).also { container.addView(it) }
                }
            rootViewLayout
        } catch (ex: java.lang.Exception) {
            AnalyticsLogger.logException(ex)
            // On any failure an empty View is added and returned, so the pager still gets a page
            // object that destroyItem can remove.
            View(container.context).also { container.addView(it) }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (myStoriesDetailsMap[position] != null) {
            // The scope is detached but the tab view stays in the map for reuse.
            myStoriesDetailsMap[position]!!.detachCoroutineScope()
        }
        container.removeView(obj as View)
    }
}
