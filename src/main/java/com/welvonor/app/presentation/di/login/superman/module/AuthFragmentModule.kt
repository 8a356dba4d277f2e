/*
 * Registers the auth flow's fragments for injection, each in its own fragment-scoped subcomponent.
 * Because AuthOnboardingModule includes this module, these subcomponents are children of the
 * AuthActivity graph and can inject its AuthRouter.
 */
package com.welvonor.app.presentation.di.login.superman.module

import com.welvonor.app.auth.login.fragment.LoginFragment
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment
import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment
import com.welvonor.app.auth.registration.RegistrationFragment
import com.welvonor.app.auth.registration.fragments.BirthdayFragment
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment
import com.welvonor.app.auth.registration.fragments.InputFragment
import com.welvonor.app.auth.registration.fragments.LocationFragment
import com.welvonor.app.auth.registration.fragments.PhotoFragment
import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AuthFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindAuthOnboardingFragment(): AuthOnboardingFragment

    /**
     * No entry here carries a module of its own, so each fragment sees only what its ancestors
     * bind.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRegistrationFragment(): RegistrationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindInputFragment(): InputFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGenderFragment(): GenderFragment

    /**
     * The single- and multiple-choice variants are separate classes and need separate entries,
     * since injectors are keyed by exact class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGenderMultipleFragment(): GenderMultipleFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLocationFragment(): LocationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBirthdayFragment(): BirthdayFragment

    /**
     * These prompt fragments live outside the auth package but are injectable here because this
     * module installs them in the AuthActivity graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGenderPromptFragment(): GenderPromptFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGenderPromptMultipleFragment(): GenderPromptMultipleFragment

    /**
     * Both photo pickers are registered here too, so they can be injected under AuthActivity.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFacebookPhotoPickerFragment(): FacebookPhotoPickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGalleryPhotoPickerFragment(): GalleryPhotoPickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhotoFragment(): PhotoFragment

    /**
     * Login and phone screens share the activity graph with registration, so any binding they need
     * must come from AuthActivity's graph or above.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLoginFragment(): LoginFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPhoneValidationFragment(): PhoneValidationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCountrySearchFragment(): CountrySearchFragment
}
