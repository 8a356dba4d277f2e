/*
 * Navigation contract for the splash screen, extending BaseRouter rather than Router, so it has
 * none of Router's fragment or purchase methods.
 */
package com.welvonor.app.presentation.ui.routing;

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha;
import com.welvonor.app.viper.BaseRouter;

public interface SplashRouter extends BaseRouter {

         void openFiltersActivity();

         void openLoginActivity();

         /**
          * The flag lets the implementation handle a required update differently from an optional
          * one.
          */
         void openUpdate(boolean isEssential);

         void openLookingForGenderPrompt();

         void openMainActivity();

         void openPromoActivity(GlobalKasha bufferKasha);

         void openPromoSale();

         void openNativeUpdate();
}
