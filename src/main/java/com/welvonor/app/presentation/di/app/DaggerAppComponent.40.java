package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.BoostInteractor;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostAsSubFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostPromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindNewBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindNewBoostResultFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteLastFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteQuoteFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubPresenter;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that keeps the providers used by every nested subcomponent. The inner classes
 * read these fields directly, so each one must be set before any fragment is injected, or the
 * matching get() call fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each binding is fetched with get() at the point of use. Whether repeated calls return the
     * same object depends on how the binding is scoped, not on this class.
     */
    private Provider<Context> provideContextProvider;
    private Provider<PromoFactory> providePromoFactoryProvider;
    private Provider<AuthService> provideAuthApiProvider;
    private Provider<ApiService> provideApiProvider;
    private Provider<TrackService> provideTrackApiProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<LocaleHelper> provideLocaleHelperProvider;
    private Provider<UserSympathyService> userSympathyServiceProvider;

    /**
     * Subcomponent tied to one MainActivity. The fragment subcomponents are inner, non-static
     * classes, so they can reach this activity and the outer providers without copying them.
     */
    private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
        /**
         * Passed into the boost presenters, so every presenter built here keeps a reference to
         * this activity and should not outlive it.
         */
        private final MainActivity arg0;

        /**
         * Builds the boost fragment's presenter and fills the fragment's fields. A new presenter
         * and interactor are created on every inject call.
         */
        private final class BoostFragmentSubcomponentImpl implements BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent {
            /**
             * The fragment is not kept; inject() receives the instance to fill.
             */
            private BoostFragmentSubcomponentImpl(BoostFragment boostFragment) {

            }

            /**
             * A fresh interactor is built per presenter and shares no state with other fragments'
             * interactors.
             */
            private BoostInteractor getBoostInteractor() {
                return new BoostInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the BoostPresenter constructor: context, database
             * helper, interactor, activity, promo factory.
             */
            private BoostPresenter getBoostPresenter() {
                return new BoostPresenter(provideContextProvider.get(), getDatabaseHelper(), getBoostInteractor(), arg0, providePromoFactoryProvider.get());
            }

            @Override
            public void inject(BoostFragment fragment) {
                injectBoostFragment(fragment);
            }

            /**
             * Fields are set from the base class down: the DaggerFragment injector first, then the
             * BaseFragment fields, then this fragment's own fields. A subclass field whose setup
             * reads a base field therefore sees it already set. The same instance is returned so
             * calls can be chained; inject() ignores it.
             */
            private BoostFragment injectBoostFragment(BoostFragment instance) {
                // Gives the fragment a dispatching injector so its own child fragments can be
                // injected through the same graph.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                // These seven BaseFragment fields are set identically in every fragment
                // subcomponent below. A new BaseFragment dependency has to be added to each inject
                // method.
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The presenter is built here, so it exists before any lifecycle callback that
                // uses it runs.
                BoostFragment_MembersInjector.injectBoostPresenter(instance, getBoostPresenter());
                // The funnel response is requested separately from the presenter's dependencies.
                // Whether both see the same object depends on getFunnelResponse().
                BoostFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        /**
         * Factory registered for BoostFragment. Each create call yields a new subcomponent.
         */
        private final class BoostFragmentSubcomponentFactory implements BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent create(BoostFragment boostFragment) {
                // A null fragment throws NullPointerException here instead of failing later inside
                // inject.
                Preconditions.checkNotNull(boostFragment);
                return new BoostFragmentSubcomponentImpl(boostFragment);
            }
        }


        /**
         * Promo fragment: base fields plus a boost factory and funnel response, with no presenter.
         */
        private final class BoostPromoFragmentSubcomponentImpl implements BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent {
            private BoostPromoFragmentSubcomponentImpl(BoostPromoFragment boostPromoFragment) {

            }

            @Override
            public void inject(BoostPromoFragment fragment) {
                injectBoostPromoFragment(fragment);
            }

            /**
             * Same base-first order as the other inject methods.
             */
            private BoostPromoFragment injectBoostPromoFragment(BoostPromoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The boost factory comes from getBoostFactory() on the enclosing subcomponent,
                // not from a provider field.
                BoostPromoFragment_MembersInjector.injectBoostFactory(instance, getBoostFactory());
                BoostPromoFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        private final class BoostPromoFragmentSubcomponentFactory implements BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent create(BoostPromoFragment boostPromoFragment) {
                Preconditions.checkNotNull(boostPromoFragment);
                return new BoostPromoFragmentSubcomponentImpl(boostPromoFragment);
            }
        }

        /**
         * BoostAsSubFragment gets only a presenter beyond the base fields. The funnel response
         * reaches it through the presenter alone.
         */
        private final class BoostAsSubFragmentSubcomponentImpl implements BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent {
            private BoostAsSubFragmentSubcomponentImpl(BoostAsSubFragment boostAsSubFragment) {

            }

            private BoostAsSubInteractor getBoostAsSubInteractor() {
                return new BoostAsSubInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the BoostAsSubPresenter constructor: context,
             * interactor, activity, preferences, funnel response.
             */
            private BoostAsSubPresenter getBoostAsSubPresenter() {
                return new BoostAsSubPresenter(provideContextProvider.get(), getBoostAsSubInteractor(), arg0, providePreferencesHelperProvider.get(), getFunnelResponse());
            }

            @Override
            public void inject(BoostAsSubFragment fragment) {
                injectBoostAsSubFragment(fragment);
            }

            private BoostAsSubFragment injectBoostAsSubFragment(BoostAsSubFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // Only this presenter is set after the base fields. The fragment receives no
                // funnel response of its own.
                BoostAsSubFragment_MembersInjector.injectPresenter(instance, getBoostAsSubPresenter());
                return instance;
            }
        }

        private final class BoostAsSubFragmentSubcomponentFactory implements BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent create(BoostAsSubFragment boostAsSubFragment) {
                Preconditions.checkNotNull(boostAsSubFragment);
                return new BoostAsSubFragmentSubcomponentImpl(boostAsSubFragment);
            }
        }


        /**
         * Interactive boost fragment. Its presenter and the fragment each receive a funnel
         * response from separate getFunnelResponse() calls.
         */
        private final class InteractiveBoostFragmentSubcomponentImpl implements BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent {
            private InteractiveBoostFragmentSubcomponentImpl(InteractiveBoostFragment interactiveBoostFragment) {

            }

            private InteractiveBoostInteractor getInteractiveBoostInteractor() {
                return new InteractiveBoostInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the InteractiveBoostPresenter constructor: context,
             * interactor, activity, funnel response.
             */
            private InteractiveBoostPresenter getInteractiveBoostPresenter() {
                return new InteractiveBoostPresenter(provideContextProvider.get(), getInteractiveBoostInteractor(), arg0, getFunnelResponse());
            }

            @Override
            public void inject(InteractiveBoostFragment fragment) {
                injectInteractiveBoostFragment(fragment);
            }

            private InteractiveBoostFragment injectInteractiveBoostFragment(InteractiveBoostFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                InteractiveBoostFragment_MembersInjector.injectPresenter(instance, getInteractiveBoostPresenter());
                // This is a second getFunnelResponse() call, after the one made while building the
                // presenter.
                InteractiveBoostFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        private final class InteractiveBoostFragmentSubcomponentFactory implements BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent create(InteractiveBoostFragment interactiveBoostFragment) {
                Preconditions.checkNotNull(interactiveBoostFragment);
                return new InteractiveBoostFragmentSubcomponentImpl(interactiveBoostFragment);
            }
        }

        /**
         * Result fragment: uses a CenterInteractor directly instead of a presenter.
         */
        private final class BoostResultFragmentSubcomponentImpl implements BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent {
            private BoostResultFragmentSubcomponentImpl(BoostResultFragment boostResultFragment) {

            }

            /**
             * The CenterInteractor is built per injection from the API, tracking, database helper,
             * funnel response and sympathy service. userSympathyServiceProvider is the only
             * provider used solely here.
             */
            private CenterInteractor getCenterInteractor() {
                return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
            }

            @Override
            public void inject(BoostResultFragment fragment) {
                injectBoostResultFragment(fragment);
            }

            private BoostResultFragment injectBoostResultFragment(BoostResultFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The interactor is set before the promo factory. Neither depends on the other in
                // this method.
                BoostResultFragment_MembersInjector.injectCenterInteractor(instance, getCenterInteractor());
                BoostResultFragment_MembersInjector.injectPromoFactory(instance, providePromoFactoryProvider.get());
                return instance;
            }
        }

        private final class BoostResultFragmentSubcomponentFactory implements BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent create(BoostResultFragment boostResultFragment) {
                Preconditions.checkNotNull(boostResultFragment);
                return new BoostResultFragmentSubcomponentImpl(boostResultFragment);
            }
        }

        /**
         * Delete-quote fragment: receives only the shared BaseFragment fields.
         */
        private final class DeleteQuoteFragmentSubcomponentImpl implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent {
            private DeleteQuoteFragmentSubcomponentImpl(DeleteQuoteFragment deleteQuoteFragment) {

            }

            @Override
            public void inject(DeleteQuoteFragment fragment) {
                injectDeleteQuoteFragment(fragment);
            }

            /**
             * No fragment-specific fields. Anything DeleteQuoteFragment needs beyond BaseFragment
             * must be reached through those fields.
             */
            private DeleteQuoteFragment injectDeleteQuoteFragment(DeleteQuoteFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                return instance;
            }
        }

        private final class DeleteQuoteFragmentSubcomponentFactory implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent create(DeleteQuoteFragment deleteQuoteFragment) {
                Preconditions.checkNotNull(deleteQuoteFragment);
                return new DeleteQuoteFragmentSubcomponentImpl(deleteQuoteFragment);
            }
        }

        /**
         * Delete-last fragment: like the delete-quote subcomponent, it receives only the shared
         * BaseFragment fields.
         */
        private final class DeleteLastFragmentSubcomponentImpl implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent {
            private DeleteLastFragmentSubcomponentImpl(DeleteLastFragment deleteLastFragment) {

            }

            @Override
            public void inject(DeleteLastFragment fragment) {
                injectDeleteLastFragment(fragment);
            }

            /**
             * Identical to injectDeleteQuoteFragment. Both must be changed together if
             * BaseFragment gains a field.
             */
            private DeleteLastFragment injectDeleteLastFragment(DeleteLastFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                return instance;
            }
        }

        private final class DeleteLastFragmentSubcomponentFactory implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent create(DeleteLastFragment deleteLastFragment) {
                Preconditions.checkNotNull(deleteLastFragment);
                return new DeleteLastFragmentSubcomponentImpl(deleteLastFragment);
            }
        }
    }
}
