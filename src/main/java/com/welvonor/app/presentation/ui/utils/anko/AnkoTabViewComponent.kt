package com.welvonor.app.presentation.ui.utils.anko

import android.view.ViewGroup
import org.jetbrains.anko.AnkoComponent

/**
 * The custom view of one TabLayout tab, built in code inside the tab strip.
 */
abstract class AnkoTabViewComponent : AnkoComponent<ViewGroup>
