package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The finder's rollback button. Its state says whether there is a card to bring back: ACTIVE (34)
 * shows it fully, INACTIVE (51) dims it, NONE (0) leaves it as it is.
 */
class RollBackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(NONE, ACTIVE, INACTIVE)
    annotation class RollbackState

    @RollbackState
    var currentState: Int = INACTIVE
        private set

    fun changeState(@RollbackState state: Int) {
        currentState = state
        when (state) {
            ACTIVE -> animate().alpha(1f).setDuration(150).start()
            INACTIVE -> animate().alpha(0.5f).setDuration(150).start()
        }
    }

    fun changeUiVisibility(isVisible: Boolean) {
        animate().scaleX(if (isVisible) 1f else 0f).scaleY(if (isVisible) 1f else 0f).setDuration(150).start()
    }

    companion object {
        const val NONE = 0
        const val ACTIVE = 34
        const val INACTIVE = 51
    }
}
