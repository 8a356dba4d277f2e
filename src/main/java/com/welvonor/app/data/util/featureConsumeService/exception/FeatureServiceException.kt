/*
 * Base type for feature service errors, carrying only a message.
 */
package com.welvonor.app.data.util.featureConsumeService.exception

abstract class FeatureServiceException(errorMessage: String) : Exception(errorMessage)
