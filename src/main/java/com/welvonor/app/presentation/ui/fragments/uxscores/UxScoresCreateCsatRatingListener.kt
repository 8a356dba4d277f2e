/*
 * Rating listener for the CSAT screen that writes the chosen rating into the shared selectedItem
 * holder and switches the Continue button through continueBtnState.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import kotlin.jvm.internal.Ref
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class UxScoresCreateCsatRatingListener(
  private val view: UxScoresView, private val onCloseClick: () -> kotlin.Unit,
  private val screen: UxScoresResponse.UxScoresScreen, private val selectedItem: Ref.ObjectRef<kotlin.Any?>,
  private val continueBtnState: (state: Boolean) -> kotlin.Unit, private val continueBtn: Ref.ObjectRef<kotlin.Any?>,
  private val testId: kotlin.Int
) :
    MaterialRatingBar.OnRatingChangeListener {
  override fun onRatingChanged(ratingBar: MaterialRatingBar?, rating: kotlin.Float) {
    // A rating of 0 means no choice: Continue is disabled and selectedItem keeps its last value,
    // e.g. 4.5 is stored as a Float and enables Continue.
    rating.takeIf { it != 0f }?.let {
      selectedItem.element = it
      continueBtnState(true)
    } ?: continueBtnState(false)
  }
}
