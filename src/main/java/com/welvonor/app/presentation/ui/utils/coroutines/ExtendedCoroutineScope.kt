package com.welvonor.app.presentation.ui.utils.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A scope that lives between attach and detach, e.g. between a presenter's attachView and
 * detachView: detaching cancels everything launched in it, attaching makes it usable again.
 */
interface ExtendedCoroutineScope : CoroutineScope {

    fun attachCoroutineScope()

    fun detachCoroutineScope()
}
