/*
 * Registers dagger.android injectors for the delete and deactivate account fragments. Each method
 * yields its own @FragmentScope subcomponent of the including component, with no extra modules. So
 * every fragment sees its parent's bindings plus any scoped ones created for that fragment
 * instance. A fragment with no matching method here has no injector factory, and dagger.android
 * throws when that fragment asks to be injected.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeleteModule {
    /**
     * Method names don't matter, because Dagger keys each injector by the returned fragment class,
     * so any one class may appear only once.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeleteFragment(): DeleteFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeactivateAccountFragment(): DeactivateAccountFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeleteCommentFragment(): DeleteCommentFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeleteLastFragment(): DeleteLastFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeletePromoFragment(): DeletePromoFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeleteQuoteFragment(): DeleteQuoteFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeleteSelectFragment(): DeleteSelectFragment
}
