/*
 * A click listener that acts as a back button: any click calls onBackPressed on the activity
 * hosting the holder's fragment.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext

internal class LoginFragmentBackClickListener constructor(
    private val outer: LoginFragmentHolder,
    private val ui: AnkoContext<Fragment>
) : View.OnClickListener {
    override fun onClick(receiver: View) {
        outer.fragment.requireActivity().onBackPressed()
    }
}
