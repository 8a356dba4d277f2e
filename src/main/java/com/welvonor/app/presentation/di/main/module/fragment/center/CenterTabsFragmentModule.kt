/*
 * Empty module that CenterModule installs only into the CenterTabsFragment injector.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center

import dagger.Module

@Module
class CenterTabsFragmentModule
