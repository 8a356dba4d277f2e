/*
 * Shows one tab of a story's stats, either the users who liked it or those who viewed it, as a
 * paged list. newInstance packs the story and the tab type into the arguments and keeps the load
 * callback in a field. Once the view exists, the fragment attaches itself to the injected
 * presenter, shows a skeleton and asks for the first page. The presenter answers through
 * showLikedList with a filled adapter. That call swaps out the skeleton, enables further pages
 * through loadMore and tells the host through OnLoadEvent.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryBoardStatsRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryDetailsTabFragment : BaseFragment(), StoryDetailsTabView {

    companion object {
        fun newInstance(
            type: TabType,
            story: StoryResponse.Story,
            event: OnLoadEvent
        ): StoryDetailsTabFragment {
            val fragment = StoryDetailsTabFragment()
            val bundle = Bundle()
            bundle.putParcelable("story", story)
            // The tab is stored by its ordinal and read back through fromOrdinal.
            bundle.putInt("type", type.ordinal)
            fragment.arguments = bundle
            // The callback lives only in this field and not in the arguments, so a fragment
            // rebuilt from its arguments has it null and the ?. calls do nothing.
            fragment.onLoadEvent = event
            return fragment
        }
    }

    @Inject
    lateinit var presenter: StoryDetailsTabPresenter

    /**
     * getInt returns a non-null Int, so !! throws only when the arguments are missing.
     */
    private val type by lazy { TabType.fromOrdinal(arguments?.getInt("type")!!) }
    private val story by lazy { arguments?.getParcelable<StoryResponse.Story>("story") ?: throw NullPointerException() }
    lateinit var linearLayoutManager: LinearLayoutManager
    private var onLoadEvent: OnLoadEvent? = null
    private lateinit var skeleton: RecyclerSkeleton
    private lateinit var recycler: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity does not implement Router.
        presenter.setRouter(activity as Router)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_story_details_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.recycler)
        // Attached before loadData so that the presenter has a view to deliver results to.
        presenter.attachView(this)
        linearLayoutManager = LinearLayoutManager(context)
        skeleton = recycler.getSkeleton(linearLayoutManager, R.layout.item_story_users_skeleton)
        // Ten placeholder rows stand in for the list until showLikedList replaces them.
        skeleton.skeletonItemsCount = 10
        skeleton.show()
        presenter.loadData(type, story.storyId)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLikedList(adapter: StoryBoardStatsRecyclerAdapter) = oneTimeCoroutineScope {
        launch {
            delay(150)
            skeleton.hide(adapter)
            // Each page request past the first goes to presenter.loadMore, which is expected to
            // add to the same adapter.
            recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recycler.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    presenter.loadMore()
                }
            })
            onLoadEvent?.onDataLoaded()
        }
    }

    /**
     * Returns true whether or not a callback is set, because let runs on the null result as well.
     */
    override fun onCloseClick() = onLoadEvent?.onStoryDetailsTabCloseClick().let { true }

    enum class TabType {
        LIKES, VIEWS;

        companion object {
            /**
             * For example, 1 maps to VIEWS. An ordinal outside 0..1 makes first throw
             * NoSuchElementException.
             */
            fun fromOrdinal(ordinal: Int): TabType = TabType.values().first { it.ordinal == ordinal }
        }
    }

    interface OnLoadEvent {
        fun onDataLoaded()
        fun onStoryDetailsTabCloseClick()
    }
}
