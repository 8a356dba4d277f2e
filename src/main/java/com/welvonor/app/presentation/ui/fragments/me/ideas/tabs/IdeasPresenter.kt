/*
 * Runs a paged list of ideas for one view. When a view attaches, the presenter registers itself as
 * the interactor's callback, takes the view's order and asks for page 0. Results come back through
 * onSuccess and onFailure: a first page is rebuilt into a list with separators, and later pages
 * are appended. Votes change the idea in place, are logged and sent, and then the view redraws
 * that row. The coroutine scope is attached and detached together with the view.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs

import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.ideas.IdeaResponse
import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.data.model.pojo.ideas.IdeasSeparator
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.domain.IdeasInteractor
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.adapters.recycle.IdeasFragmentRecyclerEventListener
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IdeasPresenter @Inject constructor(val apiService: ApiService, private val context: Context) : BasePresenter<IdeasView, MainRouter>(), InteractorCallback<IdeaResponse>, IdeasFragmentRecyclerEventListener, ExtendedCoroutineScope by CancelableCoroutineScope("ThreadPresenter") {

    @Inject
    lateinit var ideasInteractor: IdeasInteractor

    /**
     * Stays at -1 until a first-page response holds coming-soon items. It is then set to 0,
     * because that separator is always the first entry. A later response with no coming-soon block
     * does not reset it.
     */
    private var cSoonIndicatorPosition = -1

    /**
     * The callback is set before load() so the response reaches this presenter. A null order shows
     * the empty state and sends no request.
     */
    override fun attachView(mvpView: IdeasView?) {
        super.attachView(mvpView)
        ideasInteractor.setCallback(this)
        val fragmentOrder = mvpView?.getFragmentOrder()

        if (fragmentOrder != null) {
            ideasInteractor.order = fragmentOrder
            load()
        } else {
            mvpView?.showEmpty()
        }

        attachCoroutineScope()
    }

    override fun detachView() {
        super.detachView()
        detachCoroutineScope()
    }

    /**
     * Resetting page to 0 makes fetch() start over from the first page.
     */
    fun load() {
        ideasInteractor.page = 0
        ideasInteractor.fetch()
    }

    /**
     * end comes from the last non-empty response. For example, page 2 becomes 3 and then
     * fetchMore() runs.
     */
    fun loadMore() {
        if (!ideasInteractor.end) {
            ideasInteractor.page = ideasInteractor.page + 1
            ideasInteractor.fetchMore()
        }
    }

    /**
     * A missing author id is tracked as 0. Votes made in the detail screen come back through
     * vote() with this list position, so the row here is refreshed.
     */
    override fun onItemClick(idea: Ideas, position: Int) {
        ideasInteractor.trackShowMore(idea.author?.user?.id
                ?: 0, idea.id)

        getRouter()?.stackFragment(
                IdeasDetailFragment.newInstance(idea) { action, _idea ->
                    vote(action, _idea, position, "FeatureRequests_ShowMore")
                },
                true)
    }

    /**
     * Each branch changes the idea locally before it sends the request with the id as an Int. Only
     * up and down votes are tracked. The view is redrawn right away and does not wait for the
     * request's result.
     */
    override fun vote(action: VoteAction, idea: Ideas, position: Int, ctx: String?) {
        when (action) {
            VoteAction.UPVOTE -> {
                idea.upVote()
                ideasInteractor.trackUpVote(idea.author?.user?.id
                        ?: 0, idea.id, ctx)
                idea.id.let {
                    ideasInteractor.vote(it.toInt(), VoteAction.UPVOTE.type)
                }
            }
            VoteAction.DOWNVOTE -> {
                idea.downVote()
                ideasInteractor.trackDownVote(idea.author?.user?.id
                        ?: 0, idea.id, ctx)
                idea.id.let {
                    ideasInteractor.vote(it.toInt(), VoteAction.DOWNVOTE.type)
                }
            }
            VoteAction.DELETEVOTE -> {
                idea.deleteVote()
                idea.id.let {
                    ideasInteractor.deleteVote(it.toInt())
                }
            }
        }

        getMvpView()?.updateIdeaItem(idea, position)
    }

    /**
     * Nothing happens if the view is detached or the model is null. A later page with no ideas
     * appends nothing and leaves end unchanged. An empty first page shows the empty state.
     */
    override fun onSuccess(model: IdeaResponse?, onMore: Boolean) {
        if (isViewAttached()) {
            model?.apply {
                launch {

                    if (onMore) {
                        if (ideas.isNotEmpty()) {
                            getMvpView()?.onMoreDataLoaded(ideas)
                            ideasInteractor.end = model.end
                        }
                    } else {
                        val list = generateIdeasItems(model)
                        if (list.isNotEmpty()) {
                            getMvpView().hideEmpty()
                            getMvpView().onDataLoaded(list)
                            ideasInteractor.end = model.end
                        } else {
                            getMvpView().showEmpty()
                        }
                    }
                }
            }
        }
    }


    /**
     * Any failure shows the empty state, including a failure while loading more.
     */
    override fun onFailure(throwable: Throwable) {
        AnalyticsLogger.logException(throwable)
        getMvpView().showEmpty()
    }


    /**
     * Builds the mixed row list: a coming-soon separator carrying its title, true and the item
     * count, then the whole coming-soon block as one row, then the ideas separator and each idea.
     * For example, 3 coming-soon items and 5 ideas give 1+1+1+5 = 8 rows.
     */
    private fun generateIdeasItems(model: IdeaResponse): ArrayList<Any> {
        val dispatchers = Dispatchers.IO

        val list = ArrayList<Any>()

        if (model.comingSoon?.items?.isNotEmpty() == true) {
            val sep = IdeasSeparator(model.comingSoon.title, true, model.comingSoon.items.size)
            list.add(sep)
            list.add(model.comingSoon)
            cSoonIndicatorPosition = list.indexOf(sep)
        }

        model.ideas.let {
            if (it.isNotEmpty()) {
                val sep = IdeasSeparator(context.getString(R.string.ideas))
                list.add(sep)
                list.addAll(it)
            }
        }

        return list
    }


    /**
     * Passes the stored separator position together with the position just selected.
     */
    override fun selectCircleIndicator(position: Int) {
        getMvpView()?.updateCircleIndicator(cSoonIndicatorPosition, position)
    }


    /**
     * Runs only when both router and view are attached. It switches to the finder tab and clears
     * the stacked fragments.
     */
    fun goFinder() {
        if (isRouterAttached() && isViewAttached()) {
            getRouter()?.selectTab(TabControl.FINDER, "pageview_FeatureRequests")
            getRouter()?.clearStackFragment()
        }
    }

}
