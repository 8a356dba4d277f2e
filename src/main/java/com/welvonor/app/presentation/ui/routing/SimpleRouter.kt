/*
 * Minimal navigation contract: replace the shown fragment, push a fragment onto the stack, or
 * clear the stack.
 */
package com.welvonor.app.presentation.ui.routing

import androidx.fragment.app.Fragment
import com.welvonor.app.viper.BaseRouter

interface SimpleRouter : BaseRouter {
    fun changeFragment(fragment: Fragment)

    fun clearStackFragment()

    fun stackFragment(fragment: Fragment)
}
