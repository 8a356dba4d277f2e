/*
 * Wraps a Huawei update error message as an InAppUpdateException for listeners.
 */
package com.welvonor.app.data.util.inAppUpdate.impl

import com.welvonor.app.data.util.inAppUpdate.exception.InAppUpdateException

class HuaweiInAppUpdateException(errorMessage: String) : InAppUpdateException(errorMessage)
