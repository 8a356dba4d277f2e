/*
 * Declares the analytics hooks the app calls: two money events that take a price and a currency
 * code, and several events keyed to a User.
 */
package com.welvonor.app.data

import com.welvonor.app.data.model.pojo.user.User

interface AnalyticsUtils {

    fun trackPurchase(price: Double, currencyCode: String)
    fun trackSubscribe(price: Double, currencyCode: String)

    fun trackRegistration(user: User)
    fun trackCoreLT0(user: User)
    fun trackFirstLikeLT0(user: User)
    fun trackFirstMessageLT0(user: User)
    fun trackFirstMutualLT0(user: User)
    fun track10MessagesLT0(user: User)
    fun trackReturnLT1(user: User)
    fun trackShowRewardedVideoLT0(user: User)
}
