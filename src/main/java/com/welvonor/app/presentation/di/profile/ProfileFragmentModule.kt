package com.welvonor.app.presentation.di.profile

import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * This Module has two purpose in general -> provide
 * special context tag for interactor that changes depends on Fragment
 */
@Module
class ProfileFragmentModule {

    /**
     * Both keys yield the same string; injection points match on the exact Named text.
     */
    @Provides
    @Named("ProfileInteractor_CTX")
    fun providesCtx(): String {
        return "pageview_profile"
    }

    @Provides
    @Named("ProfileInteractor_PAGE_VIEW")
    fun providesContextTag(): String {
        return "pageview_profile"
    }

}
