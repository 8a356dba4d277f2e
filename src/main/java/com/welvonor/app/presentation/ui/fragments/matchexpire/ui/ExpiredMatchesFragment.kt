/*
 * Shows expired matches as a two-column grid under a back button, with the layout built in code
 * using Anko. When the view is created, the presenter receives the hosting activity as its router,
 * attaches this fragment and fetches the first page. Later pages are requested as the list scrolls
 * toward its end, and each page arrives through onItemsLoaded and is appended to the adapter. Back
 * clicks and profile taps are passed to the presenter, which is detached when the view is
 * destroyed.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesView
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager

import javax.inject.Inject

import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.margin
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.verticalLayout

class ExpiredMatchesFragment: BaseFragment(), ExpiredMatchesView,
        ExpiredMatchesAdapter.EventListener {

    /**
     * The presenter is lateinit, so it must be injected before onViewCreated, which uses it at
     * once; reading it earlier throws.
     */
    @Inject lateinit var presenter: ExpiredMatchesPresenter

    /**
     * The adapter belongs to the fragment rather than the view, so its items outlive a destroyed
     * and recreated view. The fragment itself receives the adapter's click events.
     */
    private var expiredMatchesAdapter = ExpiredMatchesAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return UI{

            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                isFocusable = true
                // A clickable root consumes touches on empty space, so those touches do not reach
                // views behind this screen.
                isClickable = true
                backgroundColor = colorRes(R.color.white)

                imageButton {
                    tag = "ibBack"
                    backgroundResource = getSelectableItemBackgroundBorderlessResource()
                    imageResource = R.drawable.ic_arrow_back_black_24dp
                    setPadding(24, 24, 24, 24)

                    onClick {
                        presenter.clickBack()
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    gravity = gravityLeft or gravityTop
                    margin = dip(8)
                }

                recyclerView {
                    setHasFixedSize(false)
                    addItemDecoration(ExpiredMatchesItemDecorator())
                    adapter = expiredMatchesAdapter
                    val mLayoutManager = WrapContentGridLayoutManager(context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Title items take the full row
                                val recyclerAdapter = adapter
                                // The adapter is read on each call. View type 0 spans both columns
                                // and any other type spans one, so a title followed by two cards
                                // shows as a full-width title above two side-by-side cards. If the
                                // adapter is of another type, every item takes one column.
                                return if (recyclerAdapter is ExpiredMatchesAdapter && recyclerAdapter.getItemViewType(position) == 0) 2 else 1
                            }
                        }
                    }
                    layoutManager = mLayoutManager

                    addOnScrollListener(object : EndlessRecyclerViewScrollListener(mLayoutManager) {

                        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                            // The page number and item count are ignored; what the next fetch
                            // loads is left to the presenter.
                            presenter.fetchMore()
                        }
                    })
                }.lparams(matchParent, matchParent)
            }

        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives the presenter null if the activity is not a Router. The router and
        // view are set before fetch so that results have somewhere to go.
        presenter.setRouter(activity as? Router)
        presenter.attachView(this)
        presenter.fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling into a view that no longer exists.
        presenter.detachView()
    }

    override fun onCloseClick(): Boolean {
        // Asks the presenter to go back, then returns true to report the close as handled.
        return true.apply {
            presenter.clickBack()
        }
    }

    override fun onItemsLoaded(expiredMatches: ArrayList<UserMatchExpireDTO>) {
        // Pages are appended rather than replaced, so items build up in load order;
        // notifyDataSetChanged then rebinds the whole list.
        expiredMatchesAdapter.items.addAll(expiredMatches)
        expiredMatchesAdapter.notifyDataSetChanged()
    }

    override fun onClickExpiredMatchProfile(user: User) {
        presenter.extendExpiredMatch(user)
    }

    companion object {

        fun newInstance(): ExpiredMatchesFragment {
            return ExpiredMatchesFragment()
        }
    }
}
