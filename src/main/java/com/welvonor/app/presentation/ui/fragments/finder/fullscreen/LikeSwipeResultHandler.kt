package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.util.Result
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LikeSwipeResultHandler(private val presenter: FullScreenFinderPresenter) :
    Function2<Int, Result<PromoOffer>, Unit> {

    override fun invoke(feature: Int, result: Result<PromoOffer>) {
        presenter.launch(Dispatchers.Main) {
            // Rewind to the right while the flashback is unlocked, then restore the previous direction
            val visibleRollbackDir = presenter.layoutManager.rewindDirection
            presenter.layoutManager.rewindDirection = Direction.Right
            // The unlock and the promo run on the main thread, as do the direction change and
            // the delay.
            presenter.unlockFlashbackDependsOnPrevCard()
            // Waits a third of the rewind animation, e.g. 900 gives 300 ms, before restoring the
            // direction.
            delay(presenter.layoutManager.rewindAnimationDuration.toLong() / 3)
            presenter.layoutManager.rewindDirection = visibleRollbackDir
            // A failed result still unlocks; only the promo needs success and a router.
            if (result.isSuccess) presenter.let { presenter ->
                presenter.router?.let {
                    presenter.promoFactory.showPromo(
                        it,
                        feature,
                        presenter.pageView,
                        result.getOrNull(),
                        null,
                        null
                    )
                }
            }
        }
    }
}
