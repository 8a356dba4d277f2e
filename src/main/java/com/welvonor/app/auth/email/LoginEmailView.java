/*
 * Callbacks for an email login screen: success with a User, a failure message, or a request error.
 */
package com.welvonor.app.auth.email;

import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.viper.View;

public interface LoginEmailView extends View {
    void onLoginSuccess(User result);

    void showFailedLogin(String errorEnrichedMessage);

    void showLoginRequestError();
}
