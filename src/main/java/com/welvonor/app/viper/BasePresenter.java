package com.welvonor.app.viper;

/**
 * Holds the attached view and the router. The view is dropped on detachView; the router stays
 * until it is replaced with setRouter.
 */
public abstract class BasePresenter<V, R> {

    private V mMvpView;
    private R mRouter;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public R getRouter() {
        return mRouter;
    }

    public void setRouter(R router) {
        mRouter = router;
    }

    public boolean isRouterAttached() {
        return mRouter != null;
    }
}
