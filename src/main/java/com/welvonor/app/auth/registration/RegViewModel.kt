/*
 * Collects sign-up answers in a key-value map, sends each one to the server as it arrives, and
 * starts full registration when the field that completes the current source comes in.
 * proceedCredentials must run first: it sets regSource and prefills name and gender from Snap or
 * WeChat logins. Screens then call validate and putData one field at a time. Every interactor
 * failure goes to one shared errorCallback, which posts events through regEvents or stores an
 * exception that goToDestinationScreen later uses to choose the next screen; router must be
 * assigned before that call.
 */
package com.welvonor.app.auth.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.bridge.OpenFiltersException
import com.welvonor.app.auth.bridge.OpenKashaException
import com.welvonor.app.auth.bridge.OpenMainException
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.registration.data.LocationData
import com.welvonor.app.auth.registration.data.RegEvents
import com.welvonor.app.auth.registration.domain.RegInteractor
import com.welvonor.app.common.NoConnectionException
import com.welvonor.app.common.isConnectionException
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.presentation.AppDelegate
import javax.inject.Inject

class RegViewModel : ViewModel() {


    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var authBridge: AuthBridge

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var trackingService: AuthTrackService

    init {
        // Injection runs in init so the lateinit services are set before the lazy interactor first
        // reads them.
        AppDelegate.appComponent.inject(this)
    }

    /**
     * putData reads this, so calling it before proceedCredentials throws
     * UninitializedPropertyAccessException.
     */
    lateinit var regSource: String

    val regEvents = MutableLiveData<RegEvents>()

    /**
     * A later put for the same key overwrites the earlier value, and proceedRegistration sends the
     * whole map.
     */
    private val regData = hashMapOf<String, String>()

    /**
     * Null means no routing error was stored, and goToDestinationScreen then opens the main
     * screen.
     */
    private var destinationException: Throwable? = null

    lateinit var router: AuthRouter

    /**
     * Returns false while no warmup response is cached.
     */
    fun isChina(): Boolean {
        preferencesHelper.warmupResponse?.let {
            return it.isChina()
        }
        return false
    }

    fun proceedCredentials(credentials: AuthCredentials) {
        regSource = credentials.regSource
        // Only Snap and WeChat credentials prefill data; any other type only sets regSource.
        when (credentials) {
            is AuthCredentials.SnapAuthCredentials -> {

                if (credentials.displayName.isNotEmpty()) {
                    putData(KEY_USER_NAME to credentials.displayName)
                }


            }
            is AuthCredentials.WechatUserCredentials -> {

                // Each putData here also sends the value to the server. For example, MALE stores
                // gender "male" and looking-for "female", while NONE stores neither.
                when (credentials.gender) {
                    Gender.NONE -> {
                    }
                    else -> {
                        putData(KEY_USER_GENDER to Gender.stringFromGender(credentials.gender.type))
                        when (credentials.gender) {
                            Gender.MALE -> {
                                putData(KEY_USER_LOOKING_FOR_GENDER to Gender.stringFromGender(Gender.FEMALE.type))
                            }
                            Gender.FEMALE -> {
                                putData(KEY_USER_LOOKING_FOR_GENDER to Gender.stringFromGender(Gender.MALE.type))
                            }
                            else -> {
                            }
                        }

                    }
                }

                if (credentials.nickname.isNotEmpty()) {
                    putData(KEY_USER_NAME to credentials.nickname)
                }

            }
            else -> {}
        }
    }

    /**
     * For the email source, "pwd" starts registration, "birth_date" is sent on its own, and other
     * keys are only stored. For any other source, "birth_date" sends the whole map through
     * updateUser, so it has to be the last answer given.
     */
    fun putData(regPair: Pair<String, String>) {
        regData[regPair.first] = regPair.second
        // Email sign-up registers once the password is known; other sources are already registered
        if (regSource == KEY_EMAIL) {
            if (regPair.first == KEY_PASSWORD) {
                proceedRegistration()
            } else if (regPair.first == KEY_USER_BDAY) {
                interactor.updateSeparateUser(mutableMapOf(regPair), errorCallback)
            }
            return
        }

        if (regPair.first == KEY_USER_BDAY) {
            proceedRegistration()
        } else if (regPair.first == KEY_USER_LOOKING_FOR_GENDER) {
            interactor.updateLookingFor(mutableMapOf(regPair), errorCallback)
        } else {
            interactor.updateSeparateUser(mutableMapOf(regPair), errorCallback)
        }
    }

