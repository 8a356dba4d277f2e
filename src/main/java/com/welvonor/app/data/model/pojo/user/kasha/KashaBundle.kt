/*
 * Immutable, parcelable value holding one bundle's display text, price strings, trial settings and
 * feature entries; every property has a default.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcelable
import com.welvonor.app.data.util.emptyMutableList
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so KashaFetureInfo must
 * stay Parcelable too.
 */
@Parcelize
data class KashaBundle(
    val key: String = "",

    val title: String = "",

    val label: String = "",

    val periodPrice: String = "",

    val bundleDuration: String = "",

    val trial: Boolean = false,

    val trialDuration: Int = 0,

    val bundlePrice: String = "",

    val infoTitle: String = "",

    val bottomLabel: String = "",

    val bottomSecondLabel: String = "",

    val buttonTitle: String = "",

    val buttonSubtitle: String = "",

    val infoButtonTitle: String = "",

    val infoButtonSubtitle: String = "",

    val pulse: Boolean = false,

    val featuresInfo: List<KashaFetureInfo> = emptyMutableList()
) : Parcelable
