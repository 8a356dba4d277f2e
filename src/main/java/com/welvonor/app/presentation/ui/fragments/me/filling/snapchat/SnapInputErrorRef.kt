/*
 * Returns a property reference bound to the given fragment's snapInputError.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

fun snapInputErrorRef(fragment: FillingSnapChatFragment) = fragment::snapInputError
