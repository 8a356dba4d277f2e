/*
 * Click handler for a card's compatibility button that hands the card and compatibility to the
 * view holder's event listener along with a quiz listener, then stops the progress bar pulse and
 * hides the tooltip.
 */
package com.welvonor.app.finder

import android.view.View
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.utils.ui.gone

internal class CompatibilityClickListener constructor(
    private val compatibility: UserCard.Compatibility,
    private val vh: FinderAdapter.UserCardVH,
    private val card: UserCard
) : View.OnClickListener {

    override fun onClick(it: View) {
        vh.eventListener.onCompatibilityButtonClick(card, compatibility, object : CompatQuizFragment.QuizListener {
            override fun onQuizUpdate(progress: Int?, maxProgress: Int?, flag: Boolean?) {
                // Null progress leaves the bar unchanged; maxProgress and flag are not used here.
                progress?.let {
                    vh.compatQuizProgressBar.progress = it
                }
            }
        })
        vh.compatQuizProgressBar.setPuls(false)
        vh.vgTooltip.gone()
    }
}
