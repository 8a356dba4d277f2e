package com.welvonor.app.presentation.ui.activities.filters.widget

import android.content.Context

import com.welvonor.app.data.util.dataFetcher.cache.impl.CombinedMediaCache

import org.jetbrains.anko._FrameLayout

/**
 * Abstract frame-layout contract for one selectable answer tile. It covers the caption, media,
 * checked and disabled states, per-corner rounding, an optional scale effect and a replaceable
 * check icon.
 */
abstract class BaseFilterItemView(ctx: Context) : _FrameLayout(ctx) {
    abstract fun setScaleEnabled(enabled: Boolean)
    abstract fun isScaleEnabled(): Boolean

    abstract fun setText(text: String?)
    abstract fun setMedia(media: CombinedMediaCache.CombinedResult)
    abstract fun setChecked(isChecked: Boolean)
    abstract fun setCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean)
    abstract fun isChecked(): Boolean
    abstract fun setDisabled(disabled: Boolean)
    abstract fun overrideCheckImageResId(resId: Int)
}
