/*
 * A CardView that sends its touches to a PopUpViewTouchHelper made in the constructor and sits at
 * an 8dp elevation, converted to pixels. The setters and close() only pass their arguments on to
 * that helper, so the card's close and touch callbacks are stored there.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import org.jetbrains.anko.dip

class ClickableCardView : CardView {
    private val touchListener: PopUpViewTouchHelper

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        touchListener = PopUpViewTouchHelper(context, this)
        // As the touch listener, the helper sees each touch on the card before the view handles
        // it.
        setOnTouchListener(touchListener)
        ViewCompat.setElevation(this, getContext().dip(8).toFloat())
    }

    fun setCloseListener(listener: ((Boolean) -> Unit)) {
        touchListener.closeListener = listener
    }

    fun setTouchEventsObserver(observer: ((Boolean) -> Unit)) {
        touchListener.touchObserver = observer
    }

    fun close() {
        touchListener.close(false)
    }
}
