package com.welvonor.app.auth.registration.fragments

import android.view.ViewManager
import com.welvonor.app.auth.registration.ui.GenderEmojiView
import com.welvonor.app.auth.registration.ui.GenderItem
import org.jetbrains.anko.custom.ankoView

/**
 * Anko DSL builder: adds a GenderEmojiView for genderItem to this parent and runs init on it.
 */
fun ViewManager.genderEmojiView(genderItem: GenderItem, init: GenderEmojiView.() -> Unit) = ankoView({ GenderEmojiView(genderItem, it) }, theme = 0, init = init)
