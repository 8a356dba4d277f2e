/*
 * Empty module that CenterModule installs into the four card-tab fragment injectors.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center

import dagger.Module

@Module
class CenterCardModule
