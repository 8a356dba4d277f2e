/*
 * Holds the display text for one promotional purchase bundle in a single parcelable object, where
 * viewType says which layout the text is for and which fields carry meaning. Each companion
 * factory sets one viewType constant and fills only the fields that layout reads, leaving the rest
 * null. Each to* method copies a subset of fields into a narrow per-layout class; none of them
 * checks viewType. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order, and that order must match the constructor's parameter order, because reading is
 * positional.
 */
package com.welvonor.app.data.model.promo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a nullable or defaulted var, so one class can describe every layout. As a data
 * class, equals, hashCode and copy cover all 27 constructor properties, including those the
 * current layout ignores.
 */
data class PurchaseBundleContent(
    var viewType: Int? = null,

    // default single price
    var tooltip: String? = null,
    var subscriptionDuration: String? = null,// 6 months, 1 year
    var subscriptionRange: String? = null,// -41%
    var priceTotal: String? = null,// 29.99
    var pricePeriod: String? = null,// 4,99 / month

    // old_price
    var priceOld: String? = null,// 4,99 -> 2,99

    // discount
    var discountLabel: String? = null, // -50% per year
    var discountRange: String? = null, // limited offer

    // trial
    var trialTitle: String? = null, // 1 months
    var trialDesc: String? = null, // for 0 USD

    // feature
    var featureCount: String? = null, // 15
    var featureName: String? = null, // rewinds
    var pricePerFeature: String? = null, // 2.99 / 1 rewind

    // single price
    var period: String? = null,// 6 months, 1 year
    var price: String? = null,// 29.99
    var pricePeriodDesc: String? = null,// 4,99 / month

    var buttonTitle: String? = null,
    var buttonSubtitle: String? = null,
    var title: String? = null,
    var label: String? = null,
    var bottomLabel: String? = null,
    var bottomSecondLabel: String? = null,
    var pulse: Boolean = false,

    // Features mix content
    var subTitle: String? = null,
    var iconUrl: IconUrl? = null,
    var buttonSubTitle: String? = null,
) : Parcelable {

    /**
     * These are the layout codes stored in viewType. The numbers are distinct but not contiguous:
     * 13 and 14 are absent.
     */
    companion object {
        const val VIEW_TYPE_DEFAULT_SINGLE_PRICE = 1
        const val VIEW_TYPE_DEFAULT_SINGLE_PRICE_IOS = 10
        const val VIEW_TYPE_DEFAULT_OLD_PRICE = 2
        const val VIEW_TYPE_DEFAULT_TOTAL_PRICE = 3
        const val VIEW_TYPE_DISCOUNT_OLD_PRICE = 4
        const val VIEW_TYPE_DISCOUNT_TOTAL_PRICE = 5
        const val VIEW_TYPE_TRIAL_OLD_PRICE = 6
        const val VIEW_TYPE_TRIAL_TOTAL_PRICE = 7
        const val VIEW_TYPE_FEATURE = 8
        const val VIEW_TYPE_WIN_BACK_PROMO = 9
        const val VIEW_TYPE_TRIAL_SINGLE_PRICE = 11
        const val VIEW_TYPE_TRIAL_SINGLE_PRICE_IOS = 12
        const val VIEW_TYPE_EXPIRE_MATCH_PROMO = 15
        const val VIEW_TYPE_FEATURES_MIX = 16

        /**
         * Unlike the other factories, this one takes non-null parameters. A caller holding
         * nullable values must resolve them first or use a different factory.
         */
        fun createBundleDefaultSinglePriceContent(
            tooltip: String,
            subscriptionDuration: String,
            subscriptionRange: String,
            pricePeriod: String,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_DEFAULT_SINGLE_PRICE,
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            pricePeriod = pricePeriod,
        )

        /**
         * Same fields as the single-price layout plus priceOld. Named arguments are used, so the
         * parameter order here does not need to match the constructor's.
         */
        fun createBundleDefaultOldPriceContent(
            tooltip: String?,
            subscriptionDuration: String?,
            subscriptionRange: String?,
            priceOld: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_DEFAULT_OLD_PRICE,
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            pricePeriod = pricePeriod,
            priceOld = priceOld,
        )

        /**
         * Same as the old-price variant, but it fills priceTotal instead of priceOld.
         */
        fun createBundleDefaultTotalPriceContent(
            tooltip: String?,
            subscriptionDuration: String?,
            subscriptionRange: String?,
            priceTotal: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_DEFAULT_TOTAL_PRICE,
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )

        /**
         * Discount fields replace subscriptionDuration and subscriptionRange; priceOld is kept.
         */
        fun createBundleDiscountOldPriceContent(
            tooltip: String?,
            discountLabel: String?,
            discountRange: String?,
            priceOld: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_DISCOUNT_OLD_PRICE,
            tooltip = tooltip,
            discountLabel = discountLabel,
            discountRange = discountRange,
            priceOld = priceOld,
            pricePeriod = pricePeriod,
        )

        /**
         * The parameter order is pricePeriod, then priceTotal, which is the reverse of the other
         * total-price factories. Positional callers must pass the values in that order or the two
         * strings swap.
         */
        fun createBundleDiscountTotalPriceContent(
            tooltip: String?,
            discountLabel: String?,
            discountRange: String?,
            pricePeriod: String?,
            priceTotal: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_DISCOUNT_TOTAL_PRICE,
            tooltip = tooltip,
            discountLabel = discountLabel,
            discountRange = discountRange,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )

        /**
         * Trial layout with a total price: trialTitle and trialDesc replace the subscription
         * fields.
         */
        fun createBundleTrialTotalPriceContent(
            tooltip: String?,
            trialTitle: String?,
            trialDesc: String?,
            priceTotal: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_TRIAL_TOTAL_PRICE,
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )

        /**
         * pricePeriod comes before priceOld in this parameter list. Positional callers must keep
         * that order.
         */
        fun createBundleTrialOldPriceContent(
            tooltip: String?,
            trialTitle: String?,
            trialDesc: String?,
            pricePeriod: String?,
            priceOld: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_TRIAL_OLD_PRICE,
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            pricePeriod = pricePeriod,
            priceOld = priceOld,
        )

        /**
         * Reuses priceTotal for the bundle's total, next to featureCount, featureName and
         * pricePerFeature.
         */
        fun createBundleFeatureContent(
            tooltip: String?,
            featureCount: String?,
            featureName: String?,
            priceTotal: String?,
            pricePerFeature: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_FEATURE,
            tooltip = tooltip,
            featureCount = featureCount,
            featureName = featureName,
            priceTotal = priceTotal,
            pricePerFeature = pricePerFeature,
        )

        /**
         * Fills only discountLabel and pricePeriod; tooltip stays null for this layout.
         */
        fun createBundleWinBackContent(
            discountLabel: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_WIN_BACK_PROMO,
            discountLabel = discountLabel,
            pricePeriod = pricePeriod,
        )

        /**
         * Sets VIEW_TYPE_TRIAL_SINGLE_PRICE, not the _IOS variant, and leaves priceOld and
         * priceTotal null.
         */
        fun createTrialSinglePriceContent(
            tooltip: String?,
            trialTitle: String?,
            trialDesc: String?,
            pricePeriod: String?,
        ) = PurchaseBundleContent(
            viewType = VIEW_TYPE_TRIAL_SINGLE_PRICE,
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            pricePeriod = pricePeriod,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseBundleContent> {
            // The arguments are positional and Kotlin evaluates them left to right, so each read
            // consumes the next value written by writeToParcel. Inserting or reordering a
            // constructor parameter without changing both methods silently shifts every later
            // value into the wrong property. The 22 readString calls cover tooltip through
            // bottomSecondLabel. Then come the pulse int, subTitle, an IconUrl guarded by its own
            // flag, and buttonSubTitle.
            override fun createFromParcel(parcel: Parcel): PurchaseBundleContent {
                // Nullable values are preceded by a presence flag (see writeToParcel)
                return PurchaseBundleContent(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) IconUrl.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            // Returns an array of nulls sized for the framework to fill.
            override fun newArray(size: Int): Array<PurchaseBundleContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copies the four fields set by createBundleDefaultSinglePriceContent. It is not tied to
     * viewType, so calling it on another layout simply yields nulls.
     */
    fun toDefaultSinglePriceContent(): BundleDefaultSinglePriceContent {
        return BundleDefaultSinglePriceContent(
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleDefaultOldPriceContent and carries the same five fields.
     */
    fun toBundleDefaultOldPriceContent(): BundleDefaultOldPriceContent {
        return BundleDefaultOldPriceContent(
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            priceOld = priceOld,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleDefaultTotalPriceContent.
     */
    fun toBundleDefaultTotalPriceContent(): BundleDefaultTotalPriceContent {
        return BundleDefaultTotalPriceContent(
            tooltip = tooltip,
            subscriptionDuration = subscriptionDuration,
            subscriptionRange = subscriptionRange,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleDiscountOldPriceContent.
     */
    fun toBundleDiscountOldPriceContent(): BundleDiscountOldPriceContent {
        return BundleDiscountOldPriceContent(
            tooltip = tooltip,
            discountLabel = discountLabel,
            discountRange = discountRange,
            priceOld = priceOld,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleDiscountTotalPriceContent.
     */
    fun toBundleDiscountTotalPriceContent(): BundleDiscountTotalPriceContent {
        return BundleDiscountTotalPriceContent(
            tooltip = tooltip,
            discountLabel = discountLabel,
            discountRange = discountRange,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleTrialTotalPriceContent.
     */
    fun toBundleTrialTotalPriceContent(): BundleTrialTotalPriceContent {
        return BundleTrialTotalPriceContent(
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            priceTotal = priceTotal,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createBundleTrialOldPriceContent.
     */
    fun toBundleTrialOldPriceContent(): BundleTrialOldPriceContent {
        return BundleTrialOldPriceContent(
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            pricePeriod = pricePeriod,
            priceOld = priceOld,
        )
    }

    /**
     * Pairs with createBundleFeatureContent, including the shared priceTotal field.
     */
    fun toBundleFeatureContent(): BundleFeatureContent {
        return BundleFeatureContent(
            tooltip = tooltip,
            featureCount = featureCount,
            featureName = featureName,
            priceTotal = priceTotal,
            pricePerFeature = pricePerFeature,
        )
    }

    /**
     * Only the two fields createBundleWinBackContent sets are copied.
     */
    fun toBundleWinBackContent(): BundleWinBackContent {
        return BundleWinBackContent(
            discountLabel = discountLabel,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * Pairs with createTrialSinglePriceContent.
     */
    fun toBundleTrialSinglePriceContent(): BundleTrialSinglePriceContent {
        return BundleTrialSinglePriceContent(
            tooltip = tooltip,
            trialTitle = trialTitle,
            trialDesc = trialDesc,
            pricePeriod = pricePeriod,
        )
    }

    /**
     * No factory here fills title, label, bottomLabel, bottomSecondLabel or pulse, so these values
     * come from the constructor, a parcel, or direct assignment. It reads buttonSubtitle
     * (lower-case t), which is a separate property from buttonSubTitle.
     */
    fun toBundleTimerUpsale(): BundleTimerUpsale {
        return BundleTimerUpsale(
            title = title,
            label = label,
            bottomLabel = bottomLabel,
            bottomSecondLabel = bottomSecondLabel,
            pulse = pulse,
            buttonTitle = buttonTitle,
            buttonSubtitle = buttonSubtitle,
        )
    }

    /**
     * Reads buttonSubTitle (capital T), not buttonSubtitle. Setting the wrong one leaves this
     * projection's button subtitle null. The IconUrl reference is passed along as is, so changes
     * made through either object are visible in both.
     */
    fun toFeaturesMixContent(): BundleFeatureLimitsContent {
        return BundleFeatureLimitsContent(
            subTitle = subTitle,
            buttonTitle = buttonTitle,
            iconUrl = iconUrl,
            title = title,
            buttonSubTitle = buttonSubTitle
        )
    }

    /**
     * Each nullable non-string value is preceded by a presence flag. For example, viewType = 8
     * writes 1 then 8, while null writes just 0; createFromParcel checks the flag before reading
     * the value. Strings go through writeString directly, which records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        viewType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tooltip)
        parcel.writeString(subscriptionDuration)
        parcel.writeString(subscriptionRange)
        parcel.writeString(priceTotal)
        parcel.writeString(pricePeriod)
        parcel.writeString(priceOld)
        parcel.writeString(discountLabel)
        parcel.writeString(discountRange)
        parcel.writeString(trialTitle)
        parcel.writeString(trialDesc)
        parcel.writeString(featureCount)
        parcel.writeString(featureName)
        parcel.writeString(pricePerFeature)
        parcel.writeString(period)
        parcel.writeString(price)
        parcel.writeString(pricePeriodDesc)
        parcel.writeString(buttonTitle)
        parcel.writeString(buttonSubtitle)
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(bottomLabel)
        parcel.writeString(bottomSecondLabel)
        // A Boolean is stored as an int: 1 for true, 0 for false. On read, any nonzero value
        // becomes true.
        parcel.writeInt(if (pulse) 1 else 0)
        parcel.writeString(subTitle)
        // A present icon writes 1 and then its own fields. An absent icon writes 0, which tells
        // createFromParcel not to call IconUrl.CREATOR.
        iconUrl?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(buttonSubTitle)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The per-layout holders below are plain classes rather than data classes. They compare by
     * identity, have no copy, and carry no viewType.
     */
    class BundleDefaultSinglePriceContent(
        var tooltip: String?,
        var subscriptionDuration: String?,
        var subscriptionRange: String?,
        var pricePeriod: String?,
    )

    class BundleDefaultOldPriceContent(
        var tooltip: String?,
        var subscriptionDuration: String?,
        var subscriptionRange: String?,
        var priceOld: String?,
        var pricePeriod: String?,
    )

    class BundleDefaultTotalPriceContent(
        var tooltip: String?,
        var subscriptionDuration: String?,
        var subscriptionRange: String?,
        var priceTotal: String?,
        var pricePeriod: String?,
    )

    class BundleDiscountOldPriceContent(
        var tooltip: String?,
        var discountLabel: String?,
        var discountRange: String?,
        var priceOld: String?,
        var pricePeriod: String?,
    )

    /**
     * Its property order differs from the factory and projection argument lists. This is harmless
     * only because every construction site uses named arguments.
     */
    class BundleDiscountTotalPriceContent(
        var tooltip: String?,
        var discountLabel: String?,
        var discountRange: String?,
        var pricePeriod: String?,
        var priceTotal: String?,
    )

    class BundleTrialTotalPriceContent(
        var tooltip: String?,
        var trialTitle: String?,
        var trialDesc: String?,
        var priceTotal: String?,
        var pricePeriod: String?,
    )

    class BundleTrialOldPriceContent(
        var tooltip: String?,
        var trialTitle: String?,
        var trialDesc: String?,
        var pricePeriod: String?,
        var priceOld: String?,
    )

    class BundleFeatureContent(
        var tooltip: String?,
        var featureCount: String?,
        var featureName: String?,
        var priceTotal: String?,
        var pricePerFeature: String?,
    )

    class BundleWinBackContent(
        var discountLabel: String?,
        var pricePeriod: String?,
    )

    class BundleTrialSinglePriceContent(
        var tooltip: String?,
        var trialTitle: String?,
        var trialDesc: String?,
        var pricePeriod: String?,
    )

    /**
     * Every property has a default, so an empty instance has all-null text and pulse = false.
     */
    class BundleTimerUpsale(
        var title: String? = null,
        var label: String? = null,
        var bottomLabel: String? = null,
        var bottomSecondLabel: String? = null,
        var buttonTitle: String? = null,
        var buttonSubtitle: String? = null,
        var pulse: Boolean = false,
    )

    /**
     * Receives the IconUrl reference shared with the parent object in toFeaturesMixContent.
     */
    class BundleFeatureLimitsContent(
        var title: String? = null,
        var subTitle: String? = null,
        var iconUrl: IconUrl? = null,
        var buttonTitle: String? = null,
        var buttonSubTitle: String? = null,
    )

    /**
     * A nested parcelable holding two nullable strings, light and dark. It is written inline
     * inside the parent's parcel, after a presence flag.
     */
    class IconUrl(
        var light: String?,
        var dark: String?,
    ) : Parcelable {

        // light is written before dark, and createFromParcel reads them in that same order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(light)
            parcel.writeString(dark)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IconUrl> {
                // Kotlin evaluates the arguments left to right, so the first readString fills
                // light and the second fills dark.
                override fun createFromParcel(parcel: Parcel): IconUrl {
                    return IconUrl(parcel.readString(), parcel.readString())
                }

                // Returns a null-filled array for the framework.
                override fun newArray(size: Int): Array<IconUrl?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
