/*
 * Supplies the card stack's swipe animation that moves a card downward over 500 ms, built anew on
 * each call.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

internal object BottomSwipeAnimationProvider : Function0<SwipeAnimationSetting> {

    override fun invoke() = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Bottom)
        .setDuration(500)
        .build()
}
