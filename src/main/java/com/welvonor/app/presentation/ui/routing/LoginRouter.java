/*
 * Minimal login navigation: go to the main screen, or open recovery for a given email.
 */
package com.welvonor.app.presentation.ui.routing;

public interface LoginRouter extends Router {

    void openMainActivity();

    void openRecoveryFragment(String email);

}
