/*
 * Provides the shared base for the center tab fragments: it inflates one tab layout, wires the
 * RecyclerView, pull-to-refresh, skeleton placeholder and empty view, and leaves data loading to
 * subclasses through the abstract members. Subclasses supply the layout manager, skeleton layout
 * and count, screen type, refresh and empty-button handlers. On each lifecycle resume the skeleton
 * is shown only while no adapter is attached, and hideSkeletonLoading swaps it for the real
 * adapter and stops the refresh spinner. onDestroyView detaches the layout manager, adapter and
 * scroll listeners so the same layoutManager instance can be attached again when the view is
 * recreated.
 */
package com.welvonor.app.presentation.ui.fragments.center.common

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.CenterRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton

import javax.inject.Inject

abstract class CommonCenterFragment : BaseFragment() {

    @Inject
    lateinit var funnelResponse: FunnelResponse

    var isRefresh = false
    /**
     * Starts true and is set true again on every swipe refresh; this class never sets it back to
     * false.
     */
    var isLoading = true
    var scrolledY: Int = 0

    private lateinit var emptyView: View
    private lateinit var emptyTitle: TextView
    private lateinit var emptyText: TextView
    private lateinit var mEmptyBtn: Button

    lateinit var mRefresh: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null


    private lateinit var recyclerSkeleton: RecyclerSkeleton

    abstract val skeletonItemCount: Int

    abstract val skeletonLId: Int

    abstract val counter: Int

    abstract val screenType: CenterScreenType

    /**
     * The same instance is given to the skeleton, assigned to the RecyclerView and cleared from it
     * in onDestroyView, because RecyclerView allows a layout manager on only one view at a time.
     */
    abstract val layoutManager: RecyclerView.LayoutManager

    /**
     * ALL has a null type, so getStringType falls through to the else branch for it.
     */
    enum class CenterScreenType(val type: Int?) {
        ALL(null), LIKES(1), MATCHES(2), VISITS(3), MY_LIKES(4);

        fun getStringType(): String = when (type) {
            1 -> "like"
            2 -> "mutual"
            3 -> "visitor"
            4 -> "liked"
            else -> ""
        }
    }

    abstract fun onRefresh()

    abstract fun onEmptyClick()

    abstract fun setVisibility(isVisible: Boolean)

