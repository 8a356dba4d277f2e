/*
 * Base for trial screens. onCreate reads a Kasha from the launching intent's "kasha" extra, and
 * the helpers derive UI choices from it: whether to show info buttons, which bundle offers a
 * trial, whether to animate the continue button and which disclaimer string to show. It also
 * fetches a people count through the API service and sends tracking events. All subscriptions live
 * in one CompositeDisposable that is cleared in onDestroy.
 */
package com.welvonor.app.presentation.ui.activities;

import android.os.Bundle;

import com.welvonor.app.R;
import com.welvonor.app.common.activity.BaseActivity;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.model.pojo.user.Kasha;
import com.welvonor.app.viper.Interactor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

public abstract class TrialBaseActivity extends BaseActivity {

    @Inject
    public FunnelResponse funnelResponse;

    /**
     * Holds whatever the intent carried and may be null. Read it through getKasha(), not directly.
     */
    private Kasha mKasha;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKasha = getIntent().getParcelableExtra("kasha");
    }

    /**
     * Never returns null. If the extra was missing, each call builds a new empty Kasha, so changes
     * made to the returned object are not kept.
     */
    public Kasha getKasha() {
        return (mKasha == null) ? new Kasha() : mKasha;
    }

    /**
     * Show or hide info buttons
     *
     * @return true if we need to show info buttons, false if we need to hide it
     */
    protected boolean showInfoButtonsRationale() {
        return getKasha().getInfo() && getTrialBundle() != null;
    }

    /**
     * @return {@link com.welvonor.app.data.model.pojo.user.Bundle} object which is available for trial
     */
    protected com.welvonor.app.data.model.pojo.user.Bundle getTrialBundle() {
        List<com.welvonor.app.data.model.pojo.user.Bundle> bundles = getKasha().getBundles();
        if (bundles == null) {
            return null;
        }

        // Returns the first bundle whose trial flag is set. For a list of [A(no trial), B(trial),
        // C(trial)] it returns B. An empty list, or one with no trial bundle, gives null.
        for (com.welvonor.app.data.model.pojo.user.Bundle bundle : bundles) {
            if (bundle.getTrial()) {
                return bundle;
            }
        }
        return null;
    }

    /**
     * @return {@link Observable} of the Long count of founded people
     */
    protected Observable<Long> getFoundedPeopleCount() {
        // A PublishSubject does not replay values, so callers must subscribe before the response
        // arrives. Only a successful response with a non-null count emits a value, and errors emit
        // nothing.
        PublishSubject<Long> observable = PublishSubject.create();
        Disposable disposable = mApiService.getFounderPeopleCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.isSuccessful()
                            && response.body() != null && response.body().getCount() != null) {
                        observable.onNext(response.body().getCount());
                    }
                }, throwable -> {
                });
        mCompositeDisposable.add(disposable);
        return observable;
    }

    protected boolean isNeedPulsButton() {
        return getKasha().getContinueBtnAnim();
    }

    protected String getDisclaimerText() {
        // Maps only upsale codes 2 and 3 to string resources. Any other code gives null.
        switch (getKasha().getUpsaleText()) {
            case 2: return getString(R.string.kasha_disclaimer_free_for_7_days);
            case 3: return getString(R.string.kasha_disclaimer_try_subscription_free_features_included);
            default: return null;
        }
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are cleared before super.onDestroy(), so a pending request cannot call
        // back into an activity that is being destroyed.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * The call is enqueued with Interactor's shared default callback, so this method starts the
     * request but does not wait for its result.
     */
    protected void trackEvent(String event) {
        mTrackService.trackEvent(event).enqueue(Interactor.mDefaultCallback);
    }

    protected void trackEventAndContext(String event, String ctx) {
        mTrackService.trackEventAndCtx(event, ctx).enqueue(Interactor.mDefaultCallback);
    }
}
