/*
 * A suspending click handler with a CoroutineScope receiver that calls doSignIn on the holder's
 * LoginFragment, whichever view was clicked, even a null one.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoContext

internal class LoginFragmentSignInClickHandler constructor(
    private val outer: LoginFragmentHolder,
    private val ui: AnkoContext<Fragment>
) : suspend CoroutineScope.(View?) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        receiver: View?
    ) {
        outer.fragment.doSignIn()
    }
}