    /**
     * Lazy so that it is built only after injection has filled its three dependencies.
     */
    private val interactor: RegInteractor by lazy { RegInteractor(authBridge, authService, databaseHelper) }

    fun getData(key: String): String? {
        return regData[key]
    }

    fun sendLocation(locationData: LocationData) {
        authBridge.sendLocation(locationData)
    }

    /**
     * Success gives valid and canGoNext. A server VALIDATION_ERROR gives valid without canGoNext.
     * A connection failure posts NoConnection and also gives valid without canGoNext. Any other
     * failure gives neither.
     */
    suspend fun validate(regPair: Pair<String, String>): ValidationData {
        try {
            val validationResult = interactor.validate(regPair)

            // A validation error keeps the field marked valid but blocks moving on, and shows the
            // server message if one exists.
            return if (!validationResult.isSuccess && validationResult.errorOrNull()?.error?.code == ErrorResponse.VALIDATION_ERROR) {
                validationResult.errorOrNull()?.error?.detailMessage?.let {
                    regEvents.postValue(RegEvents.ShowError(it))
                }
                ValidationData(valid = true, canGoNext = false)
            } else {
                val isSuccess = validationResult.isSuccess
                ValidationData(valid = isSuccess, canGoNext = isSuccess)
            }
        } catch (e: Exception) {

            return when {
                e.isConnectionException() -> {
                    regEvents.postValue(RegEvents.NoConnection)
                    ValidationData(valid = true, canGoNext = false)
                }
                else -> ValidationData(valid = false, canGoNext = false)
            }
        }
    }

    fun goToDestinationScreen() {
        // destinationException is a mutable property, so Kotlin cannot smart-cast it, and each
        // branch has to cast it again.
        when (destinationException) {
            is OpenKashaException -> {
                (destinationException as? OpenKashaException)?.let {
                    router.openKasha(it.globalKasha)
                }
            }
            is OpenMainException -> {

                router.openMainActivity()
            }
            is OpenFiltersException -> {

                router.openFiltersActivity()
            }
            else -> {

                router.openMainActivity()
            }
        }
    }

    /**
     * Email builds credentials from the map and attaches the map to them. The listed sources
     * update the existing user. Any other source sends nothing.
     */
    private fun proceedRegistration() {
        when (regSource) {
            KEY_EMAIL -> {
                interactor.doAuth(AuthCredentials.EmailRegistrationCredentials.fromRegData(regData).also { it.regData = regData }, errorCallback)
            }

            "wechat", "snap", "phone", "huaweiId" -> {
                interactor.updateUser(regData, errorCallback)
            }
        }
    }

    // Any other original error is kept to pick the next screen in goToDestinationScreen
    private val errorCallback: (error: ErrorResponse) -> Unit = { errorResponse ->

        trackingService.byDevice = false

        if (errorResponse.originalError == null) {
            // Errors without an original exception only show the server message, if there is one.
            // trackingService.byDevice has already been reset by this point for every error.
            errorResponse.error?.detailMessage?.let {
                regEvents.postValue(RegEvents.ShowError(it))
            }
        } else {
            errorResponse.originalError?.let { originalError ->
                if (originalError is NoConnectionException) {
                    regEvents.postValue(RegEvents.NoConnection)
                } else {
                    // A later error overwrites an earlier one, so only the most recent error
                    // decides the screen.
                    destinationException = originalError
                }
            }
        }
    }

    /**
     * Posts ShowGdpr only for email registration when the cached warmup response has gdprEnabled
     * set to true. A missing gdprType falls back to 1.
     */
    fun checkGdpr(credentials: AuthCredentials) {
        if (credentials is AuthCredentials.EmailRegistrationCredentials) {
            preferencesHelper.warmupResponse?.let { warmupResponse ->
                if (warmupResponse.gdprEnabled == true) {
                    regEvents.postValue(
                        RegEvents.ShowGdpr(warmupResponse.gdprType ?: 1)
                    )
                }
            }
        }
    }

    /**
     * valid marks the field as acceptable, and canGoNext lets the flow advance. Both are false for
     * unknown failures.
     */
    class ValidationData(val valid: Boolean, val canGoNext: Boolean)

    companion object {

        const val KEY_USER_BDAY = "birth_date"
        const val KEY_USER_GENDER = "gender"
        const val KEY_USER_LOOKING_FOR_GENDER = "looking_for_gender"
        /**
         * regSource is compared with this constant, so it also identifies the email sign-up
         * source.
         */
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "pwd"
        const val KEY_USER_NAME = "name"

    }
}
