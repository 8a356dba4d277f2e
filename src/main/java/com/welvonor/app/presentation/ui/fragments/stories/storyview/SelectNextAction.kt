/*
 * Advances the story viewer once the item at adapterPosition is done. If a later item exists, the
 * view shows it. At the last item, a holder item flagged isLastHotStory leads to hot stories: VIP
 * owners go there directly, and others first see a promo whose trial listener opens them on
 * subscribe or purchase. Any other last item clears the fragment stack. A position past the end,
 * or a null holder item, does nothing.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.os.Handler
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment

class SelectNextAction(
    private val presenter: StoryViewPresenter,
    private val adapterPosition: Int,
    private val vh: StoryViewRecyclerAdapter.VideoItemMultipleVH
) : () -> Unit {
    override fun invoke() {
        // Example: with storyList size 3 and adapterPosition 1, index 2 is shown. At
        // adapterPosition 2 the sum equals the size, and the last-item branch runs.
        if (adapterPosition + 1 < presenter.storyList.size) {
            presenter.mvpView.showStory(adapterPosition + 1)
        } else if (adapterPosition + 1 == presenter.storyList.size) {
            vh.item?.let { item ->
                if (item.isLastHotStory) {
                    // The hot-stories flow runs only when router is not null. Otherwise this
                    // branch does nothing.
                    presenter.router?.let { router ->
                        val openHotStories: () -> Unit = {
                            val list = arrayListOf<StoryResponse.Story>()
                            presenter.storyList.forEach {
                                when (it) {
                                    is StoryResponse.Stories -> {
                                        list.addAll(it.stories)
                                    }
                                }
                            }
                            val response = HotStoryResponse(HotStoryResponse.HotStoriesList(list))
                            presenter.router.stackFragment(
                                HotStoriesFragment.newInstance(response) {
                                    vh.showOthersInfo(false)
                                }, true
                            )
                        }
                        // The others-info block is shown before either route is taken. The opened
                        // fragment's closure hides it again.
                        vh.showOthersInfo(true)
                        val ownerUser = presenter.interactor.ownerUser
                        // VIP users go straight to hot stories, others see a promo first
                        if (ownerUser != null && ownerUser.isVip) {
                            openHotStories.invoke()
                        } else {
                            // This listener handles subscribe, purchase and cancel. Cancel clears
                            // the stack 150 ms later on the current thread's Looper.
                            val originalSubscriptionListener =
                                object : OnTrialListener {
                                    override fun onSuccessSubscribe() {
                                        openHotStories.invoke()
                                    }

                                    override fun onSuccessPurchase() {
                                        onSuccessSubscribe()
                                    }

                                    override fun onCancelClick() {
                                        Handler().postDelayed({
                                            presenter.router?.clearStackFragment()
                                        }, 150)
                                    }
                                }
                            // The promo is shown on the same router, tagged with the analytic
                            // screen name, and reports its outcome to the listener above.
                            presenter.promoFactory.showPromo(
                                router,
                                37,
                                presenter.interactor.analytic.screenName,
                                onTrialListener = originalSubscriptionListener
                            )
                        }
                    }
                } else {
                    presenter.router.clearStackFragment()
                }
            }
        }
    }
}
