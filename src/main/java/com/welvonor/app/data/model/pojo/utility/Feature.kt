/*
 * Feature holds the display data for one feature card: title, text, icons, a gradient background,
 * price, a benefit list, colours, an optional expiry timestamp and a user. Instances are made only
 * through the inner Builder, whose setters write straight into one Feature and return the builder
 * for chaining. The class is Serializable, but bg is transient, so a deserialized Feature has bg
 * set to null. Apart from expireTs and user, every property can be changed only inside the class,
 * which means through the Builder.
 */
package com.welvonor.app.data.model.pojo.utility

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.welvonor.app.data.model.pojo.user.User
import java.io.Serializable

class Feature private constructor() : Serializable {
    var title: String? = null
        private set
    var text: String? = null
        private set
    var resIcon = 0
        private set
    var resIconLarge = 0
        private set
    var action: String? = null
        private set
    /**
     * GradientDrawable is not Serializable, so it is skipped, and readers of a deserialized
     * Feature must handle null.
     */
    @Transient
    var bg: GradientDrawable? = null
        private set
    var price = 0
        private set
    /**
     * Stays EMPTY_NAME (id 0) until setFeatureName is called.
     */
    var featureName = FeatureName.EMPTY_NAME
        private set
    /**
     * Only grows through addBenefit, in call order, and nothing here clears it.
     */
    var benefits = ArrayList<String>()
        private set

    var titleColor: Int = Color.WHITE
        private set
    var textColor: Int = Color.WHITE
        private set
    /**
     * Defaults to 0.8, so text is drawn partly transparent unless setTextAlpha overrides it.
     */
    var textAlpha: Float = 0.8f
        private set
    var timerColor: Int = Color.WHITE
        private set
    /**
     * Unlike the other properties, these two keep public setters, so they can change after build.
     */
    var expireTs: Long? = null
    var user: User? = null

    /**
     * As an inner class, a Builder needs an outer Feature, but it builds its own separate feature,
     * not the outer one.
     */
    inner class Builder {
        val feature = Feature()

        /**
         * Returns a fresh Builder with a new empty feature, and nothing set on this builder
         * carries over.
         */
        fun newBuilder(): Builder {
            return Builder()
        }

        fun setTitle(title: String): Builder {
            feature.title = title
            return this
        }

        fun setText(text: String): Builder {
            feature.text = text
            return this
        }

        fun setBg(startColor: String, endColor: String): Builder {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, so bad
            // input fails here. The gradient runs from top-left to bottom-right inside an oval.
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor)))
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.OVAL
            feature.bg = gradientDrawable
            return this
        }

        fun setFeatureName(featureName: FeatureName): Builder {
            feature.featureName = featureName
            return this
        }

        fun setAction(action: String): Builder {
            feature.action = action
            return this
        }

        fun setLogo(resIcon: Int): Builder {
            feature.resIcon = resIcon
            return this
        }

        fun setLogoLarge(resIcon: Int): Builder {
            feature.resIconLarge = resIcon
            return this
        }

        fun setPrice(price: Int): Builder {
            feature.price = price
            return this
        }

        fun addBenefit(benefit: String): Builder {
            feature.benefits.add(benefit)
            return this
        }

        fun setTitleColor(titleColor: Int): Builder {
            feature.titleColor = titleColor
            return this
        }

        fun setTextColor(textColor: Int): Builder {
            feature.textColor = textColor
            return this
        }

        fun setTimerColor(timerColor: Int): Builder {
            feature.timerColor = timerColor
            return this
        }

        fun setTextAlpha(textAlpha: Float): Builder {
            feature.textAlpha = textAlpha
            return this
        }

        fun setExpireTs(expireTs: Long): Builder {
            feature.expireTs = expireTs
            return this
        }

        fun setUser(user: User?): Builder {
            feature.user = user
            return this
        }

        fun build(): Feature {
            // Returns the same instance, not a copy, so setters called after build still change
            // the returned Feature.
            return feature
        }
    }

    /**
     * The ids run from 0 to 14 in declaration order, and EMPTY_NAME is the default.
     */
    enum class FeatureName(val id: Int) {
        EMPTY_NAME(0),
        CHAT_REQUEST(1),
        BOOST(2),
        INCOMING_LIKES(3),
        NO_ADS(4),
        INCOGNITO_MODE(5),
        ROLLBACK(6),
        EXTENDED_FILTERS(7),
        MSG_PRIORITY(8),
        UNLIMITED_LIKES(9),
        PAY_TO_REPLY(10),
        PUZZLE_FUNNEL(11),
        HOT_STORIES(12),
        POPULARITY(13),
        COMPATIBILITY_QUIZ(14)
    }

    companion object {
        /**
         * Makes a throwaway outer Feature only to create an inner Builder, and the result comes
         * from the builder's own feature.
         */
        fun newBuilder() = Feature().Builder()
    }
}
