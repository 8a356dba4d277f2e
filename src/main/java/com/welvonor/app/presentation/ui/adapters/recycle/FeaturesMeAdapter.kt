/*
 * Shows a user's features in a RecyclerView, each row using one of several layouts chosen by a
 * numeric type code. getItemViewType picks the code, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in the holder. Counted features get a progress bar, a "More"
 * button and expandable detail rows, while plain and text rows show only titles or descriptions.
 * Icons, icon backgrounds and progress drawables are looked up from each feature's key by three
 * private `when` tables. Button taps are passed to the optional OnFeatureListener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.features.FeaturesResponse
import com.welvonor.app.presentation.ui.utils.ui.collapse
import com.welvonor.app.presentation.ui.utils.ui.expand
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible

/**
 * The feature list is indexed directly by adapter position and is never copied. isSubsribe
 * controls whether the "More" button can appear, and chatRequestTypeUpdate switches the
 * chat_request icon.
 */
class FeaturesMeAdapter(
    val features: List<FeaturesResponse.FeaturesItem>,
    val isSubsribe: Boolean = false,
    val chatRequestTypeUpdate: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time rather than bind time, so a listener set after binding still gets later
     * taps.
     */
    var onFeatureListener: OnFeatureListener? = null

    /**
     * Any item with non-null counters becomes TYPE_BIG, whatever its own type says. Every other
     * item uses its type field as-is, so that field must be one of the Types codes or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (features[position].counters != null)
            Types.TYPE_BIG
        else
            features[position].type
    }

    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // TYPE_SEPARATION has no branch here, so separator rows stay exactly as inflated.
        when (getItemViewType(position)) {
            Types.TYPE_SMALL -> {
                val feature = features[position]
                val smallHolder = holder as SmallViewHolder
                smallHolder.title.text = feature.title
                smallHolder.description.text = feature.description
                smallHolder.logoView.setImageResource(getIcon(feature.key))
                smallHolder.logoView.setBackgroundResource(getBgIcon(feature.key))
                // iconView is looked up as nullable, so a layout without that id just skips the
                // lock icon. invisible keeps its space, so rows stay aligned.
                if (feature.isLock) smallHolder.iconView?.visible() else smallHolder.iconView?.invisible()
            }

            Types.TYPE_BIG -> {
                val feature = features[position]
                holder as BigViewHolder
                holder.title.text = feature.title
                holder.description.text = feature.description
                holder.logoView.setImageResource(getIcon(feature.key))
                holder.logoView.setBackgroundResource(getBgIcon(feature.key))
                holder.desc.text = feature.counters?.desc
                // A zero total with a positive current shows the bare count and a full bar. For
                // example, current 5 and total 0 gives the text "5", max 5 and progress 5.
                if (feature.counters != null && feature.counters.total == 0 && feature.counters.current > 0) {
                    holder.counters.text = feature.counters.current.toString()
                    holder.progressBar.progressDrawable = getBgProgress(holder.itemView.context, feature.key)
                    holder.progressBar.max = feature.counters.current
                    holder.progressBar.progress = feature.counters.current
                } else {
                    // Otherwise the text reads "current/total", e.g. "3/10", with the part before
                    // the slash dark and the slash and total light. The bar then gets max 10 and
                    // progress 3.
                    val text = SpannableStringBuilder(String.format("%s/%s", feature.counters?.current, feature.counters?.total))
                    text.setSpan(
                        ForegroundColorSpan(Color.parseColor("#212121")),
                        0,
                        text.indexOf("/"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.setSpan(
                        ForegroundColorSpan(Color.parseColor("#C5C5C5")),
                        text.indexOf("/"),
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.counters.text = text
                    holder.progressBar.progressDrawable = getBgProgress(holder.itemView.context, feature.key)
                    holder.progressBar.max = feature.counters?.total ?: 0
                    holder.progressBar.progress = feature.counters?.current ?: 0
                }
                // A missing counter counts as 0 here, so a subscribed user sees the button once
                // the count runs out. The text and listener are reset on every bind because the
                // holder may be recycled.
                if (isSubsribe && (feature.counters?.current ?: 0) == 0) {
                    holder.buyMore.visible()
                    holder.buyMore.text = String.format("More %s", feature.title)
                    holder.buyMore.setOnClickListener { onFeatureListener?.onBuyMore(feature.key ?: throw NullPointerException()) }
                } else
                    holder.buyMore.gone()

                holder.generateViews.removeAllViews()
                // Missing counters or items add no rows. The old rows are cleared first
                // because a recycled holder still holds the previous feature's rows.
                feature.counters?.items?.forEach { holder.generateViews.addView(getItemDetail(holder.itemView.context, it)) }
                // Each bind replaces the click listener, so a recycled holder never keeps the
                // previous feature's handler.
                holder.openDetailView.setOnClickListener {
                    holder.ivArrow.clearAnimation()
                    // rotationBy turns the arrow 180 degrees relative to where it is, so it flips
                    // on expand and flips back on collapse. This only holds if the arrow and the
                    // detail view start out in matching states.
                    holder.ivArrow.animate().setDuration(150).rotationBy(180f).start()
                    // GONE is what marks the detail view as collapsed. Any other visibility counts
                    // as open and leads to collapse.
                    if (holder.detailView.visibility == View.GONE)
                        holder.detailView.expand()
                    else
                        holder.detailView.collapse()
                }
            }

            // Both text types share one holder because their layouts each have a single R.id.text
            // view. Only the description is shown.
            Types.TYPE_TOP_TEXT, Types.TYPE_BOTTOM_TEXT -> {
                holder as TextViewHolder
                holder.text.text = features[position].description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // still applies the layout's root layout params.
        when (viewType) {
            Types.TYPE_SMALL -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_me_feature_small, parent, false)
                holder = SmallViewHolder(v)
            }
            Types.TYPE_BIG -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_me_feature, parent, false)
                holder = BigViewHolder(v)
            }
            Types.TYPE_SEPARATION -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_feature_separation, parent, false)
                holder = SeparationViewHolder(v)
            }
            Types.TYPE_BOTTOM_TEXT -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_feature_bottom_text, parent, false)
                holder = TextViewHolder(v)
            }
            Types.TYPE_TOP_TEXT -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_feature_top_text, parent, false)
                holder = TextViewHolder(v)
            }

            else -> {
                // Reached when an item's type field is not one of the five Types codes.
                throw RuntimeException("FeaturesMeAdapter no types")
            }
        }
        return holder
    }

    interface OnFeatureListener {
        fun onBuyMore(key: String)
    }

    /**
     * These codes double as the values of a feature's type field, so they must match what the data
     * model sends.
     */
    object Types {
        const val TYPE_SMALL = 0
        const val TYPE_BIG = 1
        const val TYPE_SEPARATION = 2
        const val TYPE_BOTTOM_TEXT = 3
        const val TYPE_TOP_TEXT = 4
    }

    open class SmallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val logoView: ImageView = itemView.findViewById(R.id.logoView)
        val iconView: ImageView? = itemView.findViewById(R.id.iconView)
    }

    /**
     * Extends SmallViewHolder, so the big layout must also contain title, description and
     * logoView. Those lookups are not nullable, unlike iconView.
     */
    class BigViewHolder(itemView: View) : SmallViewHolder(itemView) {
        val openDetailView: View = itemView.findViewById(R.id.openDetailView)
        val detailView: View = itemView.findViewById(R.id.detailView)
        val generateViews: LinearLayout = itemView.findViewById(R.id.generateViews)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val counters: TextView = itemView.findViewById(R.id.counters)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val buyMore: Button = itemView.findViewById(R.id.buyMore)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.text)
    }

    class SeparationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * The view is inflated with no parent, so layout_* attributes on the detail layout's root are
     * ignored once the view is added to generateViews. The count is the item's value as a string.
     */
    private fun getItemDetail(context: Context, featureItem: FeaturesResponse.FeaturesItem.Counters.ItemsItem?): View {
        val view: LinearLayout = View.inflate(context, R.layout.view_feature_detail, null) as LinearLayout
        view.findViewById<TextView>(R.id.title).text = featureItem?.title
        view.findViewById<TextView>(R.id.count).text = featureItem?.value.toString()
        return view
    }

    /**
     * Only "boost" and "chat_request" get their own colors. Every other key, including null, gets
     * the default progress drawable.
     */
    private fun getBgProgress(context: Context, type: String?) = when (type) {
        "boost" -> ContextCompat.getDrawable(context, R.drawable.progress_feature_yellow)
        "chat_request" -> ContextCompat.getDrawable(context, R.drawable.progress_feature_purple)
        else -> ContextCompat.getDrawable(context, R.drawable.progress_feature_default)
    }

    /**
     * Unknown or null keys map to 0, and setBackgroundResource(0) clears any background left on a
     * recycled row. "compatibility" has an icon but no entry here, so it also gets 0.
     */
    private fun getBgIcon(type: String?) = when (type) {
        "visible_like" -> R.drawable.bg_circle_gradient_feture_likes
        "boost", "unblur" -> R.drawable.bg_circle_feture_boost
        "popularity" -> R.drawable.bg_circle_feture_popularity
        "ext_filters" -> R.drawable.bg_circle_feture_filters
        "incognito_mode" -> R.drawable.bg_circle_feture_incognito
        "chat_request", "puzzle_answers" -> R.drawable.bg_circle_feture_chatrequest
        "no_ads" -> R.drawable.bg_circle_feture_ads
        "rollback" -> R.drawable.bg_circle_feture_rollback
        else -> 0
    }

    /**
     * Unknown or null keys map to 0. The chat_request icon depends on the chatRequestTypeUpdate
     * flag passed to the constructor.
     */
    private fun getIcon(type: String?) = when (type) {
        "boost" -> R.drawable.ic_my_features_boost
        "no_ads" -> R.drawable.ic_my_features_noads
        "visible_like" -> R.drawable.ic_my_features_likes
        "rollback" -> R.drawable.ic_my_features_rollbacks
        "incognito_mode" -> R.drawable.ic_my_features_incognito
        "unblur" -> R.drawable.ic_my_features_unblur
        "chat_request" -> if (chatRequestTypeUpdate) R.drawable.ic_message_features else R.drawable.ic_my_features_chatrequest
        "ext_filters" -> R.drawable.ic_my_features_filters
        "popularity" -> R.drawable.ic_myfeatures_popularity
        "puzzle_answers" -> R.drawable.ic_myfeatures_puzzles
        "compatibility" -> R.drawable.ic_myfeatures_compatibility
        else -> 0
    }
}
