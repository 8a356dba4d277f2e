/*
 * Describes a feature gated by permission: callers either consume it with an action or, when use
 * is not allowed, obtain a promo reported with an integer context.
 */
package com.welvonor.app.data.util.featureConsumeService

import com.welvonor.app.data.util.Result

interface FeatureService<PromoType, ConsumeResponseType> {

    interface Action

    fun consumeFeature(consumeAction: Action, completion: (Result<ConsumeResponseType>) -> Unit)
    fun obtainPromo(completion: ((promoContext: Int, promoResult: Result<PromoType>) -> Unit)? = null)
    fun canUserUseFeature(): Boolean

    fun consumeFeatureOrShowPromo(
        consumeAction: Action,
        completion: (Result<ConsumeResponseType>) -> Unit,
        onPromo: ((promoContext: Int, promoResult: Result<PromoType>) -> Unit)?
    ) {
        // Completion goes only to consumeFeature and onPromo only to obtainPromo, so callers must
        // handle both paths.
        if (canUserUseFeature()) {
            consumeFeature(consumeAction, completion)
        } else {
            obtainPromo(onPromo)
        }
    }

    val purchaseContext: Int
}
