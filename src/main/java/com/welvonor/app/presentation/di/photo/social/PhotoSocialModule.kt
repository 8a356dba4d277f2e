/*
 * Contributes @FragmentScope injectors for GalleryPhotoPickerFragment and
 * FacebookPhotoPickerFragment, each with its own subcomponent. PhotoMainModule includes this
 * module, so these factories are registered wherever PhotoMainModule is installed.
 */
package com.welvonor.app.presentation.di.photo.social

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoSocialModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGalleryPhotoPickerFragment(): GalleryPhotoPickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFacebookPhotoPickerFragment(): FacebookPhotoPickerFragment

}
