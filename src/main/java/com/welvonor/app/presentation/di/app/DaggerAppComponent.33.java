package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.DialogInteractor;
import com.welvonor.app.domain.DialogSearchInteractor;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.finder.FinderVerticalFragmentHolder;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDialogFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDialogSearchFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFSFinderFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMeFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTopPicksFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerticalFinderFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogPresenter;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchPresenter;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderPresenter;
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.MePresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds one Provider per app-wide binding, and the nested subcomponents read
 * these fields through the enclosing instance rather than keeping their own copies.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;  

  /**
   * Subcomponent for one MainActivity. The fragment subcomponents are inner classes so they can
   * reach both arg0 and the outer component's providers.
   */
  private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    /**
     * This is the activity handed to presenters whose constructors take a MainActivity:
     * DialogPresenter, MePresenter and FullScreenFinderPresenter.
     */
    private final MainActivity arg0;

    private final class DialogFragmentSubcomponentImpl implements MainModule_BindDialogFragment.DialogFragmentSubcomponent {
      /**
       * The fragment argument is not kept here; the same instance arrives again through inject().
       */
      private DialogFragmentSubcomponentImpl(DialogFragment instance) {
      }

      /**
       * Builds a new interactor on every call, so each DialogPresenter gets its own interactor.
       */
      private DialogInteractor getDialogInteractor() {
        return new DialogInteractor(getDatabaseHelper(), provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      /**
       * Arguments are positional and must follow the DialogPresenter constructor order. Reordering
       * two arguments of the same type would still compile.
       */
      private DialogPresenter getDialogPresenter() {
        return new DialogPresenter(MainActivitySubcomponentImpl.this.arg0, provideContextProvider.get(),
            providePreferencesHelperProvider.get(), getFunnelResponse(), getDatabaseHelper(),
            provideApiProvider.get(), provideTrackApiProvider.get(), getDialogInteractor(),
            providePromoFactoryProvider.get());
      }

      @Override
      public void inject(DialogFragment instance) {
        injectDialogFragment(instance);
      }

      /**
       * Fills members from the most general type down: the DaggerFragment injector, then the
       * BaseFragment fields, then the DialogFragment presenter. Each value comes from a provider
       * or factory method, not from a field set earlier in this method.
       */
      private DialogFragment injectDialogFragment(DialogFragment instance) {
        // Gives the fragment the activity subcomponent's dispatching injector, so fragments
        // created inside it are injected through the same graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // getDatabaseHelper() is called separately for the fragment field and for each interactor
        // and presenter that needs it.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Each injection builds a new presenter, so injecting the same fragment twice replaces its
        // presenter instead of reusing it.
        DialogFragment_MembersInjector.injectMDialogPresenter(instance, getDialogPresenter());
        return instance;
      }
    }

    private final class DialogSearchFragmentSubcomponentImpl implements MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent {
      private DialogSearchFragmentSubcomponentImpl(DialogSearchFragment instance) {
      }

      private DialogSearchInteractor getDialogSearchInteractor() {
        // A new interactor is built on every call, so each DialogSearchPresenter gets its own.
        return new DialogSearchInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper());
      }

      private DialogSearchPresenter getDialogSearchPresenter() {
        return new DialogSearchPresenter(getDialogSearchInteractor(), providePreferencesHelperProvider.get(), provideContextProvider.get());
      }

      @Override
      public void inject(DialogSearchFragment instance) {
        injectDialogSearchFragment(instance);
      }

      /**
       * Uses the same injection order as the dialog fragment: DaggerFragment injector, then
       * BaseFragment fields, then this fragment's presenter.
       */
      private DialogSearchFragment injectDialogSearchFragment(DialogSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        DialogSearchFragment_MembersInjector.injectPresenter(instance, getDialogSearchPresenter());
        return instance;
      }
    }

    /**
     * Each factory rejects a null fragment with a NullPointerException from checkNotNull before
     * any subcomponent is created.
     */
    private final class TopPicksFragmentSubcomponentFactory implements MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent create(TopPicksFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TopPicksFragmentSubcomponentImpl(instance);
      }
    }

    private final class DialogFragmentSubcomponentFactory implements MainModule_BindDialogFragment.DialogFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindDialogFragment.DialogFragmentSubcomponent create(DialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class DialogSearchFragmentSubcomponentFactory implements MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent create(DialogSearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DialogSearchFragmentSubcomponentImpl(instance);
      }
    }

    private final class MeFragmentSubcomponentImpl implements MainModule_BindMeFragment.MeFragmentSubcomponent {
      private MeFragmentSubcomponentImpl(MeFragment instance) {
      }

      /**
       * A new interactor is built on every call. Its arguments are positional and must match the
       * MeInteractor constructor.
       */
      private MeInteractor getMeInteractor() {
        return new MeInteractor(provideApiProvider.get(), providePreferencesHelperProvider.get(),
            provideTrackApiProvider.get(), getDatabaseHelper(), provideLocaleHelperProvider.get());
      }

      private MePresenter getMePresenter() {
        // arg0 here is the same activity field that the other subcomponents reach as
        // MainActivitySubcomponentImpl.this.arg0.
        return new MePresenter(arg0, provideContextProvider.get(), getDatabaseHelper(),
            provideTrackApiProvider.get(), getMeInteractor(), providePromoFactoryProvider.get(),
            getFunnelResponse(), provideLocaleHelperProvider.get());
      }

      @Override
      public void inject(MeFragment instance) {
        injectMeFragment(instance);
      }

      private MeFragment injectMeFragment(MeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        MeFragment_MembersInjector.injectMPresenter(instance, getMePresenter());

        return instance;
      }
    }

    /**
     * This fragment receives only the DaggerFragment and BaseFragment members; no presenter is
     * injected.
     */
    private final class FinderVerticalFragmentHolderSubcomponentImpl implements MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent {
      private FinderVerticalFragmentHolderSubcomponentImpl(FinderVerticalFragmentHolder instance) {
      }

      @Override
      public void inject(FinderVerticalFragmentHolder instance) {
        injectFinderVerticalFragmentHolder(instance);
      }

      private FinderVerticalFragmentHolder injectFinderVerticalFragmentHolder(FinderVerticalFragmentHolder instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class MeFragmentSubcomponentFactory implements MainModule_BindMeFragment.MeFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindMeFragment.MeFragmentSubcomponent create(MeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MeFragmentSubcomponentImpl(instance);
      }
    }

    private final class FinderVerticalFragmentHolderSubcomponentFactory implements MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.Factory {
      @Override
      public MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent create(FinderVerticalFragmentHolder instance) {
        Preconditions.checkNotNull(instance);
        return new FinderVerticalFragmentHolderSubcomponentImpl(instance);
      }
    }

    private final class FullScreenFinderFragmentSubcomponentImpl implements MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent {
      private FullScreenFinderFragmentSubcomponentImpl(FullScreenFinderFragment instance) {
      }

      private FullScreenFinderPresenter getFullScreenFinderPresenter() {
        // getBoostFactory comes from the activity subcomponent and getFullScreenFinderInteractor
        // from the root component, which is why each call names its enclosing instance.
        return new FullScreenFinderPresenter(arg0, provideContextProvider.get(),
            providePromoFactoryProvider.get(), MainActivitySubcomponentImpl.this.getBoostFactory(), providePreferencesHelperProvider.get(),
            getFunnelResponse(), DaggerAppComponent.this.getFullScreenFinderInteractor(), provideTrackApiProvider.get());
      }

      @Override
      public void inject(FullScreenFinderFragment instance) {
        injectFullScreenFinderFragment(instance);
      }

      private FullScreenFinderFragment injectFullScreenFinderFragment(FullScreenFinderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is injected before the funnel response, but neither value depends on the
        // other being set on the fragment.
        FullScreenFinderFragment_MembersInjector.injectPresenter(instance, getFullScreenFinderPresenter());
        // This is a separate getFunnelResponse() call from the one passed to the presenter, so the
        // fragment and its presenter each receive their own call's result.
        FullScreenFinderFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        return instance;
      }
    }

    private final class FullScreenFinderFragmentSubcomponentFactory implements MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent create(FullScreenFinderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FullScreenFinderFragmentSubcomponentImpl(instance);
      }
    }

    private final class ExpiredMatchesFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent {
      private ExpiredMatchesFragmentSubcomponentImpl(ExpiredMatchesFragment instance) {
      }

      /**
       * A new presenter is built on every call from four root-level providers.
       */
      private ExpiredMatchesPresenter getExpiredMatchesPresenter() {
        return new ExpiredMatchesPresenter(provideContextProvider.get(), provideApiProvider.get(),
            provideTrackApiProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(ExpiredMatchesFragment instance) {
        injectExpiredMatchesFragment(instance);
      }
    }

    /**
     * Like the vertical finder holder, this fragment receives only the DaggerFragment and
     * BaseFragment members.
     */
    private final class ExpiredMatchInfoFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent {
      private ExpiredMatchInfoFragmentSubcomponentImpl(ExpiredMatchInfoFragment instance) {
      }

      @Override
      public void inject(ExpiredMatchInfoFragment instance) {
        injectExpiredMatchInfoFragment(instance);
      }

      private ExpiredMatchInfoFragment injectExpiredMatchInfoFragment(ExpiredMatchInfoFragment instance) {
        // The dispatching injector is set first so that child fragments can inject themselves as
        // soon as the fragment is attached.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class ExpiredMatchInfoFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent create(ExpiredMatchInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchInfoFragmentSubcomponentImpl(instance);
      }
    }
  }
}
