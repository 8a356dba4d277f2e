/*
 * Checks registration input: names, emails, passwords, phone numbers and birth dates given as
 * separate day, month and year strings. The date parts are matched against compiled day, month and
 * year patterns. validateBirthday also formats the parts into a yyyy-MM-dd value through
 * getServerValue, compares that value with age limits taken from the current time, and requires
 * DateUtil's check on the numeric parts. The date patterns are compiled from strings set in the
 * init block, so that block has to stay above the pattern fields.
 */
package com.welvonor.app.data.util

import com.welvonor.app.presentation.ui.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

object RegDataValidator {

    const val INPUT_DEBOUNCE = 300L
    private var D_PATTERN = ""
    private var M_PATTERN = ""
    private var Y_PATTERN = ""
    private val PATTERN_EMAIL_ADDRESS = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z][a-zA-Z\\-]{1,25})+")

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these assignments
     * happen before patternM, patternD and patternY are compiled. Moving this block below those
     * fields would compile the empty strings instead.
     */
    init {
        M_PATTERN = "(0?[1-9]|1[012])"
        D_PATTERN = "(0?[1-9]|[12][0-9]|3[01])"
        Y_PATTERN = "((19|20)\\d\\d)"
    }

    private var patternM = Pattern.compile(M_PATTERN, Pattern.CASE_INSENSITIVE)
    fun getPatternM() = patternM

    private var patternD = Pattern.compile(D_PATTERN, Pattern.CASE_INSENSITIVE)
    fun getPatternD() = patternD

    private var patternY = Pattern.compile(Y_PATTERN, Pattern.CASE_INSENSITIVE)
    fun getPatternY() = patternY


    fun validateName(text: CharSequence?): Boolean {
        if (text.isNullOrBlank()) return false
        val name = text.toString().trim()
        val pattern = Pattern.compile("^[\\p{L} .'-]+$", Pattern.CASE_INSENSITIVE)
        // Allows letters from any script plus spaces, dots, apostrophes and hyphens, and requires
        // 2 to 120 characters after trimming.
        return name.length in 2..120 && pattern.matcher(name).matches()
    }

    fun validateEmail(text: CharSequence?): Boolean {
        if (text.isNullOrBlank()) return false
        val email = text.toString().trim()
        return email.isNotEmpty() && PATTERN_EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Checks length only, 6 to 30 characters, without trimming or looking at content.
     */
    fun validatePass(text: CharSequence?) = !text.isNullOrEmpty() && text.length in 6..30

    // Accepts only real dates that put the user between 18 and 80 years old
    fun validateBirthday(day: String, month: String, year: String): Boolean {
        val sYear = year.trim()
        val sDay = day.trim()
        val sMonth = month.trim()
        if (sYear.isEmpty() || sYear.length != 4 || sDay.isEmpty() || sMonth.isEmpty()) return false
        val input = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getServerValue(sDay, sMonth, sYear))
        val mc = Calendar.getInstance()
        // This is the latest allowed birth moment: now minus 18 years, keeping the current time of
        // day. A birthday exactly 18 years ago, parsed as midnight, therefore passes.
        mc.set(mc.get(Calendar.YEAR) - 18, mc.get(Calendar.MONTH), mc.get(Calendar.DAY_OF_MONTH))
        val oc = Calendar.getInstance()
        // This is the earliest allowed birth moment: midnight 80 years ago, inclusive.
        oc.set(oc.get(Calendar.YEAR) - 80, oc.get(Calendar.MONTH), oc.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        oc.set(Calendar.MILLISECOND, 0)
        var result = (patternM.matcher(sMonth).matches()) && (patternD.matcher(sDay).matches()) && patternY.matcher(sYear).matches() && (mc.timeInMillis >= input.time) && (oc.timeInMillis <= input.time)
        // The day pattern accepts 31 for any month, so the result also requires DateUtil's check
        // of the numeric year, month and day.
        val isServerValueValid = DateUtil.checkIsServerValueValid(sYear.toInt(), sMonth.toInt(), sDay.toInt())
        result = result && (isServerValueValid)
        return result
    }

    fun validatePhoneNumber(phoneNumber: CharSequence?): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        // Counts characters of any kind, so at least 7 are needed.
        return phoneNumber.length > 6
    }

    fun isDayValid(day: String) = patternD.matcher(day).matches()
    fun isMonthValid(month: String) = patternM.matcher(month).matches()
    fun isYearValid(year: String) = patternY.matcher(year).matches()

    fun getServerValue(day: String, month: String, year: String): String {
        // Day "5", month "3" and year "1990" give 1990-03-05. Non-numeric parts throw
        // NumberFormatException.
        return String.format("%d-%02d-%02d", year.toInt(), month.toInt(), day.toInt())
    }

    fun checkIsDateReal(d: String, m: String, y: String): Boolean {
        // Uses the same emptiness and four-digit-year preconditions as validateBirthday, but
        // applies no pattern or age check.
        return if (y.isEmpty() || y.length != 4 || d.isEmpty() || m.isEmpty()) false
        else DateUtil.checkIsServerValueValid(y.toInt(), m.toInt(), d.toInt())
    }
}
