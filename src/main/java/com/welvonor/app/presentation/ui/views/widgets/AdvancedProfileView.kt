/*
 * Draws a title and a description below it as StaticLayouts without child views. The layouts come
 * from one process-wide LRU cache keyed by text. onMeasure pushes the measured width into the
 * cache, and setPadding pushes the right padding. A change to either evicts the affected layouts
 * so they are rebuilt at the new geometry. setViewData must run before measure and draw, because
 * both dereference the layouts with !!. The two paints are statics that the first instance
 * creates.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.collection.LruCache
import androidx.core.content.res.ResourcesCompat
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ui.dpToPx

@SuppressLint("ViewConstructor")
class AdvancedProfileView : View {
    /**
     * Seeds the shared cache width before any measure, so layouts requested early are built at
     * this width instead of 0. This changes the width for every instance.
     */
    constructor(viewStartWidth: Int = 0, context: Context) : super(context) {
        LayoutCache.INSTANCE.changeWidth(viewStartWidth)
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Null until setViewData runs.
     */
    private var titleLayout: StaticLayout? = null
    private var descriptionLayout: StaticLayout? = null

    /**
     * Paints are created with the first instance's context only; later instances reuse them
     * unchanged.
     */
    private fun init() {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        if (titlePaint == null) {
            titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#686868")
                typeface = ResourcesCompat.getFont(context, R.font.roboto)
                textSize = sp(context, 14f)
            }
        }
        if (descriptionPaint == null) {
            descriptionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#212121")
                typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
                textSize = sp(context, 17f)
            }
        }
    }

    /**
     * The right padding is cache-wide, so changing it evicts every view's description layouts.
     * requestLayout lets the height pick up the new padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        LayoutCache.INSTANCE.changePaddingRight(right)
        requestLayout()
    }

    /**
     * The width is the spec size whatever the mode. As an example, a title of 40px, a 12px gap, a
     * description of 50px and padding of 16 and 16 give a height of 134.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = titleLayout!!.height + dpToPx(context, 4f) + descriptionLayout!!.height + paddingBottom + paddingTop
        Logger.logD("INSTANCE", "onMeasure, $width")
        // This may evict the cache, but the layouts this view already holds keep the old width
        // until setViewData runs again.
        LayoutCache.INSTANCE.changeWidth(width)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The title is drawn at the padded origin, then the canvas moves down by the title height
        // plus the gap for the description. restore undoes every translation.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        titleLayout!!.draw(canvas)
        canvas.translate(0f, titleLayout!!.height.toFloat() + dpToPx(context, 4f))
        descriptionLayout!!.draw(canvas)
        canvas.translate(0f, titleLayout!!.height.toFloat() + descriptionLayout!!.height.toFloat())
        canvas.restore()
    }

    /**
     * A null value shows an empty description. Layouts are built at whatever width the cache holds
     * at call time.
     */
    fun setViewData(key: String, value: String?) {
        titleLayout = LayoutCache.INSTANCE.titleLayoutFor(key)
        descriptionLayout = LayoutCache.INSTANCE.descriptionLayoutFor(value ?: "")
        requestLayout()
        invalidate()
    }


    @SuppressLint("RestrictedApi")
    private enum class LayoutCache {
        INSTANCE;

        /**
         * Holds up to 100 layouts, each counting as 1. On a miss, get calls create to build the
         * layout and store it.
         */
        private var descriptionCache: LruCache<CharSequence, StaticLayout> = object : LruCache<CharSequence, StaticLayout>(100) {
            override fun create(key: CharSequence): StaticLayout {
                var monsterLayout = StaticLayout(key, descriptionPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                // Shrink a single-line text that overflows the available width so it fits
                if (width - paddingRight < descriptionPaint!!.measureText(key.toString()) && monsterLayout.lineCount == 1) {
                    val widthPx = width - paddingRight
                    // With 300px available and text measuring 400px at a size of 51px, the size
                    // becomes 300/400*51, which is 38.25px.
                    val maxSize = getFitTextSize(descriptionPaint!!, widthPx.toFloat(), key.toString())
                    // A separate paint keeps the shared descriptionPaint at its normal size.
                    var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    textPaint.color = descriptionPaint!!.color
                    textPaint.typeface = descriptionPaint!!.typeface
                    textPaint.textSize = maxSize
                    monsterLayout = StaticLayout(key, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                }
                return monsterLayout
            }
        }

        private var titleCache: LruCache<CharSequence, StaticLayout> = object : LruCache<CharSequence, StaticLayout>(100) {
            override fun create(key: CharSequence): StaticLayout {
                // The title is cut with an end ellipsis to the width, so it stays on one line.
                val text = TextUtils.ellipsize(key, titlePaint, width.toFloat(), TextUtils.TruncateAt.END)
                return StaticLayout(text, titlePaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true)
            }
        }

        /**
         * Repeated values are ignored. A new width evicts both caches, since both kinds of layout
         * depend on it.
         */
        private var width = 0
            set(value) {
                if (field != value) {
                    Logger.logD(this@LayoutCache.name, "width = $value")
                    titleCache.evictAll()
                    descriptionCache.evictAll()
                    field = value
                }
            }

        /**
         * Only description shrinking reads the right padding, so only that cache is cleared.
         */
        private var paddingRight = 0
            set(value) {
                if (field != value) {
                    Logger.logD(this@LayoutCache.name, "paddingRight = $value")
                    descriptionCache.evictAll()
                    field = value
                }
            }

        /**
         * Scales the size linearly, assuming rendered width grows in proportion to text size.
         */
        fun getFitTextSize(paint: TextPaint, widthPx: Float, text: String): Float {
            return (widthPx / paint.measureText(text)) * paint.textSize
        }

        fun changeWidth(width: Int) {
            this.width = width
        }

        fun changePaddingRight(paddingRight: Int) {
            this.paddingRight = paddingRight
        }

        /**
         * A miss builds and stores the layout through the cache's create.
         */
        fun titleLayoutFor(text: CharSequence): StaticLayout {
            return titleCache[text]!!
        }

        fun descriptionLayoutFor(text: CharSequence): StaticLayout {
            return descriptionCache[text]!!
        }
    }

    companion object {
        private val TAG = AdvancedProfileView::class.java.simpleName
        /**
         * Converts sp to pixels with the display metrics, so the result follows the user's font
         * scale.
         */
        private fun sp(context: Context, sp: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
        }

        /**
         * Shared by all instances and set once, on the first init.
         */
        private var titlePaint: TextPaint? = null
        private var descriptionPaint: TextPaint? = null
    }
}
