/*
 * Runs an email/password login through the Interactor base class. doEmailLogin stores the
 * credentials and a callback, then calls fetch, which uses the request from getApiObservable. The
 * callback sends success to AuthBridge or reports an ErrorResponse through the failed lambda.
 * createCache writes a response to the database on an IO coroutine.
 */
package com.welvonor.app.auth.login.domain

import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.common.NoConnectionException
import com.welvonor.app.common.isConnectionException
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.IO
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import io.reactivex.Observable
import kotlinx.coroutines.launch

class LoginEmailInteractor(
  private val authService: AuthService,
  private val authBridge: AuthBridge,
  private val databaseHelper: DatabaseHelper
) : Interactor<AuthResponse>() {

  /**
   * Set only by doEmailLogin; until then the request is built with a null email and password.
   */
  private var cred: AuthCredentials.EmailAuthCredentials? = null

  override fun getApiObservable(): Observable<AuthResponse> {
    return authService.login(cred?.email, cred?.pass)
  }

  override fun createCache(t: AuthResponse) {
    // The save is launched and not awaited, so the caller does not wait for the database write.
    oneTimeCoroutineScope(IO).launch {
      databaseHelper.saveAuth(t, AuthInteractor.sourceConverter(0))
    }
  }

  fun doEmailLogin(credentials: AuthCredentials.EmailAuthCredentials, failed: (ErrorResponse) -> Unit) {
    cred = credentials
    // Assigning the callback replaces any earlier one, so only the latest doEmailLogin call gets
    // the result.
    callback = object : InteractorCallback<AuthResponse> {

      override fun onSuccess(model: AuthResponse?, onMore: Boolean) {
        // A successful call with no body still counts as a failure and reports the generic app
        // error.
        if (model == null) failed(ErrorResponse.getAppErrorResponse())
        else authBridge.onLoginSuccess(failed)
      }

      override fun onFailure(throwable: Throwable) {
        // Every error that is not a connection error, including server faults, is reported as a
        // wrong email or password.
        val errMsg = if (throwable.isConnectionException()) NoConnectionException else IncorrectEmailOrPasswordException
        failed(ErrorResponse.getApiErrorResponse(errMsg))
      }
    }
    fetch()
  }
}
