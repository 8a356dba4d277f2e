/*
 * Contributes @FragmentScope injectors for PhotoStartVerificationFragment and
 * PhotoVerificationFragment, each with a separate subcomponent, so scoped instances made for one
 * are never handed to the other. Both reach a component only through PhotoMainModule's includes.
 */
package com.welvonor.app.presentation.di.photo.verification

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoVerificationModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhotoStartVerificationFragment(): PhotoStartVerificationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhotoVerificationFragment(): PhotoVerificationFragment

}
