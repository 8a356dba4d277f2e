/*
 * Collects a birth date from separate month, day and year fields, checks it as the user types, and
 * sends it to the server as a single yyyy-MM-dd value. Focus listeners reject a bad month or day
 * when its field loses focus, while text watchers move focus forward once two digits are typed,
 * show error messages and decide whether the OK button is enabled. The isCloseKeyboard flag is
 * shared between the watchers and the focus listeners. It keeps the keyboard open during automatic
 * focus moves. sendBdCode runs only on a click that passes validation; a successful reply hands
 * control to the listener, and a failed one restores the button.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isInvisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor

import java.util.Calendar
import java.util.regex.Pattern

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromptBirthdayFragment : BasePromptFragment() {

    /**
     * Full-string match (matches() is used) of 1–12 with an optional leading zero: "7", "07" and
     * "12" pass, while "0", "00" and "13" fail.
     */
    private val M_PATTERN = "(0?[1-9]|1[012])"
    private val D_PATTERN = "(0?[1-9]|[12][0-9]|3[01])"
    /**
     * Accepts only four-digit years from 1900 to 2099.
     */
    private val Y_PATTERN = "((19|20)\\d\\d)"

    private lateinit var title: TextView
    private lateinit var btnOk: Button
    private lateinit var errorText: TextView
    private lateinit var progressBar: ProgressBar

    var listener: Listener? = null

    /**
     * Fixed to the birthday confirm type for this step.
     */
    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_BDAY)

    private lateinit var editD: EditText
    private lateinit var editM: EditText
    private lateinit var editY: EditText

    /**
     * Set to false around programmatic requestFocus calls, so the focus listener of the field
     * being left sees false and does not hide the keyboard while focus moves to the next field.
     */
    var isCloseKeyboard = true

    val patternM = Pattern.compile(M_PATTERN, Pattern.CASE_INSENSITIVE)
    val patternD = Pattern.compile(D_PATTERN, Pattern.CASE_INSENSITIVE)
    private val patternY = Pattern.compile(Y_PATTERN, Pattern.CASE_INSENSITIVE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_page_sys_confirm_bday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editM = view.findViewById(R.id.editM)
        editD = view.findViewById(R.id.editD)
        editY = view.findViewById(R.id.editY)

        errorText = view.findViewById(R.id.error_bd)

        progressBar = view.findViewById(R.id.progressBar)

        title = view.findViewById(R.id.title)

        btnOk = view.findViewById(R.id.btnOk)
        btnOk.setOnClickListener({ sendBdCode() })

        context?.let { title.text = it.getHtmlString(R.string.your_date_of_birth_is_misssing) }

        editM.onFocusChangeListener = View.OnFocusChangeListener { vv, hasFocus ->
            if (!hasFocus) {
                // An empty month is allowed here, so leaving the field blank shows no error. A
                // value like "13" is wiped, and focus is forced back to this field.
                if (!patternM.matcher(editM.text.toString().trim()).matches() &&
                    editM.text.toString().trim().isNotEmpty()
                ) {
                    showErrorText(getString(R.string.to_enter_month_use_numbers_1_to_12))
                    editM.setText(null)
                    editD.clearFocus()
                    editY.clearFocus()
                    // Posted rather than called directly, so the refocus happens after the focus
                    // change now in progress has finished.
                    editM.post { editM.requestFocus() }
                }

                if (isCloseKeyboard) context?.let { it.closeKeyBoard(view) }
            }
        }

        editD.onFocusChangeListener = View.OnFocusChangeListener { vv, hasFocus ->
            if (!hasFocus) {
                if (!patternD.matcher(editD.text.toString().trim()).matches() &&
                    editD.text.toString().trim().isNotEmpty()
                ) {
                    showErrorText(getString(R.string.to_enter_day_use_numbers_1_to_31))
                    editD.setText(null)
                    editM.clearFocus()
                    editY.clearFocus()
                    editD.post { editD.requestFocus() }
                }
                if (isCloseKeyboard) context?.let { it.closeKeyBoard(view) }
            }
        }

        editY.onFocusChangeListener = View.OnFocusChangeListener { vv, hasFocus ->
            if (!hasFocus) {
                if (isCloseKeyboard) context?.let { it.closeKeyBoard(view) }
            }
        }

        editM.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text is trimmed before matching, and an empty string fails the pattern, so
                // deleting the whole month shows the month error.
                if (patternM.matcher(s.toString().trim()).matches()) {

                    // "1" waits for a possible second digit such as "12", while "07" or "12" jumps
                    // straight to the day field.
                    if (s.toString().trim().length == 2) {
                        isCloseKeyboard = false
                        editD.requestFocus()
                        isCloseKeyboard = true
                    }

                    // The error is cleared only when the whole date passes validateBirthday, not
                    // just the month.
                    if (testValidate()) {
                        errorText.text = ""
                        errorText.invisible()

                        // Even with a valid date, the button stays off until both the day and year
                        // fields hold text.
                        btnOk.isEnabled = editD.text.isNotEmpty() && editY.text.isNotEmpty()
                    }

                } else {
                    showErrorText(getString(R.string.to_enter_month_use_numbers_1_to_12))
                }
            }
        })

        editD.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same flow as the month: "3" waits for "31", and any two-digit valid day jumps to
                // the year field.
                if (patternD.matcher(s.toString().trim()).matches()) {

                    if (s.toString().trim().length == 2) {
                        isCloseKeyboard = false
                        editY.requestFocus()
                        isCloseKeyboard = true
                    }

                    if (testValidate()) {
                        errorText.setText("")
                        errorText.invisible()
                        btnOk.isEnabled = editD.text.isNotEmpty() && editY.text.isNotEmpty()
                    }

                } else {
                    showErrorText(getString(R.string.to_enter_day_use_numbers_1_to_31))
                }
            }
        })

        editY.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // True only for a complete year from 1900 to 2099; partial input such as "19"
                // gives false.
                var test = patternY.matcher(s.toString().trim()).matches()

                //Invalid date
                if (s.toString().trim().length == 4 && !test) {

                    // A full four-digit year outside the pattern, e.g. "1899", is reported and
                    // wiped. Wiping re-enters this watcher with empty text, which takes the else
                    // path with test false.
                    showErrorText(getString(R.string.landing_registration_step_birthday_invalid_date))
                    editY.setText(null)

                } else {

                    //Impossible date
                    if (test) {
                        // Rejects years more than 80 years back: if the current year were Y, then
                        // Y-81 is refused and Y-80 passes. toInt cannot throw here because test
                        // guarantees four digits.
                        val minYear = Calendar.getInstance().get(Calendar.YEAR) - 80
                        if (minYear > editY.text.toString().trim().toInt()) {

                            showErrorText(getString(R.string.landing_registration_step_birthday_invalid_date))
                            return
                        }
                    }

                    //Invalid date
                    if (test && !RegDataValidator.checkIsDateReal(editD.text.toString(), editM.text.toString(), editY.text.toString())) {
                        // The year is well formed, but RegDataValidator rejects the day/month/year
                        // combination.
                        showErrorText(getString(R.string.landing_registration_step_birthday_invalid_date))
                    } else {

                        //Impossible age
                        if (test && !testValidate()) {
                            // The date exists, but validateBirthday still fails, so the age rule
                            // message is shown instead of the invalid-date one.
                            showErrorText(getString(R.string.landing_registration_step_birthday_description))
                        } else if (context != null) {
                            // Reached for a partial year or a fully valid date, and the button
                            // simply follows testValidate.
                            if (testValidate()) {
                                errorText.setText("")
                                errorText.invisible()

                                btnOk.isEnabled = true
                            } else btnOk.isEnabled = false
                        }
                    }
                }
            }
        })

    }

    private fun sendBdCode() {
        // The click is tracked before validation, so it is recorded even when nothing is sent, and
        // its reply goes to the default callback.
        mTrackService.trackEvent("click_missingBirthdate_continue").enqueue(Interactor.mDefaultCallback)

        // A click with an invalid date does nothing visible.
        if (testValidate()) {
            btnOk.gone()

            progressBar.isIndeterminate = true
            progressBar.visible()

            val sendData = HashMap<String, Any?>()

            // Year, month and day are zero-padded, so year 1990, month "7" and day "3" become
            // "1990-07-03".
            val m = String.format(
                "%d-%02d-%02d", editY.text.toString().toInt(),
                editM.text.toString().toInt(), editD.text.toString().toInt()
            )
            sendData["birth_date"] = m
            mApiService.sendNewUserData(sendData).enqueue(object : Callback<ResponseBody> {
                // Reached for any HTTP reply. On success the progress bar stays shown while the
                // listener moves the flow on.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (!response.isSuccessful) {
                        // The non-2xx reply is wrapped in an exception carrying the status code.
                        onFailure(call, Exception("HTTP ${response.code()}"))
                        return
                    }
                    context?.let { it.closeKeyBoard(view) }
                    listener?.onBirthdayAccepted()
                }

                // Network or conversion failure, or an error status: the progress state is undone
                // and the button comes back so the user can retry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    progressBar.isIndeterminate = false
                    progressBar.gone()
                    btnOk.visible()

                    context?.let { Toast.makeText(it, R.string.general_error, Toast.LENGTH_SHORT).show() }
                }
            })
        }
    }

    /**
     * Writes only while the error view is hidden, so the first error stays on screen and later
     * different errors do not replace it. It is removed only when a watcher sees testValidate
     * pass.
     */
    fun showErrorText(error: String) {
        if (errorText.isInvisible()) {
            errorText.text = error
            errorText.visible()

            // Any shown error also turns the OK button off.
            if (btnOk.isEnabled) btnOk.isEnabled = false
        }
    }

    fun testValidate(): Boolean {
        // Passes the raw, untrimmed field text in day, month, year order.
        return RegDataValidator.validateBirthday(editD.text.toString(), editM.text.toString(), editY.text.toString())
    }

    /**
     * Called only after the server accepts the birth date.
     */
    interface Listener {
        fun onBirthdayAccepted()
    }

    companion object {

        val TAG = PromptBirthdayFragment::class.java.simpleName

        /**
         * The listener is stored in a plain field, not in the fragment arguments.
         */
        fun newInstance(listener: Listener? = null): PromptBirthdayFragment {
            val promptBirthdayFragment = PromptBirthdayFragment()
            promptBirthdayFragment.listener = listener
            return promptBirthdayFragment
        }
    }

}
