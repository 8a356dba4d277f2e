/*
 * Contributes one injector, giving InputEditorFragment its own @FragmentScope subcomponent under
 * whichever component installs this module.
 */
package com.welvonor.app.presentation.di.other

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindInputEditorFragment(): InputEditorFragment
}
