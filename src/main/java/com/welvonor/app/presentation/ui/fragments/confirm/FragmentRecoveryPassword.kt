/*
 * Sets a new password for account recovery, using a hash taken from the fragment arguments. The
 * two password fields are checked locally first. Then the password and hash go to the auth service
 * on an IO thread, and the response is turned into a Result. Success closes the screen; failure
 * shows an error dialog. Until finishScreen turns it off, a back-press callback asks the user to
 * confirm leaving. onViewCreated must bind the views before any click handler runs, because
 * onConfirmClick force-unwraps them.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class FragmentRecoveryPassword : BaseFragment() {

    private var etConfirmPass: EditText? = null
    private var etPass: EditText? = null
    private var tiPassword: TextInputLayout? = null
    private var tiConfirmPass: TextInputLayout? = null
    private var progress: ProgressBar? = null
    private lateinit var btnSignIn: Button
    /**
     * Holds the "hash" argument stored by newInstance and is passed unchanged to recoveryPassword.
     * It becomes null if the fragment has no arguments bundle.
     */
    private var hash: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recovery_pass, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back button goes through onBackPressed, so it also reaches backHandler and
        // shows the leave dialog instead of closing right away.
        view.findViewById<View>(R.id.backToolbar).setOnClickListener {
            requireActivity().onBackPressed()
        }
        hash = arguments?.getString("hash", "")
        tiConfirmPass = view.findViewById(R.id.textInputConfirmPass)
        tiPassword = view.findViewById(R.id.textInputPass)
        etConfirmPass = view.findViewById(R.id.editTextCoPass)
        etPass = view.findViewById(R.id.editTextPass)
        btnSignIn = view.findViewById(R.id.btnConfirm)
        progress = view.findViewById(R.id.progressBar)

        btnSignIn.onSingleClick {
            onConfirmClick()
        }

        // Registering with the fragment as lifecycle owner ties backHandler to this fragment's
        // lifecycle, so it stops intercepting once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backHandler)
    }

    private fun onConfirmClick() {
        // The force-unwraps depend on onViewCreated having assigned both fields before the button
        // can be clicked.
        val password = etPass!!.text.toString()
        val confirmedPassword = etConfirmPass!!.text.toString()
        if (isValidate(password, confirmedPassword)) {
            UiUtils.closeKeyboard(activity)
            // Hiding the button while the progress bar shows blocks a second submit. doRequest
            // shows the button again once the call returns or throws.
            btnSignIn.visibility = View.GONE
            progress?.visibility = View.VISIBLE
            doRequest(password)
        }
    }

    private fun isValidate(pass: String, confirmPass: String): Boolean {
        // The non-short-circuit `and` runs both checks, so both fields update their error state
        // even when the first check fails.
        return isValidPassword(pass) and isPasswordConfirmed(pass, confirmPass)
    }

    private fun isValidPassword(pass: String): Boolean {
        val password = pass.trim()
        return if (RegDataValidator.validatePass(password)) {
            tiPassword?.error = null
            tiPassword?.isErrorEnabled = false
            true
        } else {
            tiPassword?.error = getString(R.string.login_email_bad_pass)
            tiPassword?.isErrorEnabled = true
            false
        }
    }

    private fun isPasswordConfirmed(pass: String, confirmPass: String): Boolean {
        // An empty confirmation always fails. Otherwise the fields are compared after trimming, so
        // " abc" and "abc " count as matching.
        if (confirmPass.isNotEmpty() &&
            confirmPass.trim() == pass.trim()
        ) {
            tiConfirmPass?.error = null
            tiConfirmPass?.isErrorEnabled = false
            return true
        } else {
            tiConfirmPass?.error = "Passwords not matched"
            tiConfirmPass?.isErrorEnabled = true
        }
        return false
    }

    private fun doRequest(pass: String) {
        // The tracking event is enqueued asynchronously with the shared default callback and does
        // not wait for or affect the recovery request.
        mTrackService.trackEventByDevice("Clicked_btn_new_pass_save").enqueue(Interactor.mDefaultCallback)
        lifecycleScope.launch {
            try {
                val responseResult = withContext(Dispatchers.IO) {
                    // runCatching turns network or IO exceptions into a failure, which onFailure
                    // shows as a dialog with the exception message.
                    runCatching {
                        mAuthService.recoveryPassword(pass, hash).execute()
                    }
                }
                // The UI is restored whether the call succeeded or failed, before the
                // fragment-attached check, so the button comes back even when no result is shown.
                withContext(Dispatchers.Main) {
                    btnSignIn.visibility = View.VISIBLE
                    progress?.visibility = View.GONE
                }
                // If the fragment has been detached during the call, the result is dropped,
                // because the error dialog needs a live activity.
                val activity = activity ?: return@launch
                responseResult
                    .onSuccess { response ->
                        // Turns the response into a Result, reading API errors from the body or the error body
                        val result = withContext(Dispatchers.IO) {
                            synchronized(this) {
                                if (response.isSuccessful) {
                                    val body: Any? = response.body()
                                    if (body is BaseModel) {
                                        if (body.error != null) {
                                            errorResult(ErrorResponse(body.error))
                                        } else {
                                            Result<ResponseBody>(body as ResponseBody)
                                        }
                                    } else if (body is ResponseBody) {
                                        // string() consumes the body stream. That is why a
                                        // successful result rebuilds a new ResponseBody from the
                                        // same JSON text and the original content type.
                                        val json = body.string()
                                        val errorResponse = Gson().fromJson(json, ErrorResponse::class.java)
                                        if (errorResponse?.error != null) {
                                            errorResult(errorResponse)
                                        } else {
                                            Result<ResponseBody>(ResponseBody.create(body.contentType(), json))
                                        }
                                    } else {
                                        // Any other body type, including a null body, is reported
                                        // as the generic app error.
                                        errorResult(ErrorResponse.appErrorResponse)
                                    }
                                } else {
                                    try {
                                        // A non-2xx response is expected to carry
                                        // {"error":{"message":...}}. A null error body, invalid
                                        // JSON or a missing key throws, and the catch wraps that
                                        // exception as an API error.
                                        val errorJson = JSONObject(response.errorBody()!!.string())
                                        errorJson.getJSONObject("error").getString("message")
                                        errorResult(
                                            ErrorResponse.getTextErrorResponse(
                                                errorJson.getJSONObject("error").getString("message")
                                            )
                                        )
                                    } catch (e: Exception) {
                                        errorResult(ErrorResponse.getApiErrorResponse(e))
                                    }
                                }
                            }
                        }
                        // A successful result leaves through finishScreen, the same path as the
                        // dialog's leave button.
                        if (result.isSuccess) {
                            finishScreen()
                        } else {
                            UiUtils.showErrorDialog(activity, result.errorOrNull())
                        }
                    }.onFailure {
                        UiUtils.showErrorDialog(activity, it.message)
                    }
            } catch (e: Throwable) {
                // This catches anything thrown outside runCatching, such as while showing a
                // dialog, and logs it instead of crashing the app.
                AnalyticsLogger.logException(e)
            }
        }
    }

    /**
     * A null error is replaced by the generic app error, so every error Result carries a non-null
     * ErrorResponse.
     */
    private fun errorResult(error: ErrorResponse?): Result<ResponseBody> {
        return Result(createError(error ?: ErrorResponse.appErrorResponse))
    }

    /**
     * The callback is enabled from construction, so each back press opens the dialog. "Stay" only
     * dismisses it, and "leave" closes the screen.
     */
    private val backHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.recovery_leave_dialog_title)
                .setMessage(R.string.recovery_leave_dialog_message)
                .setPositiveButton(R.string.leave) { _, _ ->
                    finishScreen()
                }
                .setNegativeButton(R.string.stay, null)
                .show()
        }
    }

    private fun finishScreen() {
        // Disabling the callback first lets onBackPressed reach the next handler and actually
        // leave, instead of reopening this dialog.
        backHandler.isEnabled = false
        activity?.onBackPressed()
    }

    companion object {
        /**
         * The hash is stored under the same "hash" key that onViewCreated reads.
         */
        fun newInstance(hash: String): FragmentRecoveryPassword {
            val fragment = FragmentRecoveryPassword()
            val args = Bundle()
            args.putString("hash", hash)
            fragment.arguments = args
            return fragment
        }
    }
}
