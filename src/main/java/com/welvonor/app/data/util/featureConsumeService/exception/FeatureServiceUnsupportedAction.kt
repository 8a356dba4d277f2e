/*
 * Error naming the action and the service by simple class name; action A in service S gives
 * "Unsupported action [A] in service [S]".
 */
package com.welvonor.app.data.util.featureConsumeService.exception

import com.welvonor.app.data.util.featureConsumeService.FeatureService
import kotlin.reflect.KClass

class FeatureServiceUnsupportedAction(
    actionClass: KClass<*>,
    serviceClass: KClass<out FeatureService<*, *>>
) :
    FeatureServiceException("Unsupported action [${actionClass.java.simpleName}] in service [${serviceClass.java.simpleName}]")
