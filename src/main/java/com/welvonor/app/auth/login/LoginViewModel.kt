/*
 * Runs the login screen: email login, phone login with SMS verification and a resend countdown,
 * and password reset. proceedLogin sends credentials to the email or phone interactor, and each
 * interactor reports every outcome, including successful ones, through errorCallback. In that
 * callback the type of ErrorResponse.originalError decides where the app goes next. The
 * phoneCredentials field marks the phone flow. In that flow, navigation is held back in
 * destinationException until proceedSuccessPhoneValidation runs. sendPhoneVerification and resend
 * do nothing while phoneCredentials is null.
 */
package com.welvonor.app.auth.login

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.bridge.LookingForGenderException
import com.welvonor.app.auth.bridge.OpenFiltersException
import com.welvonor.app.auth.bridge.OpenKashaException
import com.welvonor.app.auth.bridge.OpenMainException
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.LoginScreenModel
import com.welvonor.app.auth.data.OpenRegistrationException
import com.welvonor.app.auth.data.mapToLoginModel
import com.welvonor.app.auth.domain.CountryEntity
import com.welvonor.app.auth.domain.OnBoardingConfig
import com.welvonor.app.auth.login.data.LoginEvents
import com.welvonor.app.auth.login.domain.IncorrectEmailOrPasswordException
import com.welvonor.app.auth.login.domain.LoginEmailInteractor
import com.welvonor.app.auth.login.domain.PhoneInteractor
import com.welvonor.app.auth.login.domain.VerifyCodeException
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.auth.phone.data.PhoneValidationEvent
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.common.NoConnectionException
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.utils.AdjustPartnerParser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException

class LoginViewModel : ViewModel() {
    init {
        // The init block runs before any lazy property below is first read, so those properties
        // can safely use the injected helpers and services.
        AppDelegate.appComponent.inject(this)
    }

    @Inject
    lateinit var preferenceHelper: PreferencesHelper

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var authBridge: AuthBridge

    /**
     * Every navigation call goes through ?., so navigation is silently skipped while no router is
     * set and after onCleared.
     */
    var router: AuthRouter? = null

    /**
     * This is read once, on first access. Later changes to the stored warmup response are not
     * reflected, and it is null if no warmup response is stored.
     */
    val initialPhoneCode: CountryEntity? by lazy { preferenceHelper.warmupResponse?.phoneCodeData }

    /**
     * The onboarding variant comes from the stored campaign name. MALE and FEMALE pick their own
     * branch, and any other value picks default. With no stored config, the default of a freshly
     * built OnBoardingConfig is used instead.
     */
    val loginScreenModel: LoginScreenModel by lazy {
        val onBoardingConfig = preferenceHelper.warmupResponse?.onBoardingConfig
        val campaing: AdjustPartnerParser.Campaing = AdjustPartnerParser().parseCampaingString(preferenceHelper.adjustCampaingName)
        if (onBoardingConfig != null) when (campaing) {
            AdjustPartnerParser.Campaing.MALE -> onBoardingConfig.male.mapToLoginModel()
            AdjustPartnerParser.Campaing.FEMALE -> onBoardingConfig.female.mapToLoginModel()
            else -> onBoardingConfig.default.mapToLoginModel()
        } else OnBoardingConfig().default.mapToLoginModel()
    }

    /**
     * All three LiveData fields use postValue, so they can be posted from any thread. Several
     * posts made before the main thread runs deliver only the last value.
     */
    val loginEvents = MutableLiveData<LoginEvents>()

    val progressEvents = MutableLiveData<Boolean>()

    val phoneValidationEvents = MutableLiveData<PhoneValidationEvent>()

    /**
     * Only one timer runs at a time, because startTimer cancels the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * When this is non-null, errorCallback treats an outcome as part of the phone flow and posts
     * Success instead of navigating.
     */
    var phoneCredentials: AuthCredentials.PhoneAuthCredentials? = null

    /**
     * Holds the last non-null originalError seen by errorCallback, including failures such as
     * VerifyCodeException.
     */
    private var destinationException: Throwable? = null

    /**
     * These are lazy, so both interactors are built with the injected instances on first use.
     */
    private val emailInteractor by lazy { LoginEmailInteractor(authService, authBridge, databaseHelper) }

    private val phoneInteractor by lazy { PhoneInteractor(authService, authBridge, databaseHelper) }

