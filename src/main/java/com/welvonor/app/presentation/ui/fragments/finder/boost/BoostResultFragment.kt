/*
 * Shows the outcome of a boost: a line chart of daily shows and likes with the boosted point
 * marked, average and boosted counts, two "times more" multipliers, and a two-column grid of
 * notification-center cards. `newInstance` packs the graph and users into the arguments, and the
 * lazy properties read them back on first use. `onViewCreated` builds the chart only when there
 * are enough points, then wires the card adapter to a listener that routes taps through the host
 * activity as `MainRouter`. Card taps change the `Center` objects in `users` in place and then
 * notify the adapter. The delayed chart update runs in a coroutine scope that is attached in
 * `onCreateView` and detached in `onDestroyView`.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.domain.CenterInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.welvonor.app.presentation.ui.views.widgets.LineView
import com.welvonor.app.viper.Interactor
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoostResultFragment : BaseFragment() {

    private val coroutineScope = CancelableCoroutineScope(BoostResultFragment::class.java.simpleName)
    /**
     * Null when there are no arguments or no "graph" key; `generateGraphView` is only reached when
     * this holds at least three items.
     */
    private val graph: ArrayList<BoostResponse.GraphItem>? by lazy { arguments?.getParcelableArrayList("graph") }
    /**
     * `onViewCreated` unwraps this with `!!`, so the "users" argument must be present.
     */
    private val users: ArrayList<Center>? by lazy { arguments?.getParcelableArrayList("users") }

    lateinit var adapter: CenterCardRecyclerAdapter

    @Inject
    lateinit var promoFactory: PromoFactory

    @Inject
    lateinit var centerInteractor: CenterInteractor

    private lateinit var lineView: LineView
    private lateinit var emptyView: View
    private lateinit var averageView: TextView
    private lateinit var boostedView: TextView
    private lateinit var averageLike: TextView
    private lateinit var boostedLike: TextView
    private lateinit var viewsX: TextView
    private lateinit var likesX: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * Assigned by `newInstance` rather than stored in the bundle, so `boostAgain` checks
     * `isInitialized` before calling it.
     */
    lateinit var boostMore: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached before the view exists so the launch in `generateGraphView` runs in an attached
        // scope.
        coroutineScope.attachCoroutineScope()

        val view = inflater.inflate(R.layout.fragment_boost_result, container, false)

        // The casts require the host to be an `AppCompatActivity`; the navigation icon goes back
        // through the activity.
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTrackService.trackEvent("pageview_boostResult").enqueue(Interactor.mDefaultCallback)

        lineView = view.findViewById(R.id.lineView)
        emptyView = view.findViewById(R.id.emptyView)
        averageView = view.findViewById(R.id.averageView)
        boostedView = view.findViewById(R.id.boostedView)
        averageLike = view.findViewById(R.id.averageLike)
        boostedLike = view.findViewById(R.id.boostedLike)
        viewsX = view.findViewById(R.id.viewsX)
        likesX = view.findViewById(R.id.likesX)
        recyclerView = view.findViewById(R.id.recyclerView)

        view.findViewById<View>(R.id.boost).setOnClickListener { boostAgain() }

        // A null graph or one with fewer than three points shows the empty view and skips the
        // chart. For example, two points give the empty view.
        if ((graph?.size ?: 0) < 3) {
            emptyView.visible()
        } else generateGraphView()

        // `toMutableList` copies the list but keeps the same `Center` objects, so the in-place
        // edits in `updateItemRead` and `updateItemAction` show up in the adapter. Adapter
        // positions are used directly as indexes into `users`.
        val items: MutableList<Any> = users!!.toMutableList()
        val eventsListener = object : CenterCardRecyclerAdapter.OnCenterAdapterEventListener {
            override fun getScreenType(): CommonCenterFragment.CenterScreenType {
                return CommonCenterFragment.CenterScreenType.MATCHES
            }

            // The card is marked read before routing, so a deep link that matches no branch still
            // only marks it read.
            override fun onItemClick(deepLink: String, position: Int) {
                val router = activity as MainRouter
                updateItemRead(position)

                when (deepLink) {
                    Center.DeepLinks.CHAT.deepLink -> router.openThread(users!![position].user, PAGE_VIEW)
                    Center.DeepLinks.EDIT.deepLink -> router.stackFragment(EditProfileFragment.newInstance(PAGE_VIEW))
                    Center.DeepLinks.FINDER.deepLink -> router.selectTab(TabControl.FINDER, PAGE_VIEW)
                    Center.DeepLinks.ME.deepLink -> router.selectTab(TabControl.ME, PAGE_VIEW)
                    Center.DeepLinks.PROFILE.deepLink -> {
                        val user = users!![position].user
                        // Needs a non-null user. A like made on the opened profile updates this
                        // card's action state.
                        router.stackFragment(ProfileFragment.newInstance(user!!.id, PAGE_VIEW).apply {
                            callback = object : ProfileFragment.ProfileCallback {
                                override fun onLikeClick(id: Long) {
                                    updateItemAction(position)
                                }
                            }
                        })
                    }
                    Center.DeepLinks.SETTINGS.deepLink -> router.stackFragment(SettingsFragment.newInstance(false))
                }
            }

            // The safe cast means that with a non-`MainRouter` host the card is still marked read,
            // but the router calls are skipped.
            override fun onActionClick(action: String, position: Int) {
                val router = activity as? MainRouter
                // Shared by every success path of a like: it updates the card and posts
                // `BlockMutualEvent(true)` on the app bus.
                val onLikeClickRespond = {
                    updateItemAction(position)
                    AppDelegate.bus.post(ContractEvents.BlockMutualEvent(true))
                }

                updateItemRead(position)

                when (action) {
                    // Skipped when the position or the user id is missing. The first callback
                    // covers a direct result. On success, the second one shows a promo through the
                    // router, and a successful purchase, subscription or video completes the like.
                    Center.Actions.LIKE.action -> users?.getOrNull(position)?.user?.id?.let { userId ->
                        centerInteractor.likeSympathy(userId, PAGE_VIEW, { result ->
                            if (result.isSuccess) onLikeClickRespond.invoke()
                        }, { purchase, result ->
                            if (result.isSuccess) {
                                router?.run {
                                    promoFactory.showPromo(
                                        this, purchase, PAGE_VIEW, result.getOrNull(), null,
                                        object : OnTrialListenerImpl() {

                                            override fun onSuccessPurchase() {
                                                onLikeClickRespond.invoke()
                                            }

                                            override fun onSuccessSubscribe() {
                                                onLikeClickRespond.invoke()
                                            }

                                            override fun onSuccessVideo() {
                                                onLikeClickRespond.invoke()
                                            }
                                        }
                                    )
                                }
                            }
                        })
                    }
                    // Opens the thread first and then updates the card's action state; the request
                    // branch below follows the same order.
                    Center.Actions.MSG.action -> {
                        router?.openThread(users!![position].user, PAGE_VIEW)
                        updateItemAction(position)
                    }
                    Center.Actions.REQUEST.action -> {
                        router?.openThreadRequest(users!![position].user, PAGE_VIEW)
                        updateItemAction(position)
                    }
                }
            }
        }
        adapter = CenterCardRecyclerAdapter(items, eventsListener, mPreferencesHelper.funnelSettings)
        // A Glide request bound to this fragment is assigned only if the adapter has none.
        if (adapter.glide == null) adapter.glide = Glide.with(this)
        recyclerView.layoutManager = WrapContentGridLayoutManager(context, 2)
        recyclerView.addItemDecoration(CommonCenterFragment.CardEventsItemDecoration())
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        coroutineScope.detachCoroutineScope()
        super.onDestroyView()
    }

    /**
     * Fills `points` with one bottom label per item and `views` with one zero per item, so both
     * series match the labels in length. It sums shows and likes for the averages and sets the
     * boosted texts from the boost item. It then fades the chart in and swaps in the real values.
     */
    private fun generateGraphView() {
        lineView.alpha = 0f

        val list = ArrayList<ArrayList<Int>>()
        val views = ArrayList<Int>()
        val likes = ArrayList<Int>()
        val points = ArrayList<LineView.TextBottom>()

        var averageV = 0f
        var averageL = 0f

        // If more than one item is a boost, the last one sets the boosted texts.
        graph!!.forEachIndexed { index, graphItem ->
            if (graphItem.isBoost) {
                points.add(LineView.TextBottom(getString(R.string.boost_result), ""))
            } else {
                // The US locale keeps day and month labels the same on every device.
                val dayFormat = SimpleDateFormat("dd", Locale.US)
                val date = graphItem.date.serverTime()
                val day = dayFormat.format(date)
                val monthFormat = SimpleDateFormat("MMM", Locale.US)
                val month = monthFormat.format(date)
                points.add(LineView.TextBottom(day, month))
            }

            views.add(0)

            if (graphItem.isBoost) {
                lineView.setPositionSpecial(index)
                boostedView.text = graphItem.shows.toString()
                boostedLike.text = graphItem.likes.toString()
            }

            averageV += graphItem.shows
            averageL += graphItem.likes
        }

        // Both lines start flat at zero before the animated update below
        list.add(views)
        list.add(views)

        // Each sum is divided by the item count, with the boost item included. For example, shows
        // 10, 20, 60 with 60 boosted gives 90 / 3 = 30.
        averageV /= graph!!.size
        averageL /= graph!!.size
        averageView.text = averageV.roundToInt().toString()
        averageLike.text = averageL.roundToInt().toString()

        // The multiplier is the boosted count read back from its label divided by the average, and
        // never less than 1. In the example above, 60 / 30 = 2.0; a boosted 12 against 30 gives
        // 0.4, shown as 1. A zero average shows 1.
        viewsX.text = String.format(
            getString(R.string.boost_result_views),
            if (averageV > 0f) max(1f, boostedView.text.toString().toInt() / averageV) else 1f
        )
        likesX.text = String.format(
            getString(R.string.boost_result_likes),
            if (averageL > 0f) max(1f, boostedLike.text.toString().toInt() / averageL) else 1f
        )

        lineView.setBottomTextList(points)
        lineView.setDataList(list)

        // Waits 600 ms, fades the chart in, waits 500 ms more, and then replaces the two flat zero
        // series with the real shows and likes.
        coroutineScope.launch {
            delay(600)
            lineView.alphaShowAnim()
            delay(500)

            // The lists given to `setDataList` earlier are cleared and refilled in place before
            // being passed again.
            views.clear()
            likes.clear()

            graph!!.forEach {
                views.add(it.shows)
                likes.add(it.likes)
            }

            list.clear()
            list.add(views)
            list.add(likes)
            lineView.setDataList(list)
        }
    }

    /**
     * Copies `action.to` into `action.from` and redraws the card only when `to` is set; otherwise
     * nothing happens.
     */
    internal fun updateItemAction(pos: Int) {
        if (users!![pos].action?.to != null) {
            users!![pos].action?.from = users!![pos].action?.to
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Redraws only on the first change from 0 to 1, so tapping a card that is already read causes
     * no extra redraw.
     */
    internal fun updateItemRead(pos: Int) {
        if (users!![pos].read == 0) {
            users!![pos].read = 1
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * The callback runs before this fragment is popped off the back stack.
     */
    private fun boostAgain() {
        mTrackService.trackEvent("click_boostAgain").enqueue(Interactor.mDefaultCallback)

        if (::boostMore.isInitialized) boostMore.invoke()
        fragmentManager?.popBackStack()
    }

    companion object {
        /**
         * The same string as the pageview event. It is passed as the source context to every route
         * opened from a card.
         */
        private const val PAGE_VIEW = "pageview_boostResult"

        /**
         * The graph and users go into the bundle under the keys the lazy properties read, with the
         * optional context under "ctx". `boostMore` is set directly on the instance.
         */
        fun newInstance(
            graph: ArrayList<BoostResponse.GraphItem>?,
            users: ArrayList<Center>?,
            pageviewContext: String? = null,
            boostMore: () -> Unit
        ): BoostResultFragment {
            val args = Bundle()
            args.putString(
                "ctx",
                pageviewContext
            )
            args.putParcelableArrayList("users", users)
            args.putParcelableArrayList("graph", graph)

            val fragment = BoostResultFragment()
            fragment.boostMore = boostMore
            fragment.arguments = args
            return fragment
        }
    }
}
