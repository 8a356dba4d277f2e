/*
 * Runs the sign-in and onboarding screen: it takes button clicks and provider results from the UI,
 * sends each to an email, phone, registration or social-login path, and posts loading, error and
 * navigation events through LiveData. Social logins check with the server whether the account
 * exists when the warmup config enables GDPR, on a background coroutine scope. A new account must
 * see the GDPR screen before it is signed in. After sign-in, errors from the bridge come back
 * through one shared callback, which turns certain exception types into screen changes. The host
 * must set mvpView and router; onCleared releases them.
 */
package com.welvonor.app.auth.presentation

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.bridge.LookingForGenderException
import com.welvonor.app.auth.bridge.OpenFiltersException
import com.welvonor.app.auth.bridge.OpenKashaException
import com.welvonor.app.auth.bridge.OpenMainException
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.AuthCredentials.EmailAuthCredentials
import com.welvonor.app.auth.data.AuthCredentials.EmailRegistrationCredentials
import com.welvonor.app.auth.data.AuthCredentials.FacebookAuthCredentials
import com.welvonor.app.auth.data.AuthCredentials.HuaweiIDCredentials
import com.welvonor.app.auth.data.AuthCredentials.PhoneAuthCredentials
import com.welvonor.app.auth.data.AuthCredentials.SnapAuthCredentials
import com.welvonor.app.auth.data.AuthCredentials.WechatUserCredentials
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.auth.data.AuthOnboardingEvent
import com.welvonor.app.auth.data.AuthOnboardingEvent.HideLoading
import com.welvonor.app.auth.data.AuthOnboardingEvent.OpenNotAvailableCountryScreen
import com.welvonor.app.auth.data.AuthOnboardingEvent.ShowErrorEvent
import com.welvonor.app.auth.data.AuthOnboardingEvent.ShowLoading
import com.welvonor.app.auth.data.AuthOnboardingEvent.ShowTermsEvent
import com.welvonor.app.auth.data.AuthOnboardingEvent.ShwPolicyEvent
import com.welvonor.app.auth.data.AuthOnboardingEvent.SocialLoginEvent
import com.welvonor.app.auth.data.OnBoardScreenModel
import com.welvonor.app.auth.data.OpenRegistrationException
import com.welvonor.app.auth.data.mapToOnboardingModel
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.domain.OnBoardingConfig
import com.welvonor.app.auth.helper.AuthError
import com.welvonor.app.auth.helper.AuthEventListener
import com.welvonor.app.auth.helper.FacebookError
import com.welvonor.app.auth.helper.FacebookError.FbAuthError
import com.welvonor.app.auth.helper.FacebookError.FbGeneralError
import com.welvonor.app.auth.helper.GDPRException
import com.welvonor.app.auth.helper.SnapError
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.presentation.contract.AuthView
import com.welvonor.app.auth.presentation.ui.AuthOnboardingFragmentUI
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.auth.AuthExistsCheck
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.warmup.DeepLink
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.data.util.getIO
import com.welvonor.app.data.util.getMain
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.utils.AdjustPartnerParser
import com.welvonor.app.presentation.ui.utils.AdjustPartnerParser.Campaing.FEMALE
import com.welvonor.app.presentation.ui.utils.AdjustPartnerParser.Campaing.MALE
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Acts both as the onboarding fragment's listener and as the receiver of provider auth results, so
 * both UI clicks and SDK callbacks land here.
 */
class AuthPresenter : ViewModel(), AuthOnboardingFragmentUI.Listener, AuthEventListener {

    companion object {
        /**
         * Screen name passed to every click event tracked in this class.
         */
        const val SCREEN = "startScreen"
    }

    init {
        // Injection runs in the constructor, so the lateinit fields below are set before any
        // callback or lazy field reads them.
        AppDelegate.appComponent.inject(this)
    }

    @Inject lateinit var authBridge: AuthBridge
    @Inject lateinit var authService: AuthService
    @Inject lateinit var databaseHelper: DatabaseHelper
    @Inject lateinit var preferencesHelper: PreferencesHelper
    @Inject lateinit var trackingService: AuthTrackService

    /**
     * Lazy so it is built on first use, after injection has filled the three services it takes.
     */
    private val authInteractor by lazy {
        AuthInteractor(
            authService = authService,
            authBridge = authBridge,
            databaseHelper = databaseHelper
        )
    }

    /**
     * Nullable, and every call goes through ?., so view calls made while nothing is attached or
     * after onCleared are dropped without error.
     */
    var mvpView: AuthView? = null
    var router: AuthRouter? = null

