/*
 * Navigation contract for the main screen, covering chat threads, deep links, tab selection, ad
 * loading, purchase re-consumption and fragment stacking with a custom animation, on top of
 * Router.
 */
package com.welvonor.app.presentation.ui.routing;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation;
import com.welvonor.app.presentation.ui.activities.main.TabControl;
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen;

public interface MainRouter extends Router {

    /**
     * The user must be non-null; the source may be null.
     */
    void openThread(@NonNull User user, @Nullable String source);

    /**
     * Unlike openThread, neither parameter carries a nullness annotation.
     */
    void openThreadRequest(User user, String source);

    void openDeepLink(@NonNull Uri uri);

    /**
     * Both the user and the message may be null.
     */
    void openThreadSupportBot(@Nullable User user, @Nullable String message);

    void reConsumePurchase(int phoneId, String sku);

    /**
     * The action string may be null.
     */
    void selectTab(TabControl tab, @Nullable String action);

    TabControl getTab();

    void loadAd(AdNativeScreen adNativeScreen);

    void stackFragmentWithCustomAnimation(Fragment fragment, CustomFragmentAnimation customAnimation);
}
