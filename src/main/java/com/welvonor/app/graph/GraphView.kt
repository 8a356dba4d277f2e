/*
 * Draws a line chart: evenly spaced vertical dividers with a text label under each, and for every
 * graph item a run of dots joined by lines. Assigning a graph requests layout, and each layout
 * change recomputes divider and label positions first, then dot positions, which read both divider
 * lists by index, so that order must hold. The results live in the view's coordinate lists and in
 * each item's dotsCoordinates, which onDraw only reads. Label text is laid out once per label and
 * kept in an LRU cache that reads the paint stored on the label.
 */
package com.welvonor.app.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.collection.LruCache
import com.welvonor.app.graph.contract.Graph
import com.welvonor.app.graph.contract.GraphDot
import com.welvonor.app.graph.contract.GraphItem
import com.welvonor.app.graph.contract.GraphLabel
import kotlin.math.absoluteValue

class GraphView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    deffStyle: Int = 0
) : View(context, attributeSet, deffStyle), View.OnLayoutChangeListener {


    companion object {
        private const val GRAPH_THRESHOLD = 150
        const val MIN_ITEMS_COUNT = 7
    }

    init {
        addOnLayoutChangeListener(this)
    }

    /**
     * The new graph is laid out through the layout pass that requestLayout starts, which reaches
     * onLayoutChange and recomputes every coordinate.
     */
    var graph: Graph = Graph()
        set(value) {
            field = value
            requestLayout()
        }

    private val primaryDotPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val secondaryDotPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val centralDotPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE } }
    private val linePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val dividerLinePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val LABEL_MARGIN: Float = dip(8).toFloat()
    private val INNER_PADDING: Float = dip(16).toFloat()
    private val INNER_TOP_PADDING: Float = dip(6).toFloat()
    private val INNER_BOTTOM_GRAPH_PADDING: Float = dip(4).toFloat()


    /**
     * Holds the largest dot value of the current graph, and 100 when there are no dots; dot
     * heights are scaled against it.
     */
    private var maxGraphValue: Int = 100

    private var shouldDrawDividers = true

    /**
     * Each pair is a divider's x and the y where it stops; index i belongs to label i.
     */
    private val dividersCoordinates = ArrayList<Pair<Float, Float>>()

    /**
     * Each pair is the canvas offset where label i is drawn; its x equals the divider x.
     */
    private val labelCoordinates = ArrayList<Pair<Float, Float>>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes whatever their mode, so wrap_content fills the space the parent
        // offers.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }


    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        calculateDividersAndLabels()
        calculateDotsAndLines()
    }

    /**
     * Keeps up to 100 layouts keyed by label; create ellipsizes to the view's current width and
     * uses label.textPaint, which must be set before the first lookup. An entry is reused until
     * evicted.
     */
    private val labelCache = object : LruCache<GraphLabel, StaticLayout>(100) {
        override fun create(label: GraphLabel): StaticLayout? {
            val labelText = TextUtils.ellipsize(label.text, label.textPaint, width.toFloat(), TextUtils.TruncateAt.END)
            return StaticLayout(labelText, label.textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, true)
        }
    }

    private fun calculateDividersAndLabels() {

        // Spreads the inner width over the gaps between labels, e.g. width 1000 px, padding 32 px,
        // 7 labels gives (1000 - 64) / 6 = 156 px per gap.
        val availableSpace = (width - INNER_PADDING - INNER_PADDING) / (graph.labels.size - 1)


        dividersCoordinates.clear()
        labelCoordinates.clear()


        val labels = graph.labels
        // A fresh paint is stored on each label before the cache lookup so a new entry is built
        // with it; a label already cached keeps its older layout.
        val allLabelsHeight = labels.map { label ->
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = graph.labelSize
                color = if (label.isHighLighted) graph.highlightedLabelColor else graph.labelColor
                textAlign = Paint.Align.CENTER
                typeface = graph.labelFont
            }.let {
                label.textPaint = it
                labelCache[label]?.height ?: 0
            }
        }
        // Zero when there are no labels, so dividers then reach height minus the margin.
        val maxLabelHeight = allLabelsHeight.maxOrNull() ?: 0
        //x,y coordinates
        for (labelPosition in graph.labels.indices) {
            labelPosition.let { position ->
                val label = graph.labels[position]
                //dividers end above the tallest label
                val dividerBottomedY = height - (maxLabelHeight + LABEL_MARGIN)
                val dividerX: Float
                if (position != 0) {
                    // With the figures above, position 3 lands at 3 * 156 + 32 = 500 px.
                    dividerX = labelPosition * availableSpace + INNER_PADDING
                } else {
                    // With a single label the gap is infinite and 0 times it would be NaN, so the
                    // first position is set directly.
                    dividerX = INNER_PADDING
                }
                dividersCoordinates.add(Pair(dividerX, dividerBottomedY))
                //Align label by center bottom
                val labelLength = if (label.isHighLighted) {
                    // Highlighted labels are centred in the band below the dividers: height 400,
                    // max height 40, own height 40, margin 16 gives 400 - (20 + 28) = 352, versus
                    // 344 + 16 = 360 for a plain label.
                    height.toFloat() - (maxLabelHeight / 2 + ((labelCache[label]?.height?.toFloat() ?: 0f) + LABEL_MARGIN) / 2)
                } else {
                    dividerBottomedY + LABEL_MARGIN
                }
                labelCoordinates.add(Pair(dividerX, labelLength))
            }

        }



        shouldDrawDividers = true

    }

    private fun calculateDotsAndLines() {
        //max graph value
        val allValues = mutableListOf<GraphDot>()
        graph.graphItems.toMutableList().forEach {
            allValues.addAll(it.dots)
        }
        // Gathers the dots of every item so all lines share one vertical scale.
        maxGraphValue = allValues.map { it.value }.maxOrNull() ?: 100

        graph.graphItems.forEach { graphItem ->

            graphItem.dotsCoordinates.clear()
            // Dots past the number of dividers get no coordinate, so indexes of dots and
            // coordinates stay aligned.
            graphItem.dots.forEachIndexed { position, value ->
                if (position < dividersCoordinates.size) {
                    // Scales the value into the band under the top padding: bottom 344, pad 8, top
                    // 12, value 50 of 100 gives 336 - 168 + 12 = 180, and the max value lands at
                    // 12.
                    val yAxes = ((dividersCoordinates[position].second - INNER_BOTTOM_GRAPH_PADDING) - ((value.value * (dividersCoordinates[position].second - INNER_BOTTOM_GRAPH_PADDING)) / maxGraphValue) + INNER_TOP_PADDING)
                    // Uses the label x, so dot i sits on divider i; absoluteValue turns any
                    // negative y positive.
                    graphItem.dotsCoordinates.add(Pair(labelCoordinates[position].first, yAxes.absoluteValue))
                }
            }

        }


    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            drawBackground(canvas)
            drawDots(canvas)
        }
    }

    private fun drawDots(canvas: Canvas) {
        // Shared line paint is reset for every item.
        graph.graphItems.forEachIndexed { _, item ->
            linePaint.color = item.graphColor
            linePaint.strokeWidth = (item.lineHeightPx).toFloat()

            item.dotsCoordinates.forEachIndexed { index, coordinate ->

                //Draw line between
                if (index + 1 >= 0 && item.dotsCoordinates.size > index + 1) {
                    val nextCoordinate: Pair<Float, Float> = item.dotsCoordinates[index + 1]
                    // The segment to the next dot is drawn before this dot, so the dot covers the
                    // joint.
                    canvas.drawLine(coordinate.first, coordinate.second, nextCoordinate.first, nextCoordinate.second, linePaint)
                }

                //draw primary or secondary dot
                if (item.dots[index].isPrimary) {

                    primaryDotPaint.color = item.graphColor


                    canvas.drawCircle(
                        coordinate.first, coordinate.second,
                        (item.dotSizePx) / 2f, primaryDotPaint
                    )

                } else {
                    // A filled circle in the item colour, then a white circle 2 dp smaller, gives
                    // a 2 dp ring.
                    val strokeWidth = dip(2).toFloat()
                    val radius = ((item.dotSizePx) / 2f) - strokeWidth
                    secondaryDotPaint.color = item.graphColor
                    secondaryDotPaint.strokeWidth = strokeWidth

                    canvas.drawCircle(
                        coordinate.first, coordinate.second,
                        (item.dotSizePx) / 2f, secondaryDotPaint
                    )

                    canvas.drawCircle(
                        coordinate.first, coordinate.second,
                        radius, centralDotPaint
                    )
                }
            }
        }
    }

    private fun drawBackground(canvas: Canvas) {
        // Dividers run from the top padding down to their stored y, highlighted ones in the
        // highlight colour.
        dividersCoordinates.forEachIndexed { position, coordinates ->
            val label = graph.labels[position]

            if (label.isHighLighted) {
                dividerLinePaint.color = graph.highlightedLabelColor
                dividerLinePaint.strokeWidth = graph.dividerWidthPx.toFloat()
            } else {
                dividerLinePaint.color = graph.dividerColor
                dividerLinePaint.strokeWidth = graph.dividerWidthPx.toFloat()
            }



            canvas.drawLine(
                coordinates.first, INNER_TOP_PADDING,
                coordinates.first, coordinates.second, dividerLinePaint
            )
            // Translation is saved and restored so each label is drawn at its own offset without
            // moving later drawing.
            canvas.save()
            canvas.translate(labelCoordinates[position].first, labelCoordinates[position].second)
            labelCache[label]?.draw(canvas)
            canvas.restore()
        }

        shouldDrawDividers = false
    }
}
