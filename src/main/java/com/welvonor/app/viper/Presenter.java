package com.welvonor.app.viper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A {@link BasePresenter} with an interactor and the Rx subscriptions it started. The
 * subscriptions are disposed when the view is detached.
 */
public abstract class Presenter<V, R, I> extends BasePresenter<V, R> {

    protected I interactor;

    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        mSubscriptions.add(disposable);
    }

    @Override
    public void detachView() {
        mSubscriptions.clear();
        super.detachView();
    }
}
