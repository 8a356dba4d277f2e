package com.welvonor.app.presentation.ui.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A new scope of its own on [context], for work that is started once and is not tied to any
 * screen's lifetime.
 */
fun oneTimeCoroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/**
 * Runs [block] as a coroutine in a new scope of its own on [context] (the main thread unless
 * given). The block gets that scope both as receiver and as its argument, so it can launch more
 * work in it.
 */
fun oneTimeCoroutineScope(
    context: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.(CoroutineScope) -> Unit
) {
    val scope = CoroutineScope(context)
    scope.launch { block(scope) }
}
