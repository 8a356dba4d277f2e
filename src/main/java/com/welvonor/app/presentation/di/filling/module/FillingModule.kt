/*
 * Registers the profile filling fragments for Dagger's Android injection, each with its own
 * FragmentScope subcomponent under the FillingActivity subcomponent that FillingBindModule
 * creates.
 */
package com.welvonor.app.presentation.di.filling.module

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FillingModule {

    /**
     * Sibling subcomponents never share FragmentScope instances, so any state passed between these
     * steps must come from the activity scope or be handed over by the fragments themselves.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFillingTextFragment(): FillingTextFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFillingSelectFragment(): FillingSelectFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFillingResultFragment(): FillingResultFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFillingSnapChatFragment(): FillingSnapChatFragment
}
