package com.welvonor.app.viper;

/**
 * Marker for the views a {@link BasePresenter} is attached to.
 */
public interface View {
}
