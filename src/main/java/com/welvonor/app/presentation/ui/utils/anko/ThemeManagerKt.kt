/*
 * A styling lambda that, for a TabLayout, sets a black indicator and black selected text, grey
 * unselected text, fixed tab mode and a content-width indicator, and leaves other views untouched.
 */
@file:JvmName("ThemeManagerKt")

package com.welvonor.app.presentation.ui.utils.anko

import android.view.View

import com.google.android.material.tabs.TabLayout

val TabLayoutTheme: (View) -> Unit = { view: View ->
    (view as? TabLayout)?.let {
        it.apply {
            setSelectedTabIndicatorColor(it.color("#000000"))
            tabMode = TabLayout.MODE_FIXED
            isTabIndicatorFullWidth = false
            setTabTextColors(it.color("#8D8D8D"), it.color("#000000"))
        }
    }
}