    abstract fun tabName(appContext: Context): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_center_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler)
        emptyView = view.findViewById(R.id.emptyView)
        mRefresh = view.findViewById(com.welvonor.app.huawei.R.id.refresh)

        mEmptyBtn = view.findViewById(R.id.button2)
        emptyTitle = view.findViewById(R.id.empty_title)
        emptyText = view.findViewById(R.id.empty_text)

        // The skeleton is built with the same layout manager as the real list, so placeholder rows
        // are laid out like real items.
        recyclerSkeleton = mRecyclerView.getSkeleton(layoutManager, skeletonLId).apply {
            skeletonItemsCount = skeletonItemCount
        }

        mRecyclerView.layoutManager = layoutManager
        // Only non-ALL tabs get the card decoration, which sizes two-column cards.
        if (screenType != CenterScreenType.ALL) {
            mRecyclerView.addItemDecoration(CardEventsItemDecoration())
        }
        layoutManager.isItemPrefetchEnabled = true
        mRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        // A swipe marks the fragment as loading before the subclass reloads; the spinner is
        // stopped later by hideRefresh.
        mRefresh.setOnRefreshListener {
            isLoading = true
            onRefresh()
        }
        mEmptyBtn.setOnClickListener { onEmptyClick() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideRefresh()
        // Dropping the cache, layout manager and adapter releases the views and the adapter held
        // by the RecyclerView once the fragment's view is gone.
        mRecyclerView.setItemViewCacheSize(0)
        mRecyclerView.layoutManager = null
        mRecyclerView.adapter = null
        mRecyclerView.clearOnScrollListeners()
    }

    /**
     * Skipped once an adapter is attached, so a resume after data has loaded does not cover the
     * list with placeholders.
     */
    fun showSkeletonLoading() {
        if (mRecyclerView.adapter == null) {
            recyclerSkeleton.show()
        }
    }

    /**
     * The real adapter is passed to the skeleton, which puts it in place of the placeholder
     * content.
     */
    fun hideSkeletonLoading(adapter: RecyclerView.Adapter<*>) {
        hideRefresh()
        recyclerSkeleton.hide(adapter)
    }

    /**
     * Texts are chosen only while the fragment is added, because getString and the helpers need a
     * context, but the empty view is shown in either case.
     */
    fun showEmptyState() {
        if (isAdded) {
            when {
                // The boost wording is used when boostPlace matches EVENTS or BOTH, ignoring case.
                BoostPlace.EVENTS.place.equals(
                    funnelResponse.boostPlace,
                    ignoreCase = true
                ) || BoostPlace.BOTH.place.equals(funnelResponse.boostPlace, ignoreCase = true) -> {
                    emptyTitle.text = getString(R.string.events_empty_boost_title)
                    mDatabaseHelper.getOwnerUser()?.lookingForGenderType?.let { lookingForGenderType ->
                        val genderStr = when (lookingForGenderType) {
                            Gender.MALE -> "female"
                            Gender.FEMALE -> "male"
                            else -> "other"
                        }

                        // The realFinder funnel setting picks the split versions of both the text
                        // and the button label.
                        if (mPreferencesHelper.funnelSettings.realFinder) {
                            emptyText.text = mLocaleHelper.formatIcuString(
                                R.string.events_empty_boost_text_split_icu,
                                "gender",
                                genderStr
                            ) + " \uD83D\uDE09"
                            mEmptyBtn.text = getString(R.string.events_bottom_btn_title_split)
                        } else {
                            emptyText.text = mLocaleHelper.formatIcuString(
                                R.string.events_empty_boost_text_icu,
                                "gender",
                                genderStr
                            ) + " \uD83D\uDE09"
                            mEmptyBtn.text = getString(R.string.events_bottom_btn_title)
                        }
                    } ?: run {
                        emptyTitle.gone()
                        mEmptyBtn.gone()
                        emptyText.text = "${getString(R.string.events_empty_text)} \uD83D\uDE09"
                    }
                }
                else -> {
                    emptyText.text = "${getString(R.string.events_empty_text)} \uD83D\uDE09"
                }
            }
        }

        emptyView.visible()
    }

    fun hideEmptyState() {
        emptyView.gone()
    }


    /**
     * Also unfreezes the RecyclerView layout, but only when a refresh was in progress.
     */
    fun hideRefresh() {
        if (mRefresh.isRefreshing) {
            mRefresh.isRefreshing = false
            mRecyclerView.isLayoutFrozen = false
        }
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        setVisibility(false)
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        setVisibility(true)
        showSkeletonLoading()
    }

    /**
     * Lets callers check before touching mRecyclerView, since reading a lateinit property before
     * onViewCreated throws.
     */
    fun isRecyclerViewInitialized(): Boolean = ::mRecyclerView.isInitialized

    fun isFunnelResponseInitialized(): Boolean =
        ::funnelResponse.isInitialized

    /**
     * Binds a Glide request manager tied to this fragment's lifecycle, only if the adapter has
     * none yet; other adapter types are left unchanged.
     */
    internal fun addGlideToAdapter(adapter: RecyclerView.Adapter<*>) {
        when (adapter) {
            is CenterRecyclerAdapter -> {
                if (adapter.glide == null) {
                    adapter.glide = Glide.with(this)
                }
            }
            is CenterCardRecyclerAdapter -> {
                if (adapter.glide == null) {
                    adapter.glide = Glide.with(this)
                }
            }
        }
    }

    /**
     * Also sets card sizes, by changing the item's layout params inside the offset pass.
     */
    class CardEventsItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            view.layoutParams?.let { lp ->
                if (lp is GridLayoutManager.LayoutParams) {
                    parent.findContainingViewHolder(view)?.let { viewHolder ->
                        if (viewHolder is CenterCardRecyclerAdapter.HeadViewHolder && viewHolder.adapterPosition > 0) {
                            outRect.top = parent.context.dpToPx(16.0f)
                        }
                        if (viewHolder is CenterCardRecyclerAdapter.ItemViewHolder) {
                            // The outer edge of each column gets 8dp and the inner edge 4dp, so
                            // the gap between columns is 8dp; span indexes other than 0 and 1 get
                            // no side insets.
                            when (lp.spanIndex) {
                                0 -> {
                                    outRect.left = parent.context.dpToPx(8.0f)
                                    outRect.right = parent.context.dpToPx(4.0f)
                                }
                                1 -> {
                                    outRect.left = parent.context.dpToPx(4.0f)
                                    outRect.right = parent.context.dpToPx(8.0f)
                                }
                            }
                            outRect.top = parent.context.dpToPx(8f)
                            // Half the screen width minus the side insets gives the card width,
                            // and the height is 1.6 times that, e.g. on a 1080px screen at 3x
                            // density: 540 - (12 + 24) = 504px wide and 806px tall.
                            val itemWidth = parent.context.screenWidthPx() / 2 - (outRect.right + outRect.left)
                            view.layoutParams?.apply {
                                width = itemWidth
                                height = (itemWidth * 1.6f).toInt()
                            }
                        }
                    }
                }
            }
        }
    }
}
