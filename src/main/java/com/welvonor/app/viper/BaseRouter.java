package com.welvonor.app.viper;

/**
 * Marker for the routers a {@link BasePresenter} navigates with.
 */
public interface BaseRouter {
}