    /**
     * Hides progress first, then routes the outcome. If there is no originalError, only the
     * server's detail message is shown, and only when it exists.
     */
    private val errorCallback: (ErrorResponse) -> Unit = { errorResponse: ErrorResponse ->
        progressEvents.postValue(false)
        when {
            errorResponse.originalError == null -> errorResponse.error?.detailMessage?.let { message ->
                loginEvents.postValue(LoginEvents.ShowError(message))
            }
            else -> {
                val exception = errorResponse.originalError
                exception?.apply {
                    // The outcome is stored before dispatch so that proceedSuccessPhoneValidation
                    // can replay the navigation later.
                    destinationException = exception
                    when (exception) {
                        is OpenKashaException -> {
                            // In the phone flow the screen first gets Success, and navigation
                            // waits for proceedSuccessPhoneValidation. With email credentials the
                            // router is called at once.
                            if (phoneCredentials == null) {
                                router?.openKasha(exception.globalKasha)
                            } else phoneValidationEvents.postValue(PhoneValidationEvent.Success())
                        }
                        is OpenMainException -> {
                            if (phoneCredentials == null) {
                                router?.openMainActivity()
                            } else phoneValidationEvents.postValue(PhoneValidationEvent.Success())
                        }
                        is OpenFiltersException -> {
                            if (phoneCredentials == null) {
                                router?.openFiltersActivity()
                            } else phoneValidationEvents.postValue(PhoneValidationEvent.Success())
                        }
                        is OpenRegistrationException -> {
                            // This branch checks the exception's own credentials, not
                            // phoneCredentials.
                            if (exception.cred is AuthCredentials.PhoneAuthCredentials) {
                                phoneValidationEvents.postValue(PhoneValidationEvent.Success())
                            } else {
                                loginEvents.postValue(LoginEvents.OpenRegistrationEvent(exception.cred))
                            }
                        }
                        is VerifyCodeException -> phoneValidationEvents.postValue(PhoneValidationEvent.Failed())
                        is IncorrectEmailOrPasswordException -> loginEvents.postValue(LoginEvents.LoginFailed)
                        is NoConnectionException -> loginEvents.postValue(LoginEvents.NoConnection)
                        is LookingForGenderException -> loginEvents.postValue(LoginEvents.OpenLookingFor)
                        else -> errorResponse.error?.detailMessage?.let { message ->
                            loginEvents.postValue(LoginEvents.ShowError(message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Credential types other than email and phone are ignored, and no progress is shown for them.
     */
    fun proceedLogin(cred: AuthCredentials) {
        when (cred) {
            is AuthCredentials.EmailAuthCredentials -> {
                // Clearing this makes outcomes from the email flow navigate directly in
                // errorCallback.
                phoneCredentials = null
                progressEvents.postValue(true)
                emailInteractor.doEmailLogin(cred, errorCallback)
            }
            is AuthCredentials.PhoneAuthCredentials -> {
                // Resends skip the progress indicator.
                if (!cred.isResend) progressEvents.postValue(true)
                phoneCredentials = cred
                viewModelScope.launch {
                    // When the phone needs GDPR consent and no agreements are stored, progress is
                    // hidden and the GDPR screen opens with the warmup's gdprType. No SMS is sent.
                    if (phoneInteractor.checkPhoneGdpr(cred)) {
                        if (preferenceHelper.getGdprAgreement?.agreements.isNullOrEmpty()) {
                            progressEvents.postValue(false)
                            loginEvents.postValue(LoginEvents.OpenGDPR(preferenceHelper.warmupResponse?.gdprType))
                            return@launch
                        }
                    }
                    val sendSmsResult = phoneInteractor.sendSms(cred)
                    // A first send opens verification. A successful resend lands in the else
                    // branch: progress is hidden, and because errorOrNull is null, nothing else is
                    // posted.
                    if (sendSmsResult.isSuccess && !cred.isResend) {
                        progressEvents.postValue(false)
                        loginEvents.postValue(LoginEvents.OpenPhoneVerification)
                    } else {
                        progressEvents.postValue(false)
                        sendSmsResult.errorOrNull()?.error?.detailMessage?.let { message ->
                            loginEvents.postValue(LoginEvents.ShowError(message))
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The code is written into the shared credentials object, so a later resend carries it too.
     * The result comes back through errorCallback.
     */
    fun sendPhoneVerification(code: Int) {
        phoneCredentials?.let {
            it.verificationCode = code
            phoneInteractor.doAuth(it, errorCallback)
        }
    }

    fun resend() {
        phoneCredentials?.let {
            // isResend is never reset to false, so every later proceedLogin with this object also
            // skips the progress indicator.
            it.isResend = true
            // Idle resets the verification UI before the new SMS request and the restart of the
            // 30-second countdown.
            phoneValidationEvents.postValue(PhoneValidationEvent.Idle)
            proceedLogin(it)
            startTimer()
        }
    }

    fun updateCountryCode(item: CountrySearchItem.CountryItem) {
        loginEvents.postValue(LoginEvents.CountryCodeChangeEvent(item))
    }

    /**
     * The timer is cancelled so it stops posting events after the ViewModel is gone.
     */
    override fun onCleared() {
        router = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startTimer() {
        countDownTimer?.cancel()
        // The countdown lasts 30000 ms and ticks every 1 ms. Integer division floors the seconds,
        // so 29999 ms posts 29. The shown number therefore changes once a second even though posts
        // arrive much more often.
        countDownTimer = object : CountDownTimer(30000L, 1) {
            override fun onFinish() {
                phoneValidationEvents.postValue(PhoneValidationEvent.Resend())
            }

            override fun onTick(millisUntilFinished: Long) {
                phoneValidationEvents.postValue(PhoneValidationEvent.Timer(millisUntilFinished / 1000))
            }
        }.start()
    }

    /**
     * Runs on the IO dispatcher because execute() blocks. A network IOException shows its message,
     * if any, and ends the reset.
     */
    fun resetPassword(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resetCall = try {
                authService.sendRecoveryPassword(email).execute()
            } catch (ex: IOException) {
                ErrorResponse.getApiErrorResponse(ex)?.error?.detailMessage?.let { message ->
                    loginEvents.postValue(LoginEvents.ShowError(message))
                }
                return@launch
            }
            // A successful HTTP response may still carry an error object in its body
            val result: Result<ResponseBody> = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (resetCall.isSuccessful) {
                        // The body is typed Any? so the branches can test its runtime type.
                        when (val body: Any? = resetCall.body()) {
                            is BaseModel -> {
                                when {
                                    // A BaseModel that carries an error turns a 2xx response into
                                    // a failure.
                                    body.error != null -> Result<ResponseBody>(createError(ErrorResponse(body.error!!)))
                                    else -> Result<ResponseBody>(body as ResponseBody)
                                }
                            }
                            is ResponseBody -> {
                                // string() consumes the body stream. That is why a new
                                // ResponseBody with the same content type is built from the text
                                // for the success case.
                                val bodyString = body.string()
                                // The body text is parsed as ErrorResponse. If it has a non-null
                                // error field, the reset counts as failed.
                                val responseError = Gson().fromJson(bodyString, ErrorResponse::class.java)
                                when {
                                    responseError?.error != null -> {
                                        Result<ResponseBody>(createError(responseError ?: ErrorResponse.getAppErrorResponse()))
                                    }
                                    else -> {
                                        val bodyResponse = ResponseBody.create(body.contentType(), bodyString)
                                        Result<ResponseBody>(bodyResponse)
                                    }
                                }
                            }
                            else -> Result<ResponseBody>(createError(ErrorResponse.getAppErrorResponse()))
                        }
                    } else {
                        // For a non-2xx response, the message is read from error.message in the
                        // JSON error body. A missing body, malformed JSON or missing keys fall to
                        // the catch and produce a generic error response.
                        try {
                            val error =
                                resetCall.errorBody()!!.string()
                            val jObjError = JSONObject(error)
                            jObjError.getJSONObject("error").getString("message")

                            Result<ResponseBody>(
                                createError(
                                    ErrorResponse.getTextErrorResponse(jObjError.getJSONObject("error").getString("message"))
                                        ?: ErrorResponse.getAppErrorResponse()
                                )
                            )
                        } catch (ex: Exception) {
                            Result<ResponseBody>(
                                createError(ErrorResponse.getApiErrorResponse(ex) ?: ErrorResponse.getAppErrorResponse())
                            )
                        }
                    }
                }
            }
            // On success the email is passed back in ResetPasswordSuccess. On failure the detail
            // message is shown only if there is one.
            if (result.isSuccess) {
                loginEvents.postValue(LoginEvents.ResetPasswordSuccess(email))
            } else result.errorOrNull()?.error?.detailMessage?.let { message ->
                loginEvents.postValue(LoginEvents.ShowError(message))
            }

        }
    }

    /**
     * Replays the outcome stored by errorCallback. Nothing happens when it is null or of another
     * type. The stored value is not cleared, so a second call navigates again.
     */
    fun proceedSuccessPhoneValidation() {
        destinationException?.let {
            when (it) {
                is OpenKashaException -> {
                    router?.openKasha(it.globalKasha)
                }
                is OpenMainException -> {
                    router?.openMainActivity()
                }
                is OpenFiltersException -> {
                    router?.openFiltersActivity()
                }
                is OpenRegistrationException -> {
                    loginEvents.postValue(LoginEvents.OpenRegistrationEvent(it.cred))
                }
                else -> {
                }
            }
        }
    }
}
