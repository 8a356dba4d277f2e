package com.welvonor.app.viper;

/**
 * Receives the results of an {@link Interactor} on the main thread. onMore is true only for a
 * result requested through fetchMore().
 */
public interface InteractorCallback<T> {

    void onSuccess(T model, boolean onMore);

    void onFailure(Throwable throwable);
}
