/*
 * Dagger module with no bindings, so including it adds nothing to a component.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import dagger.Module

@Module
abstract class EventFragmentModule
