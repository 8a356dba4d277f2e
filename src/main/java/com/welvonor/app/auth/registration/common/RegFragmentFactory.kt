/*
 * Turns a registration screen configuration into the step fragment that displays it, choosing by
 * the configuration's concrete subtype. Because RegScreenConfiguration is sealed, this when is
 * exhaustive without an else branch, so a new subtype will not compile until it gets a branch
 * here. Each branch passes the whole configuration to that fragment's factory method.
 */
package com.welvonor.app.auth.registration.common

import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.fragments.BirthdayFragment
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment
import com.welvonor.app.auth.registration.fragments.InputFragment
import com.welvonor.app.auth.registration.fragments.LocationFragment
import com.welvonor.app.auth.registration.fragments.PhotoFragment

object RegFragmentFactory {
    fun create(config: RegScreenConfiguration): BaseRegStepFragment<*> {
        return when (config) {
            is RegScreenConfiguration.GenderConfiguration -> {
                // Only MULTIPLE selects GenderMultipleFragment; every other screen type, including
                // any added later, falls through to the single GenderFragment.
                when (config.screenType) {
                    GenderFragment.GenderScreenType.MULTIPLE -> {
                        GenderMultipleFragment.newInstance(config)
                    }
                    else -> {
                        GenderFragment.newInstance(config)
                    }
                }
            }
            is RegScreenConfiguration.InputConfiguration -> {
                InputFragment.newInstance(config)
            }
            is RegScreenConfiguration.LocationConfiguration -> {
                LocationFragment.newInstance(config)
            }
            is RegScreenConfiguration.PhotoConfiguration -> {
                PhotoFragment.newInstance(config)
            }
            is RegScreenConfiguration.BirthdayConfiguration -> {
                BirthdayFragment.neInstance(config)
            }
        }
    }
}
