/*
 * Wraps the fragment's matchesOnlyRadioBtn property. get and set read and write that field
 * directly. getName, getOwner and getSignature return fixed values: the property name, the
 * fragment class and the getter's JVM signature.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.widget.RadioButton

import kotlin.reflect.KDeclarationContainer

class MatchesOnlyRadioBtnRef(private val fragment: FillingSnapChatFragment) {

    fun get(): RadioButton? {
        return fragment.matchesOnlyRadioBtn
    }

    fun set(value: RadioButton) {
        fragment.matchesOnlyRadioBtn = value
    }

    fun getName(): String {
        return "matchesOnlyRadioBtn"
    }

    fun getOwner(): KDeclarationContainer {
        return FillingSnapChatFragment::class
    }

    fun getSignature(): String {
        return "getMatchesOnlyRadioBtn()Landroid/widget/RadioButton;"
    }
}
