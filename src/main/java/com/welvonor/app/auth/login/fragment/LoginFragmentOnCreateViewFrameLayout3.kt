package com.welvonor.app.auth.login.fragment

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoContext

internal class LoginFragmentOnCreateViewFrameLayout3 constructor(
    private val outer: LoginFragmentOnCreateView1,
    private val ui: AnkoContext<Fragment>
) : suspend CoroutineScope.(View?) -> Unit {
    /**
     * Starts sign-in on each click, whatever view or coroutine scope it arrives with.
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        receiver: View?
    ) {
        outer.fragment.doSignIn()
    }
}
