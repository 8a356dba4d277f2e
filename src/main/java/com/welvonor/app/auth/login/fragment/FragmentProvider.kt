/*
 * Returns the one fragment it was built with, on every call.
 */
package com.welvonor.app.auth.login.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
