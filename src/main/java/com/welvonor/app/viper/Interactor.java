package com.welvonor.app.viper;

import com.welvonor.app.data.model.pojo.BaseModel;
import com.welvonor.app.data.throwable.InvalidDataThrowable;
import com.welvonor.app.data.throwable.ServerResponseThrowable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one model type and hands it to the callback on the main thread.
 *
 * A fetch with cache first delivers what getDatabaseObservable() emits, then the API result; a
 * fetch without cache, and fetchMore(), deliver only the API result. An API result is marked as
 * network, and is delivered as onFailure when it carries a server error
 * ({@link ServerResponseThrowable}) or does not validate ({@link InvalidDataThrowable});
 * otherwise createCache() stores it before onSuccess. A cached result that carries an error or
 * does not validate is skipped. destroy() stops the running requests and keeps the callback.
 */
public abstract class Interactor<T extends BaseModel> {

    /**
     * For fire-and-forget requests whose result nobody reads.
     */
    public static final Callback<ResponseBody> mDefaultCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    };

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private InteractorCallback<T> mCallback;

    protected abstract Observable<T> getApiObservable();

    /**
     * The stored copy of the model, or null when there is none.
     */
    protected Observable<T> getDatabaseObservable() {
        return null;
    }

    /**
     * Stores a valid API result. Runs off the main thread, before the callback.
     */
    protected void createCache(T data) {
    }

    public InteractorCallback<T> getCallback() {
        return mCallback;
    }

    public void setCallback(InteractorCallback<T> callback) {
        mCallback = callback;
    }

    public void fetch() {
        fetch(true);
    }

    public void fetch(boolean withCache) {
        fetch(withCache, true);
    }

    /**
     * @param changeLoader when true, requests still running are stopped so that only this one
     *                     delivers; when false they go on and deliver too.
     */
    public void fetch(boolean withCache, boolean changeLoader) {
        if (changeLoader) {
            mDisposables.clear();
        }
        Observable<T> database = withCache ? getDatabaseObservable() : null;
        Observable<T> api = getApiObservable().doOnNext(model -> model.setNetwork(true));
        if (database == null) {
            load(api, false);
        } else {
            load(Observable.concat(database.onErrorResumeNext(Observable.<T>empty()), api), false);
        }
    }

    public void fetchMore() {
        load(getApiObservable().doOnNext(model -> model.setNetwork(true)), true);
    }

    public void destroy() {
        mDisposables.clear();
    }

    private void load(Observable<T> observable, boolean onMore) {
        mDisposables.add(observable
                .subscribeOn(Schedulers.io())
                .doOnNext(model -> {
                    if (model.isNetwork() && model.getError() == null && model.validate()) {
                        createCache(model);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> deliver(model, onMore), this::deliverFailure));
    }

    private void deliver(T model, boolean onMore) {
        if (mCallback == null) {
            return;
        }
        if (model.getError() != null) {
            if (model.isNetwork()) {
                mCallback.onFailure(new ServerResponseThrowable(model.getError()));
            }
        } else if (!model.validate()) {
            if (model.isNetwork()) {
                mCallback.onFailure(new InvalidDataThrowable());
            }
        } else {
            mCallback.onSuccess(model, onMore);
        }
    }

    private void deliverFailure(Throwable throwable) {
        if (mCallback != null) {
            mCallback.onFailure(throwable);
        }
    }
}
