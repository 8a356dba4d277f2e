/*
 * Acts as the coroutine exception handler for the promo presenter. On any exception it receives,
 * it clears the promo fragment stack through the presenter's router, if one is set, and then logs
 * the exception to analytics.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import com.welvonor.app.common.AnalyticsLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DynamicPromoPresenterExceptionHandler(key: CoroutineContext.Key<*>,
                                            private val presenter: DynamicPromoPresenter) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.router?.clearStackByName(DynamicPromoPresenter.STACK_NAME)
        AnalyticsLogger.logException(exception)

    }
}
