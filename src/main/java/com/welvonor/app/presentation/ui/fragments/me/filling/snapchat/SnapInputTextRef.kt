/*
 * Returns a property reference bound to the given fragment's snapInputText.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

fun snapInputTextRef(fragment: FillingSnapChatFragment) = fragment::snapInputText
