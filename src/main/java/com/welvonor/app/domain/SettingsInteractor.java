/*
 * Handles notification settings and stealth mode by combining remote calls with local storage.
 * getApiObservable fetches the settings from the server. createCache writes the fetched
 * notifications into preferences, and getDatabaseObservable later reads them back from there, so
 * the local copy is whatever was last cached. setStealth sends a toggle to the server and updates
 * the owner user in the database only after the request succeeds.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.settings.notifications.NotificationsResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestListener;
import com.welvonor.app.viper.Interactor;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsInteractor extends Interactor<NotificationsResponse> {

    ApiService mApiService;
    private String mPageViewContext;
    PreferencesHelper mPreferencesHelper;
    DatabaseHelper mDatabaseHelper;
    /**
     * Set through setScreen and read nowhere in this class.
     */
    private int mScreen;

    @Inject
    public SettingsInteractor(ApiService apiService,
                              @Named("pageview_settings") String pageViewContext,
                              PreferencesHelper preferencesHelper,
                              DatabaseHelper databaseHelper) {
        mApiService = apiService;
        mPageViewContext = pageViewContext;
        mPreferencesHelper = preferencesHelper;
        mDatabaseHelper = databaseHelper;
    }


    @kotlin.Deprecated(message = "Not used for now, maybe need in future")
    public void sendDndNotification(int dndStatus) {
        Map<String, Object> params = new HashMap<>();
        // The DND status is sent under the key notifyDnd and enqueued with the callback inherited
        // from Interactor.
        params.put("notifyDnd", dndStatus);
        mApiService.sendNotificationsParams(params).enqueue(mDefaultCallback);
    }

    public void setStealth(boolean enable, final RequestListener requestListener) {
        // The boolean is sent as 1 or 0, so true becomes 1.
        mApiService.setStealthMode(enable ? 1 : 0)
                .enqueue(MiddlewareResponse.getResponseListener(new RequestListener() {
                    @Override
                    public void onSuccess(String newStatusTitle) {
                        // The local owner record is changed before the caller is notified, so the
                        // caller's onSuccess already sees the new stealth flag.
                        mDatabaseHelper.getOwnerUser().setStealthEnabled(enable);
                        requestListener.onSuccess(newStatusTitle);
                    }

                    @Override
                    public void onFailure(ErrorResponse errorResponse) {
                        // On failure the database is not touched, so the local stealth flag keeps
                        // its previous value while the error goes to the caller.
                        requestListener.onFailure(errorResponse);
                    }
                }));
    }

    @Override
    protected Observable<NotificationsResponse> getApiObservable() {
        return mApiService.getNotificationSettings();
    }

    @Override
    protected Observable<NotificationsResponse> getDatabaseObservable() {
        // fromCallable defers the preferences read until subscription and emits a single
        // NotificationsResponse wrapping the stored settings.
        return Observable.fromCallable(() -> {
            NotificationsResponse settingsResponse = new NotificationsResponse();
            settingsResponse.setNotifications(mPreferencesHelper.getNotificationsSettings());
            return settingsResponse;
        });
    }

    @Override
    protected void createCache(NotificationsResponse response) {
        // This stores only the notifications part of the response, which is all that
        // getDatabaseObservable rebuilds.
        mPreferencesHelper.setNotificationsSettings(response.getNotifications());
    }

    public void setScreen(int screen) {
        mScreen = screen;
    }
}
