/*
 * Describes ad settings as a flow, a lifetime, a partner id and thirteen nullable Ad slots, each
 * Ad holding frequency, design, slot and delay. An Ad's identity is its defaultKey alone, so Ads
 * equality and hashing treat two slots with the same key as equal whatever their other settings.
 * The explicit equals, hashCode and toString replace the ones the data class would generate.
 */
package com.welvonor.app.data.model.pojo.ads

import com.google.gson.annotations.SerializedName

data class Ads(
        var flow: String? = null,
        var lifetime: Int = 0,
        var partnerId: String? = null,
        var onStart: Ad? = null,
        var appOfDay: Ad? = null,
        var finderCard: Ad? = null,
        var finderInterstitial: Ad? = null,
        var finderInterstitialNative: Ad? = null,
        var rewardedFree: Ad? = null,
        var rewardedPromo: Ad? = null,
        var messageSent: Ad? = null,
        var rewardedUnblur: Ad? = null,
        var rewardedChat: Ad? = null,
        var rewardedStory: Ad? = null,
        var storyInterstitial: Ad? = null,
        var storyList: Ad? = null
) {

    /**
     * Only defaultKey is a constructor property, so generated copy() and componentN() carry just
     * defaultKey and leave the body properties at their initial values.
     */
    data class Ad(val defaultKey: String) {
        @SerializedName(value = "frequency")
        var frequency: Int = 0
        /**
         * Kotlin assignments store defaultKey followed by the value, so with defaultKey "x" the
         * assignment design = "y" stores "xy". Gson writes the backing field directly, so parsed
         * JSON values arrive without the prefix.
         */
        @SerializedName(value = "design")
        var design: String? = ""
            get() {
                // An empty stored value, including the initial "", reads back as defaultKey; null
                // and every other value are returned as stored.
                if (field != null && field!!.isEmpty())
                    return defaultKey
                return field
            }
            set(value) {
                // The combined value is built and stored
                field = "$defaultKey$value"
            }
        @SerializedName(value = "slot")
        var slot: String? = null
        @SerializedName(value = "delay")
        var delay: Long = 0

        /**
         * Prints design through its getter, so an empty stored value shows as defaultKey.
         */
        override fun toString(): String {
            return "Ad{" +
                    "frequency=" + frequency +
                    ", design='" + design + '\''.toString() +
                    ", slot='" + slot + '\''.toString() +
                    ", delay='" + delay + '\''.toString() +
                    '}'.toString()
        }

        /**
         * Equality, like hashCode below, uses defaultKey only. Frequency, design, slot and delay
         * never affect it, which keeps the pair consistent for sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Ad) {
                return false
            }

            val ad = other as Ad?

            return defaultKey == ad!!.defaultKey

        }

        override fun hashCode(): Int {
            return defaultKey.hashCode()
        }
    }

    /**
     * Prints the scalar fields and the first eight slots, each through Ad.toString.
     */
    override fun toString(): String {
        return "Ads{" +
                "\nflow='" + flow + '\''.toString() +
                "\nlifetime=" + lifetime +
                "\npartnerId='" + partnerId + '\''.toString() +
                "\nonStart=" + onStart +
                "\nappOfDay=" + appOfDay +
                "\nfinderCard=" + finderCard +
                "\nfinderInterstitialN=" + finderInterstitial +
                "\nfinderInterstitialNative=" + finderInterstitialNative +
                "\nrewardedFree=" + rewardedFree +
                "\nrewardedPromo=" + rewardedPromo +
                "\nmessageSent=" + messageSent +
                "\n}"
    }

    /**
     * Compares lifetime, flow, partnerId and all thirteen slots. The slots compare through
     * Ad.equals, so only their defaultKey and nullness matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Ads) {
            return false
        }

        val ads = other as Ads?

        return lifetime == ads!!.lifetime &&
                flow == ads.flow &&
                partnerId == ads.partnerId &&
                onStart == ads.onStart &&
                appOfDay == ads.appOfDay &&
                finderCard == ads.finderCard &&
                finderInterstitial == ads.finderInterstitial &&
                finderInterstitialNative == ads.finderInterstitialNative &&
                rewardedFree == ads.rewardedFree &&
                rewardedPromo == ads.rewardedPromo &&
                messageSent == ads.messageSent &&
                rewardedUnblur == ads.rewardedUnblur &&
                rewardedChat == ads.rewardedChat &&
                rewardedStory == ads.rewardedStory &&
                storyInterstitial == ads.storyInterstitial &&
                storyList == ads.storyList
    }

    /**
     * Folds the same sixteen fields equals compares, in declaration order, as 31 * result + field
     * hash, with 0 for null. For example, flow null and lifetime 2 give 2 after the lifetime step,
     * and each later step multiplies by 31 with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = flow?.hashCode() ?: 0
        result = 31 * result + lifetime.hashCode()
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (onStart?.hashCode() ?: 0)
        result = 31 * result + (appOfDay?.hashCode() ?: 0)
        result = 31 * result + (finderCard?.hashCode() ?: 0)
        result = 31 * result + (finderInterstitial?.hashCode() ?: 0)
        result = 31 * result + (finderInterstitialNative?.hashCode() ?: 0)
        result = 31 * result + (rewardedFree?.hashCode() ?: 0)
        result = 31 * result + (rewardedPromo?.hashCode() ?: 0)
        result = 31 * result + (messageSent?.hashCode() ?: 0)
        result = 31 * result + (rewardedUnblur?.hashCode() ?: 0)
        result = 31 * result + (rewardedChat?.hashCode() ?: 0)
        result = 31 * result + (rewardedStory?.hashCode() ?: 0)
        result = 31 * result + (storyInterstitial?.hashCode() ?: 0)
        result = 31 * result + (storyList?.hashCode() ?: 0)
        return result
    }

}
