/*
 * Shows a paged list of the users who reacted to or viewed one story, for one reaction type, and
 * loads it from the API. createView builds a white vertical layout holding a RecyclerView, then on
 * a posted step shows a skeleton placeholder and attaches an endless-scroll listener. reloadData
 * asks for the first page, whose callback replaces the shared reactions list; later pages
 * requested while scrolling are appended to it. createView must run before reloadData, because
 * both use lateinit views and the skeleton. Tapping a user sends a tracking event and opens that
 * user's profile.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories.details

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesStatsRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.viper.Interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView

import retrofit2.Callback

class MyStoryDetailsTabView(
    private val trackCtx: String,
    private val context: Context?,
    private val apiService: ApiService,
    private val trackService: TrackService,
    private val storyId: Long,
    private val type: Int,
    private val allIsFromMyStories: Boolean = false,
) : AnkoComponent<ViewGroup>, ExtendedCoroutineScope by CancelableCoroutineScope("MyStoriesDerailsTabView") {

    private val pageView by lazy { "pageview_$trackCtx" }

    lateinit var recycler: RecyclerView
    private lateinit var skeleton: RecyclerSkeleton
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var firstLoad = true
    /**
     * Holds both section title models and user models, so its element type is Any. The adapter is
     * given this same list, so every change here is followed by an adapter notification or an
     * adapter reassignment.
     */
    private var reactions = ArrayList<Any>()
    lateinit var rootViewLayout: LinearLayout
    /**
     * Makes sure the "Viewed" title is inserted only once across all pages. A first-page load
     * resets it.
     */
    private var isViewed = false

    /**
     * The click callback gets a nullable id and force-unwraps it before opening the profile.
     */
    private val myStoriesStatsRecyclerAdapter by lazy { MyStoriesStatsRecyclerAdapter(reactions, type) { openProfile(it!!) } }

    override fun createView(ui: AnkoContext<ViewGroup>): LinearLayout {
        rootViewLayout = ui.verticalLayout {
            lparams(matchParent, matchParent)
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#ffffff")
            recycler = recyclerView {
                clipToPadding = false
                topPadding = dip(16)
                overScrollMode = View.OVER_SCROLL_NEVER
            }.lparams(matchParent, matchParent)
            // Runs once the recycler is laid out. The cast below needs the recycler to have a
            // LinearLayoutManager by then, and the only one created here is the one handed to
            // getSkeleton.
            recycler.post {
                linearLayoutManager = LinearLayoutManager(this.context)
                skeleton = recycler.getSkeleton(linearLayoutManager, R.layout.item_story_users_skeleton).apply {
                    skeletonItemsCount = 10
                }
                skeleton.show()
                recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recycler.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        // The next page is keyed on the pagId of the last row. If the list is
                        // empty or the last row is a title, no request is made.
                        val model = reactions.lastOrNull()
                        if (model is StoryResponse.LikedUsers)
                            loadData(model.pagId, true)
                    }
                })
            }
        }
        return rootViewLayout
    }

    /**
     * A null pageId asks for the first page. TYPE_ALL uses its own endpoint, and other types pass
     * the type through.
     */
    private fun loadData(pageId: Long? = null, isMore: Boolean) {
        if (type == ReactionsType.TYPE_ALL.type)
            apiService.getAllStoryReactionsInView(storyId, pageId).enqueue(getReactionsCallBack(isMore))
        else
            apiService.getStoryReactionsInView(storyId, type, pageId).enqueue(getReactionsCallBack(isMore))
    }

    fun reloadData() {
        // Posted to the same view as the setup in createView, so it runs after that setup and the
        // skeleton already exists when the response arrives.
        recycler.post { loadData(isMore = false) }
    }

    private fun getReactionsCallBack(isMore: Boolean): Callback<StoryResponse.LikedAndViewdResponse> =
        MiddlewareResponse.getResponseListener(object : RequestModelListener<StoryResponse.LikedAndViewdResponse> {
            override fun onSuccess(response: StoryResponse.LikedAndViewdResponse?) {
                response?.let { reactionResponse ->
                    if (isMore) {
                        // An empty page adds nothing and leaves the list as it is.
                        if (reactionResponse.users.isNotEmpty())
                            launch {
                                // start is taken before adding, so the notified range covers only
                                // the new rows. For example, 20 rows plus a page of 10 users that
                                // gains one title gives start 20 and count 11.
                                val start = reactions.size
                                // Section titles are added only when allIsFromMyStories is set and
                                // the type is not views.
                                if (allIsFromMyStories && type != ReactionsType.TYPE_VIEWS.type)
                                    reactions.addAll(generateModel(reactionResponse.users, true))
                                else
                                    reactions.addAll(reactionResponse.users)
                                myStoriesStatsRecyclerAdapter.notifyItemRangeInserted(
                                    start,
                                    reactions.size - start
                                )
                            }
                    } else {
                        if (reactionResponse.users.isNotEmpty())
                            launch {
                                // Clearing the list and resetting isViewed lets the titles be
                                // generated again from scratch.
                                reactions.clear()
                                isViewed = false
                                if (allIsFromMyStories && type != ReactionsType.TYPE_VIEWS.type)
                                    reactions.addAll(generateModel(reactionResponse.users, false))
                                else
                                    reactions.addAll(reactionResponse.users)
                                onLoadData(myStoriesStatsRecyclerAdapter)
                            }
                    }
                }
            }

            // Failures are ignored and the current list stays on screen.
            override fun onFailure(error: ErrorResponse?) {}
        })

    /**
     * The first call replaces the skeleton with the adapter. Later calls reassign the adapter so
     * the whole list is rebound.
     */
    fun onLoadData(adapter: MyStoriesStatsRecyclerAdapter) {
        if (firstLoad) {
            skeleton.hide(adapter)
            firstLoad = false
        } else
            recycler.adapter = adapter
    }

    // Places "New" and "Viewed" section titles in front of the matching users.
    suspend fun generateModel(users: ArrayList<StoryResponse.LikedUsers>, isMore: Boolean) = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. For a first page of new A, new B, old C, it yields New title,
        // A, B, Viewed title, C. A later page of old D yields only D once isViewed is set, and
        // later pages never add a "New" title.
        val models = ArrayList<Any>()
        users.forEachIndexed { index, likedUsers ->
            if (index == 0 && likedUsers.isNew && !isMore) {
                // The literal fallbacks are used when context is null.
                models.add(StoryResponse.StoryReactionsTitle(context?.getString(R.string.new_)?.capitalize() ?: "New"))
            }
            if (!likedUsers.isNew && !isViewed) {
                models.add(StoryResponse.StoryReactionsTitle(context?.getString(R.string.viewed) ?: "Viewed"))
                isViewed = true
            }
            models.add(likedUsers)
        }
        models
    }

    private fun openProfile(userId: Long) {
        this.context?.let { context ->
            if (trackCtx.equals("stories", true)) {
                trackService.trackEvent("click_videoStories_viewReactions_openProfile", storyId.toString()).enqueue(Interactor.mDefaultCallback)
                FragmentContainerActivity.newInstanceProfile(context, userId, "stories")
            } else {
                trackService.trackEvent("click_myStories_openProfile", storyId.toString()).enqueue(Interactor.mDefaultCallback)
                FragmentContainerActivity.newInstanceProfile(context, userId, "myStories")
            }
        }
    }

}
