package com.welvonor.app.presentation.ui.utils.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * An [ExtendedCoroutineScope] on [context] (the main thread unless given), named [name] for the
 * logs. detachCoroutineScope cancels every coroutine launched so far; the next
 * attachCoroutineScope installs a fresh Job, so the scope works again after a detach.
 */
class CancelableCoroutineScope(
    private val name: String,
    private val context: CoroutineContext = Dispatchers.Main
) : ExtendedCoroutineScope {

    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = context + job + CoroutineName(name)

    override fun attachCoroutineScope() {
        if (!job.isActive) job = Job()
    }

    override fun detachCoroutineScope() {
        job.cancel("$name detached")
    }
}
