package com.welvonor.app.data.model.pojo.ads

/**
 * The answer of the ads settings request is the Ads settings object kept in preferences.
 */
typealias AdsResopnse = Ads
