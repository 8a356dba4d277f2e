/*
 * Wraps the fragment's everyOneRadioBtn property. get and set read and write that field directly.
 * getName, getOwner and getSignature return fixed values: the property name, the fragment class
 * and the getter's JVM signature.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.widget.RadioButton

import kotlin.reflect.KDeclarationContainer

class EveryOneRadioBtnRef(private val fragment: FillingSnapChatFragment) {

    fun get(): RadioButton? {
        return fragment.everyOneRadioBtn
    }

    fun set(value: RadioButton) {
        fragment.everyOneRadioBtn = value
    }

    fun getName(): String {
        return "everyOneRadioBtn"
    }

    fun getOwner(): KDeclarationContainer {
        return FillingSnapChatFragment::class
    }

    fun getSignature(): String {
        return "getEveryOneRadioBtn()Landroid/widget/RadioButton;"
    }
}
