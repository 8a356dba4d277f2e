/*
 * Applies a notification-center response to the presenter's list in one of three modes. A
 * pull-to-refresh replaces the adapter's data, and a first load fills items and hands the adapter
 * to the view. A load-more appends a page and notifies only the inserted range. Every view call
 * waits until both the view and router are attached, but some branches change the list or adapter
 * even when they are not.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse

import timber.log.Timber

internal suspend fun CenterPresenter.handleCenterResponse(onMore: Boolean, model: CenterResponse) {
    if (!onMore) {
        if (isRefresh) {
            Timber.d("Center on refresh")
            val executeNotFoundBlock = {
                if (isViewAttached && isRouterAttached) {
                    mvpView?.updateRecycleFrozen(false)
                    items.clear()
                    mvpView?.showEmpty()
                    mCenterAdapter.notifyDataSetChanged()
                    mvpView?.updateLoading(false)
                    mvpView?.updateIsRefreshing(false)
                }
            }

            // Nothing to show: no events and no new story reactions
            if (model.items.isEmpty() && (model.newReactions == null || model.newReactions?.users?.isEmpty() == true && model.newReactions?.count == 0)) {
                executeNotFoundBlock.invoke()
                return
            }

            mvpView?.hideEmpty()
            val refreshData = generateCenterModel(model, onMore)
            mCenterAdapter.refreshData(refreshData)
            if (isViewAttached && isRouterAttached) {
                mvpView?.resetEndlessScrollListener()
                mvpView?.updateLoading(false)

                mvpView?.updateIsRefreshing(false)
            }
        } else {
            Timber.d("Center on data load")
            items.clear()
            val executeEmptyBlock = {
                if (isViewAttached && isRouterAttached) {
                    mvpView?.showEmpty(mCenterAdapter)
                }
            }

            if (model.items.isEmpty() && (model.newReactions == null || model.newReactions?.users?.isEmpty() == true && model.newReactions?.count == 0)) {
                executeEmptyBlock.invoke()
                return
            }
            val loadedData = generateCenterModel(model, onMore)
            items.addAll(loadedData)
            if (isViewAttached && isRouterAttached) {
                mvpView?.onDataLoaded(mCenterAdapter)
                mvpView?.updateLoading(false)
            }
        }

    } else {
        Timber.d("Center on load more")
        // Load-more checks only items, so a page carrying just reactions adds nothing.
        if (model.items.isEmpty()) return
        val loadMoreData = generateCenterModel(model, onMore)
        items.addAll(loadMoreData)
        if (isViewAttached && isRouterAttached) {
            // The inserted range starts at the old size: 20 items plus a 10-item page gives size
            // 30, start 20, count 10.
            mCenterAdapter.notifyItemRangeInserted(
                items.size - loadMoreData.size,
                loadMoreData.size
            )
            mvpView?.updateRecycleFrozen(false)
            mvpView?.updateLoading(false)
        }
    }
}