    /**
     * Written only with postValue, so it can be fed from the IO coroutines. LiveData delivers only
     * the latest value when several are posted before the main thread runs them.
     */
    val uiEvents = MutableLiveData<AuthOnboardingEvent>()

    /**
     * Runs the GDPR account checks off the main thread; detached in onCleared.
     */
    private val scope =
        CancelableCoroutineScope(AuthPresenter::class.java.simpleName, getIO())

    /**
     * Read from preferences once, on first access; later changes to the stored warmup are not seen
     * by this instance.
     */
    internal val warmup by lazy { preferencesHelper.warmupResponse }
    /**
     * Null when warmup is missing; callers test it with == true, so a missing value counts as an
     * allowed country.
     */
    private val isNotAllowedCountry by lazy { warmup?.isNotAllowedCountry }

    /**
     * Passed to every doAuth and onLoginSuccess call. With no originalError the failure is shown
     * as a login error. Otherwise the exception type picks the next screen. For example,
     * OpenFiltersException opens filters. Any other exception type does nothing.
     */
    internal val errorCallback: (ErrorResponse) -> Unit = { error ->
        if (error.originalError == null) {
            mvpView?.showLoginFailed(error)
        } else {
            error.originalError?.let { ex ->
                when (ex) {
                    is OpenKashaException -> router?.openKasha(ex.globalKasha)
                    is OpenMainException -> router?.openMainActivity()
                    is OpenFiltersException -> router?.openFiltersActivity()
                    is LookingForGenderException -> {
                        // After the user answers the prompt, the post-login step runs again with
                        // this same callback, so it can come back here.
                        mvpView?.openLookingForGenderPrompt { relogin() }
                    }
                    is OpenRegistrationException -> {
                        // Registration starts from the credentials the exception carries.
                        mvpView?.openRegistrationFragment(ex.cred)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Repeats only the bridge's post-login step; the auth request is not sent again.
     */
    internal fun relogin() {
        authBridge.onLoginSuccess(errorCallback)
    }

    /**
     * Clearing the view and router makes any result that arrives later a no-op.
     */
    override fun onCleared() {
        scope.detachCoroutineScope()
        mvpView = null
        router = null
    }

    override fun onAuthStarted() {
        uiEvents.postValue(ShowLoading)
    }

    /**
     * Facebook, Snap and Huawei go through the GDPR-aware paths, while Wechat goes straight to
     * doAuth. Email sign-in opens the login form, and registration and phone credentials open
     * registration.
     */
    override fun onAuthSuccess(credentials: AuthCredentials) {
        Timber.e("onAuthSuccessful + ${credentials.javaClass.simpleName}")
        when (credentials) {
            is FacebookAuthCredentials -> {
                doFacebookLogin(credentials)
            }
            is SnapAuthCredentials -> {
                doSocialLogin(credentials)
            }
            is EmailRegistrationCredentials -> {
                mvpView?.openRegistrationFragment(credentials)
            }
            is WechatUserCredentials -> {
                authInteractor.doAuth(credentials, errorCallback)
            }
            is EmailAuthCredentials -> {
                mvpView?.openLogin()
            }
            is PhoneAuthCredentials -> {
                mvpView?.openRegistrationFragment(credentials)
            }
            is HuaweiIDCredentials -> {
                doSocialLogin(credentials)
            }
        }
        // Posted as soon as the branch returns, even though a GDPR check started in doSocialLogin
        // or doFacebookLogin may still be running.
        uiEvents.postValue(HideLoading)
    }

    /**
     * Only Facebook and Snap errors post an error event, and only FbGeneralError adds its own
     * message. Every other error just hides loading.
     */
    override fun onAuthFailed(error: AuthError) {
        when (error) {
            is FacebookError -> {
                when (error) {
                    is FbAuthError -> {
                        uiEvents.postValue(ShowErrorEvent(error))
                    }
                    is FbGeneralError -> {
                        uiEvents.postValue(ShowErrorEvent(error, error.msg))
                    }
                    else -> {}
                }
            }
            is SnapError -> {
                when (error) {
                    is SnapError.SnapApiError -> {
                        uiEvents.postValue(ShowErrorEvent(error))
                    }
                    is SnapError.SnapFailedError -> {
                        uiEvents.postValue(ShowErrorEvent(error))
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        uiEvents.postValue(HideLoading)
    }

    override fun onAuthButtonClick(authForm: AuthForm, trackCtx: String) {
        // A blocked country stops here, before the click tracking at the end, so that click is not
        // tracked.
        if (isNotAllowedCountry == true) {
            uiEvents.postValue(OpenNotAvailableCountryScreen)
            return
        }

        when (authForm) {
            is AuthForm.SignIn -> {
                // Sign-in and sign-up create empty credentials and reuse the onAuthSuccess
                // dispatch instead of calling a provider.
                onAuthSuccess(EmailAuthCredentials())
            }
            is AuthForm.SignUp -> {
                onAuthSuccess(EmailRegistrationCredentials())
            }
            is AuthForm.Facebook -> {
                // The view starts the provider SDK on this event; the result comes back through
                // onAuthSuccess or onAuthFailed.
                uiEvents.postValue(SocialLoginEvent(authForm))
            }
            is AuthForm.Snapchat -> {
                uiEvents.postValue(SocialLoginEvent(authForm))
            }
            is AuthForm.Wechat -> {
                uiEvents.postValue(SocialLoginEvent(authForm))
            }
            is AuthForm.HuaweiID -> {
                uiEvents.postValue(SocialLoginEvent(authForm))
            }
            is AuthForm.PhoneNumber -> {
                mvpView?.openPhoneFragment()
            }
        }
        // Tracked after the dispatch, with the form's own tracking parameter and the caller's
        // context.
        trackingService.trackClick(SCREEN, authForm.trackParam, ctx = trackCtx)
    }

    override fun onServiceTermsClick() {
        trackingService.trackClick(SCREEN, "terms")
        uiEvents.postValue(ShowTermsEvent)
    }

    override fun onPrivacyTermsClick() {
        trackingService.trackClick(SCREEN, "privacy")
        uiEvents.postValue(ShwPolicyEvent)
    }

    // Maps a Retrofit response to a Result on the IO dispatcher, turning API and transport errors into ErrorResponse.
    private suspend inline fun <reified T> Response<T>.extractResult(): Result<T> {
        val response = this
        return withContext(Dispatchers.IO) {
            // Every branch below yields a Result; none rethrows to the caller.
            synchronized(this) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A typed body that carries an error field becomes a failure even though the
                    // HTTP call succeeded.
                    if (body is BaseModel) {
                        if (body.error != null) {
                            Result<T>(createError(ErrorResponse(body.error)))
                        } else {
                            Result<T>(body as T)
                        }
                    } else if (body is ResponseBody) {
                        // string() reads the raw body stream once, so a fresh body is rebuilt from
                        // the same text for the caller.
                        val string = body.string()
                        val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                        if (errorResponse?.error != null) {
                            Result<T>(createError(errorResponse))
                        } else {
                            val responseBody = ResponseBody.create(body.contentType(), string)
                            Result<T>(responseBody as T)
                        }
                    } else {
                        // Reached when the body is null or is neither type checked above.
                        Result<T>(createError(ErrorResponse.getAppErrorResponse()))
                    }
                } else {
                    try {
                        // Expects an error body shaped like {"error":{"message":"..."}}. For
                        // example, that message becomes a text error. A missing body, non-JSON
                        // text or a missing key throws and is handled by the catch below.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        Result<T>(
                            createError(
                                ErrorResponse.getTextErrorResponse(
                                    jObjError.getJSONObject("error").getString("message")
                                ) ?: ErrorResponse.getAppErrorResponse()
                            )
                        )
                    } catch (e: Exception) {
                        // Falls back to the generic app error when no API error can be built from
                        // the exception.
                        Result<T>(
                            createError(
                                ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.getAppErrorResponse()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Used for Snap and Huawei from onAuthSuccess. It signs in at once when GDPR is off or warmup
     * is missing.
     */
    private fun doSocialLogin(cred: AuthCredentials) {
        if (warmup?.gdprEnabled == true) {
            scope.launch {
                try {
                    // Each provider keeps its id in a different field; any other credential type
                    // checks with a null id.
                    val externalId = when (cred) {
                        is SnapAuthCredentials -> cred.externalId
                        is WechatUserCredentials -> cred.openid
                        is HuaweiIDCredentials -> cred.openId
                        else -> null
                    }
                    // execute() blocks, which is why it runs inside the IO-bound scope.
                    val result =
                        authInteractor
                            .checkAuthExists(cred.regSource, externalId)
                            .execute()
                            .extractResult<AuthExistsCheck>()
                    if (result.isSuccess) {
                        // A known account signs in directly from the background coroutine. A new
                        // account, or a null flag, must pass the GDPR screen on the main thread,
                        // and doAuth runs only from its confirm callback.
                        if (result.get().isExists == true) {
                            authInteractor.doAuth(cred, errorCallback)
                        } else withContext(getMain()) {
                            mvpView?.openGdprFragment(
                                warmup?.gdprType
                            ) { authInteractor.doAuth(cred, errorCallback) }
                        }
                    } else {
                        // Sends a failed check to the same catch as a thrown error, so both post
                        // one generic GDPR error.
                        throw Throwable()
                    }
                } catch (e: Throwable) {
                    uiEvents.postValue(ShowErrorEvent(GDPRException(R.string.common_ooops, e)))
                }
            }
        } else {
            authInteractor.doAuth(cred, errorCallback)
        }
    }

    /**
     * Same GDPR flow as doSocialLogin, keyed on the Facebook userId. Here failures are shown
     * through showLoginFailed on the main thread rather than through uiEvents.
     */
    private fun doFacebookLogin(cred: FacebookAuthCredentials) {
        Timber.e("doFacebookLogin")
        if (warmup?.gdprEnabled == true) {
            scope.launch {
                try {
                    val result = authInteractor
                        .checkAuthExists(cred.regSource, cred.userId)
                        .execute()
                        .extractResult<AuthExistsCheck>()
                    if (result.isSuccess) {
                        val res = result.get()
                        if (res.isExists == true) {
                            authInteractor.doAuth(cred, errorCallback)
                        } else {
                            withContext(getMain()) {
                                mvpView?.openGdprFragment(warmup?.gdprType) {
                                    authInteractor.doAuth(cred, errorCallback)
                                }
                            }
                        }
                    } else {
                        withContext(getMain()) {
                            // Uses the server's error when there is one, otherwise the generic app
                            // error.
                            mvpView?.showLoginFailed(result.errorOrNull() ?: ErrorResponse.getAppErrorResponse())
                        }
                    }
                } catch (ex: Throwable) {
                    withContext(getMain()) {
                        mvpView?.showLoginFailed(ErrorResponse.getAppErrorResponse())
                    }
                }
            }
        } else authInteractor.doAuth(cred, errorCallback)
    }

    /**
     * Picks onboarding content from the ad campaign parsed out of the stored campaign name. With
     * no warmup config the built-in default is used and a page view is tracked; that is the only
     * branch that tracks.
     */
    fun getOnBoardingScreen(): OnBoardScreenModel {
        val config = warmup?.onBoardingConfig
        val campaing = AdjustPartnerParser().parseCampaingString(preferencesHelper.adjustCampaingName)
        val campaingStr = campaing.toString()
        return if (config == null) {
            trackingService.trackPageView("pageview_onboard_Video", "$campaing")
            return OnBoardingConfig().default.mapToOnboardingModel(campaingStr)
        } else {
            // MALE and FEMALE campaigns get their own variant; any other value gets the config's
            // default.
            when (campaing) {
                MALE -> {
                    config.male.mapToOnboardingModel(campaingStr)
                }
                FEMALE -> {
                    config.female.mapToOnboardingModel(campaingStr)
                }
                else -> {
                    config.default.mapToOnboardingModel(campaingStr)
                }
            }
        }
    }

    /**
     * Handles a "deep_link" extra. If it carries an access token, a refresh token and a non-zero
     * owner id, the session is stored and the post-login step runs. Otherwise, if it carries a
     * hash, a "recovery" path opens password recovery.
     */
    fun autoLogin(intent: Intent) {
        if (intent.extras != null) {
            if (intent.extras?.containsKey("deep_link") == true) {
                val deepLink = intent.extras?.getParcelable<DeepLink>("deep_link")
                if (
                    deepLink?.accessToken != null
                    && deepLink.refreshToken != null
                    && deepLink.ownerId != 0L
                ) {
                    authInteractor.setAuth(
                        AuthResponse().apply {
                            refreshToken = deepLink.refreshToken
                            accessToken = deepLink.accessToken
                            // Expiry is set to 0 because the link carries none.
                            expires = 0L
                            userId = deepLink.ownerId
                        }
                    )
                    mvpView?.showLoading()
                    // Uses the same callback as a normal login, so redirects and errors after a
                    // deep-link login take the same paths.
                    authBridge.onLoginSuccess(errorCallback)
                } else if (deepLink?.hash != null) {
                    if (deepLink.path == "recovery") {
                        // Clearing the path on this object means a second check of the same link
                        // will not open recovery again.
                        deepLink.path = ""
                        mvpView?.openRecoveryPassFragment(deepLink.hash)
                    }
                }
            }
        }
    }

    /**
     * Opens the gender prompt directly, with the same relogin step on completion as the
     * LookingForGenderException branch.
     */
    fun showLookingFor() {
        mvpView?.openLookingForGenderPrompt { relogin() }
    }

}
