/*
 * Loads a paged list of users for one story's tab through the interactor and feeds them to a
 * recycler adapter that the view displays. attachView registers this presenter as the interactor's
 * callback, so it must run before loadData or loadMore for results to arrive here. loadData sets
 * the story id and tab type, then fetches the first page. onSuccess with onMore false replaces the
 * list and hands the adapter to the view, while onMore true appends and notifies only the inserted
 * range.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs

import android.content.Context

import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.domain.StoryDetailsTabInteractor
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.adapters.recycle.StoryBoardStatsRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import java.util.LinkedList

import javax.inject.Inject

class StoryDetailsTabPresenter @Inject constructor(val interactor: StoryDetailsTabInteractor, val context: Context) :
        BasePresenter<StoryDetailsTabView, Router>(), StoryBoardStatsRecyclerAdapter.OnStoryBoardStatAdapterEventListener,
        InteractorCallback<StoryResponse.LikedAndViewdResponse> {

    /**
     * The adapter is built over this same list, so every change here must be followed by an
     * adapter notification or a fresh showLikedList.
     */
    private val items = LinkedList<StoryResponse.LikedUsers>()
    /**
     * Created on first use, so every later load reuses the same adapter instance.
     */
    private val adapter: StoryBoardStatsRecyclerAdapter by lazy {
        StoryBoardStatsRecyclerAdapter(items, this)
    }
    private var isLoading = false

    override fun attachView(mvpView: StoryDetailsTabView) {
        super.attachView(mvpView)
        interactor.setCallback(this)
    }

    fun loadData(type: StoryDetailsTabFragment.TabType, storyId: Long) {
        interactor.apply {
            this.storyId = storyId
            this.type = type
            fetch()
        }
    }

    fun loadMore() {
        interactor.apply {
            // Needs at least one loaded item, since LinkedList.last throws NoSuchElementException
            // on an empty list.
            lastItemId = items.last.pagId
            fetchMore()
        }
    }

    override fun onSuccess(model: StoryResponse.LikedAndViewdResponse, onMore: Boolean) {
        if (onMore) {
            isLoading = false
            items.addAll(model.users)
            // The start index is the old size. For example, 20 held items plus 10 new ones give
            // size 30, so 10 insertions are reported from index 20.
            adapter.notifyItemRangeInserted(items.size - model.users.size, model.users.size)
        } else {
            items.apply {
                clear()
                addAll(model.users)
            }
            // The list is replaced even with no view attached; only the display step is skipped.
            if (isViewAttached()) {
                mvpView.showLikedList(adapter)
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        if (isRouterAttached()) {
            // Any fetch error closes this screen by clearing the fragment stack when a router is
            // attached.
            router.clearStackFragment()
        }
    }

    override fun onItemClick(deepLink: String, position: Int) {
        if (isRouterAttached()) {
            // position indexes the list held here, so it must match the adapter's current order.
            FragmentContainerActivity.newInstanceProfile(context, items[position].id, "")
        }
    }


}
