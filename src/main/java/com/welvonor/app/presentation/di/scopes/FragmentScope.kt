/*
 * Dagger scope annotation; a binding marked with it is shared within one fragment injector
 * subcomponent.
 */
package com.welvonor.app.presentation.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
