/*
 * Contributes @FragmentScope injectors for ProfileFragment, EditProfileFragment and
 * FillingSnapChatFragment, each in its own subcomponent.
 */
package com.welvonor.app.presentation.di.profile

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [
        ProfileFragmentModule::class
    ])
    abstract fun bindProfileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindEditProfileFragment(): EditProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFillingSnapChatFragment(): FillingSnapChatFragment

}
