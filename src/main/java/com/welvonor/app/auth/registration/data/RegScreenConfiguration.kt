/*
 * Describes one registration screen as a serializable value: every variant carries the SplitFlow
 * it belongs to plus one screen-specific setting. Being sealed, the five variants form the closed
 * set that RegFragmentFactory switches over.
 */
package com.welvonor.app.auth.registration.data

import com.welvonor.app.auth.registration.fragments.Birthday
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.auth.registration.fragments.InputMode
import java.io.Serializable

sealed class RegScreenConfiguration(val splitFlow: SplitFlow) : Serializable {
    class GenderConfiguration(
        splitFlow: SplitFlow,
        val screenType: GenderFragment.GenderScreenType
    ) : RegScreenConfiguration(splitFlow), Serializable

    class InputConfiguration(
        splitFlow: SplitFlow,
        val inputMode: InputMode
    ) : RegScreenConfiguration(splitFlow), Serializable

    /**
     * When a caller omits pageView, the Location and Photo configurations fall back to these fixed
     * names.
     */
    class LocationConfiguration(
        splitFlow: SplitFlow,
        val pageView: String = "registrationLocation"
    ) : RegScreenConfiguration(splitFlow), Serializable

    class PhotoConfiguration(
        splitFlow: SplitFlow,
        val pageView: String = "registrationPhoto"
    ) : RegScreenConfiguration(splitFlow), Serializable

    class BirthdayConfiguration(
        splitFlow: SplitFlow,
        val mode: Birthday
    ) : RegScreenConfiguration(splitFlow), Serializable
}
