/*
 * Presents the email login screen: it receives the auth result as an InteractorCallback, asks
 * MeInteractor to fetch on success, turns failures into view messages, and routes to password
 * recovery. The router is attached in init, and each view or router call is guarded by an attached
 * check.
 */
package com.welvonor.app.auth.email

import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.throwable.ServerResponseThrowable
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment
import com.welvonor.app.presentation.ui.routing.LoginRouter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

class LoginEmailPresenter @Inject
constructor(
        loginRouter: LoginRouter,
        private val mMeInteractor: MeInteractor
) : BasePresenter<LoginEmailView, LoginRouter>(), InteractorCallback<AuthResponse> {

    init {
        setRouter(loginRouter)
    }

    // =============================================Network=============================================
    fun login(email: String, pass: String) {
    }

    override fun onSuccess(model: AuthResponse, onMore: Boolean) {
        // Success hands off to MeInteractor.fetch; the auth response itself is not read here.
        mMeInteractor.fetch(false)
    }

    override fun onFailure(throwable: Throwable) {
        if (isViewAttached) {
            // Server errors carry a detail message that the view shows; any other throwable gets
            // the generic request-error message instead.
            if (throwable is ServerResponseThrowable) {
                mvpView?.showFailedLogin(throwable.detailMessage)
            } else {
                mvpView?.showLoginRequestError()
            }
        }
    }

    // =============================================Routing=============================================
    internal fun openForgotPass(emailFromLogin: String? = null) {
        // Without an attached router the call does nothing; emailFromLogin may be null, which is
        // also the default.
        if (isRouterAttached) {
            router?.stackFragment(ForgotPasswordFragment.newInstance(emailFromLogin))
        }
    }
}
