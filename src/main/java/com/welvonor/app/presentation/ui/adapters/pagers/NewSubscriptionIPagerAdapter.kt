/*
 * A ViewPager adapter that builds one page per Feature in `features`, inflating a small, medium or
 * big layout chosen by `typeView`. The page shows the icon, title and text, plus an optional
 * countdown and an optional avatar. `instantiateItem` is fixed, so subclasses change page content
 * only through `onInstantiateItem`. Each page's countdown is kept in its timer view's tag, so
 * `destroyItem` can cancel exactly that page's timer. Because `getItemPosition` always reports
 * POSITION_NONE, `notifyDataSetChanged` rebuilds every page after `features` or `typeView` change.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.CircleStrokeAvatarImageView

open class NewSubscriptionIPagerAdapter : PagerAdapter() {

    /**
     * Holds only the most recently started timer, because each new page overwrites it; per-page
     * timers are reached through the tag set below.
     */
    var timer: CountDownTimer? = null
    open var typeView = TypeView.BIG
    open var features = arrayListOf<Feature>()

    /**
     * The returned view is the page key, which `isViewFromObject` matches by equality.
     */
    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = onInstantiateItem(container, getItem(position), position)
        container.addView(view)
        return view
    }

    protected open fun onInstantiateItem(container: ViewGroup, feature: Feature, position: Int): View {
        val view = when (typeView) {
            TypeView.SMALL -> View.inflate(container.context, R.layout.view_page_new_subscribe_small, null)
            TypeView.MEDIUM -> View.inflate(container.context, R.layout.view_page_new_subscribe_medium, null)
            TypeView.BIG -> View.inflate(container.context, R.layout.view_page_new_subscribe_big, null)
        }

        view.findViewById<ImageView>(R.id.imageView).glide(feature.resIcon)
        view.findViewById<TextView>(R.id.title).run {
            text = feature.title
            setTextColor(feature.titleColor)
        }
        view.findViewById<TextView>(R.id.text).run {
            text = feature.text
            setTextColor(feature.textColor)
            alpha = feature.textAlpha
        }
        view.findViewById<TextView>(R.id.tvTimer).run {
            feature.expireTs?.let {
                visible()
                setTextColor(feature.timerColor)
                // Counts down to the expiry timestamp (in seconds), ticking every second
                timer = object : CountDownTimer(it * 1000 - System.currentTimeMillis(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Worked example: 3,725,000 ms left gives tmp 3725, so hours 1, minutes 2
                        // and seconds 5 are passed to the format string.
                        val tmp = millisUntilFinished / 1000
                        val res = String.format(container.context.getString(R.string.common_timer_default_date_format), tmp / 3600, tmp % 3600 / 60, tmp % 60)
                        text = res
                    }

                    override fun onFinish() {
                        text = container.context.getString(R.string.common_timer_default_time)
                    }
                }.start()
                // Stored on the view so `destroyItem` can find and cancel this page's timer.
                tag = timer
            } ?: gone()
        }

        // The avatar is shown only when user, avatar and urlB are all non-null; otherwise the view
        // keeps the layout's default visibility.
        feature.user?.avatar?.urlB?.let {
            view.findViewById<CircleStrokeAvatarImageView>(R.id.ivAvatar).run {
                visible()
                setImage(it)
            }
        }

        return view
    }

    protected fun getItem(position: Int) = features[position]

    override fun getCount() = features.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        ((`object` as View).findViewById<TextView>(R.id.tvTimer)?.tag as? CountDownTimer)?.cancel()
        container.removeView(`object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    enum class TypeView {
        SMALL,  MEDIUM, BIG
    }
}
