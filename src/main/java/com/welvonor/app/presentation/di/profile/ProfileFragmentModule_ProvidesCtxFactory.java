/*
 * Supplies the module's providesCtx() string to Dagger. create() and the constructor only hold the
 * module, and get() calls it again on every request.
 */
package com.welvonor.app.presentation.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFragmentModule_ProvidesCtxFactory implements Factory<String> {
    private final ProfileFragmentModule module;

    public ProfileFragmentModule_ProvidesCtxFactory(ProfileFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesCtx(module);
    }

    public static ProfileFragmentModule_ProvidesCtxFactory create(ProfileFragmentModule module) {
        return new ProfileFragmentModule_ProvidesCtxFactory(module);
    }

    /**
     * Used by get() and by callers that hold only a module. A null result throws
     * NullPointerException instead of being returned.
     */
    public static String providesCtx(ProfileFragmentModule instance) {
        return Preconditions.checkNotNull(instance.providesCtx(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
