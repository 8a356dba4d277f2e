/*
 * Navigation contract for an older login screen, adding main, email login, promo, zip code and
 * recovery destinations to Router.
 */
package com.welvonor.app.presentation.ui.routing;

import com.welvonor.app.data.model.pojo.user.Kasha;

public interface LoginOldRouter extends Router {

    void openMainActivity();

    void openLoginEmailActivity();

    void openPromoActivity(Kasha bannerPromo);

    void openZipCodeActivity();

    void openRecoveryFragment(String email);

}
