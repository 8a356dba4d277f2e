/*
 * Closed set of UI states for the finder screen; only ShowInfoToast and OnCardShown carry data, a
 * string resource id and the shown card.
 */
package com.welvonor.app.finder

import com.welvonor.app.data.model.pojo.finder.Card

sealed class FinderUIState {
    class ShowInfoToast(val stringRes: Int) : FinderUIState()
    object SwipeTutorial : FinderUIState()
    object SwipeTutorialClosed : FinderUIState()
    object Liked : FinderUIState()
    object NoConnection : FinderUIState()
    class OnCardShown(val card: Card) : FinderUIState()
}
