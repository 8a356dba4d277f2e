package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeactivateAccountFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteCommentFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteLastFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeletePromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteQuoteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteSelectFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per shared dependency. Every nested subcomponent reads
 * them through DaggerAppComponent.this, so each subcomponent object keeps a reference to this
 * component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read with get() at each injection rather than cached in the subcomponents.
   * Whether two calls yield the same object depends on how each provider was built, not on this
   * class.
   */
  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  /**
   * Subcomponent for the fragment-container activity. Each fragment subcomponent below is a
   * non-static inner class. That lets it reach both this subcomponent, for the dispatching
   * injector, and the root component, for the shared providers.
   */
  private final class FragmentContainerActivitySubcomponentImpl
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {

    private final class CompatQuizFragmentSubcomponentImpl
        implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent {
      /**
       * The instance is checked by the factory but not stored. Injection works only on the
       * argument later passed to inject.
       */
      private CompatQuizFragmentSubcomponentImpl(CompatQuizFragment instance) {
      }

      private CompatQuizPresenter getCompatQuizPresenter() {
        // Builds a new presenter on every call, so each quiz fragment gets its own instance and
        // none is shared between fragments. The five dependencies are fetched from the root
        // component's providers at this moment, in the order the presenter's constructor takes
        // them.
        return new CompatQuizPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(CompatQuizFragment instance) {
        // The fragment returned by injectCompatQuizFragment is dropped. Callers see the result
        // only as fields set on the instance they passed in.
        injectCompatQuizFragment(instance);
      }

      /**
       * Sets fields in a fixed sequence: the child injector, then context, auth, API, tracking,
       * database, preferences and locale, then the presenter. Returns the same instance it was
       * given.
       */
      private CompatQuizFragment injectCompatQuizFragment(CompatQuizFragment instance) {
        // The fragment's own child injector is this activity subcomponent's dispatching injector.
        // Fragments nested inside it therefore resolve through the same activity subcomponent. It
        // is the first field set on every fragment in this class.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a method on the root component, unlike the other
        // BaseFragment dependencies, which come from provider fields.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is the last field set, after all seven BaseFragment fields are in place.
        // It is the only step that differs from the delete-flow fragments below.
        CompatQuizFragment_MembersInjector.injectPresenter(instance, getCompatQuizPresenter());
        return instance;
      }
    }

    /**
     * Creates a new subcomponent on each call; nothing is cached per fragment class or per
     * instance.
     */
    private final class CompatQuizFragmentSubcomponentFactory
        implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent create(CompatQuizFragment instance) {
        // A null fragment fails here with a NullPointerException, before any subcomponent object
        // is created.
        Preconditions.checkNotNull(instance);
        return new CompatQuizFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteLastFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent {
      private DeleteLastFragmentSubcomponentImpl(DeleteLastFragment instance) {
      }

      @Override
      public void inject(DeleteLastFragment instance) {
        injectDeleteLastFragment(instance);
      }

      /**
       * Same BaseFragment sequence as the quiz fragment, minus the presenter step. This fragment
       * receives only the shared base fields.
       */
      private DeleteLastFragment injectDeleteLastFragment(DeleteLastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Like every factory here, this rejects a null fragment before building its subcomponent.
     */
    private final class DeleteLastFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent create(DeleteLastFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteLastFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteQuoteFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent {
      private DeleteQuoteFragmentSubcomponentImpl(DeleteQuoteFragment instance) {
      }

      @Override
      public void inject(DeleteQuoteFragment instance) {
        injectDeleteQuoteFragment(instance);
      }

      /**
       * Identical field sequence to the other delete-flow fragments. Any new BaseFragment
       * dependency has to be added to each of these methods separately.
       */
      private DeleteQuoteFragment injectDeleteQuoteFragment(DeleteQuoteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeleteQuoteFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent create(DeleteQuoteFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteQuoteFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteSelectFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent {
      private DeleteSelectFragmentSubcomponentImpl(DeleteSelectFragment instance) {
      }

      @Override
      public void inject(DeleteSelectFragment instance) {
        injectDeleteSelectFragment(instance);
      }

      /**
       * The tracking service passed here is the same provider the quiz presenter reads. Both the
       * fragment and any presenter get whatever that provider returns on each call.
       */
      private DeleteSelectFragment injectDeleteSelectFragment(DeleteSelectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeleteSelectFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent create(DeleteSelectFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteSelectFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeletePromoFragmentSubcomponentImpl
        implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent {
      private DeletePromoFragmentSubcomponentImpl(DeletePromoFragment instance) {
      }

      @Override
      public void inject(DeletePromoFragment instance) {
        injectDeletePromoFragment(instance);
      }

      private DeletePromoFragment injectDeletePromoFragment(DeletePromoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeletePromoFragmentSubcomponentFactory
        implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent create(DeletePromoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeletePromoFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent {
      private DeleteFragmentSubcomponentImpl(DeleteFragment instance) {
      }

      @Override
      public void inject(DeleteFragment instance) {
        injectDeleteFragment(instance);
      }

      private DeleteFragment injectDeleteFragment(DeleteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeleteFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent create(DeleteFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteCommentFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent {
      private DeleteCommentFragmentSubcomponentImpl(DeleteCommentFragment instance) {
      }

      @Override
      public void inject(DeleteCommentFragment instance) {
        injectDeleteCommentFragment(instance);
      }

      private DeleteCommentFragment injectDeleteCommentFragment(DeleteCommentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeleteCommentFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent create(DeleteCommentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteCommentFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeactivateAccountFragmentSubcomponentImpl
        implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent {
      private DeactivateAccountFragmentSubcomponentImpl(DeactivateAccountFragment instance) {
      }

      @Override
      public void inject(DeactivateAccountFragment instance) {
        injectDeactivateAccountFragment(instance);
      }

      /**
       * Follows the same child-injector-then-base-fields order as the delete fragments, with no
       * fragment-specific members.
       */
      private DeactivateAccountFragment injectDeactivateAccountFragment(
          DeactivateAccountFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class DeactivateAccountFragmentSubcomponentFactory
        implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent create(
          DeactivateAccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeactivateAccountFragmentSubcomponentImpl(instance);
      }
    }

    private final class StorySelectReactionsFragmentSubcomponentImpl
        implements StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent {
      private StorySelectReactionsFragmentSubcomponentImpl(
          StorySelectReactionsFragment instance) {
      }

      /**
       * Like the other subcomponents, this ignores any return value and injects into the passed
       * instance.
       */
      @Override
      public void inject(StorySelectReactionsFragment instance) {
        injectStorySelectReactionsFragment(instance);
      }
    }
  }
}
