/*
 * Fragment stacking, popup display and purchase contract shared by the app's routers, extending
 * SimpleRouter. The purchase methods report their outcome through the RequestListener passed in,
 * not through a return value.
 */
package com.welvonor.app.presentation.ui.routing;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welvonor.app.domain.middleware.RequestListener;

import java.util.List;

public interface Router extends SimpleRouter {

    /**
     * The three stackFragment overloads vary by whether a tag is given and whether the fragment
     * joins the back stack.
     */
    void stackFragment(Fragment fragment, boolean addToBackStack);

    void stackFragment(String tag, Fragment fragment);

    void stackFragment(String tag, Fragment fragment, boolean addToBackStack);

    /**
     * Takes the same kind of tag string that the tagged stackFragment overloads accept.
     */
    void clearStackByName(String tag);

    void showPopup(DialogFragment dialogFragment);

    void buyPurchase(int phoneId, double price, String kashaSku, RequestListener requestListener);

    void buySubscribe(int phoneId, double price, String sku, RequestListener requestListener);

    /**
     * Unlike buySubscribe, this takes a list of existing SKUs along with the new one.
     */
    void buySubscribeUpgrade(int phoneId, double price, String sku, List<String> oldSkuList, RequestListener requestListener);

}
