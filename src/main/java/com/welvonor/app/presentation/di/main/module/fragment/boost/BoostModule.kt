/*
 * Registers one dagger.android injector for each boost screen fragment. Dagger turns each abstract
 * method into a child subcomponent of whichever component includes this module, keyed by the
 * fragment class the method returns. When such a fragment asks dagger.android to inject it, that
 * subcomponent is built and fills the fragment's fields. None of the methods lists extra modules,
 * so each fragment sees only the bindings of its parent component.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BoostModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewBoostFragment(): BoostFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBoostPromoFragment(): BoostPromoFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNewBoostResultFragment(): BoostResultFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBoostAsSubFragment(): BoostAsSubFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindInteractiveBoostFragment(): InteractiveBoostFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindInteractiveMixBoostFragment(): InteractiveMixBoostFragment
}
