/*
 * Contributes @FragmentScope injectors for PuzzleFunnelFragment and PuzzleFunnelPromoFragment.
 * Each gets a separate subcomponent, so scoped objects created for one fragment are not shared
 * with the other.
 */
package com.welvonor.app.presentation.di.puzzle

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PuzzleFunnelModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPuzzleFunnelFragment(): PuzzleFunnelFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPuzzleFunnelAnswersPromoFragment(): PuzzleFunnelPromoFragment

}
