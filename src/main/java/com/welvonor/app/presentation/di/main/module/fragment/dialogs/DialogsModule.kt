/*
 * Registers dagger.android injectors for the photo-delete dialog and the full-screen mutual
 * dialog. Each is a @FragmentScope subcomponent with no extra modules, so both dialogs inject only
 * from the bindings of their parent component.
 */
package com.welvonor.app.presentation.di.main.module.fragment.dialogs

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DialogsModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhotoDeleteDialogFragment(): PhotoDeleteDialogFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindMutualFullScreenDialogFragment(): MutualFullScreenDialogFragment
}
