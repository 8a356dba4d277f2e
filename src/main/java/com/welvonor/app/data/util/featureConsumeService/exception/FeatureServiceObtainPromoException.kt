/*
 * Error for a failure while obtaining a feature promo.
 */
package com.welvonor.app.data.util.featureConsumeService.exception

class FeatureServiceObtainPromoException(errorMessage: String): FeatureServiceException(errorMessage)
