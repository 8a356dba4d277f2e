/*
 * Groups the photo fragment injectors: including PhotoSocialModule and PhotoVerificationModule
 * means installing this one module also adds their picker and verification factories, next to the
 * @FragmentScope injector for PhotoViewFragment declared here.
 */
package com.welvonor.app.presentation.di.photo

import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule
import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [
    PhotoSocialModule::class,
    PhotoVerificationModule::class
])
abstract class PhotoMainModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhotoViewFragment(): PhotoViewFragment

}
