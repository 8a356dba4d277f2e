/*
 * Fetches the shop features response from the API, using a slot, a page view and a context string.
 * Initial values arrive through named String bindings keyed by the TAG constants, and the setters
 * replace them. getApiObservable reads the three fields at the moment it is called, so changes
 * made before that call shape the next request.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.viper.Interactor;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class FeaturesInteractor extends Interactor<ShopHeartsResponse> {
    /**
     * Binding names: each TAG_ value must equal the name under which the matching String is
     * provided, otherwise no binding matches that constructor parameter.
     */
    public static final String TAG_SLOT = "FeaturesInteractor_Slot";
    public static final String TAG_PAGE_VIEW = "FeaturesInteractor_PageView";
    public static final String TAG_PAGE_CTX = "FeaturesInteractor_Ctx";

    ApiService mApiService;
    private String mSlot;
    private String mPageView;
    private String mCtx;

    @Inject
    public FeaturesInteractor(ApiService apiService, @Named(TAG_SLOT) String slot
            , @Named(TAG_PAGE_VIEW) String pageView, @Named(TAG_PAGE_CTX) String ctx) {
        super();
        mApiService = apiService;
        mSlot = slot;
        mPageView = pageView;
        mCtx = ctx;
    }

    @Override
    protected Observable<ShopHeartsResponse> getDatabaseObservable() {
        return null;
    }

    @Override
    protected Observable<ShopHeartsResponse> getApiObservable() {
        return mApiService.getShopFeatures(mSlot, mPageView, mCtx);
    }

    public void setSlot(String slot) {
        mSlot = slot;
    }

    public void setPageView(String pageView) {
        mPageView = pageView;
    }

    public void setPageViewContext(String ctx) {
        mCtx = ctx;
    }

    @Override
    protected void createCache(ShopHeartsResponse data) {
    }
}
