/*
 * Calls RegDataValidator's checks directly. Birthdays are built relative to today, so the 18- and
 * 80-year edges hold on any run date. yearsAgo returns day, month and year as strings, as the form
 * would pass them.
 */
package com.welvonor.app.data.util

import com.welvonor.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The sign-up form's rules: what registration lets through to the server. */
class RegDataValidatorTest : AppTest() {

    /**
     * Takes today, subtracts the years and adds the days, then returns day, 1-based month and
     * year. For example, 18 years with days = 1 gives a date one day short of an 18th birthday.
     */
    private fun yearsAgo(years: Int, days: Int = 0): Triple<String, String, String> {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -years)
        c.add(Calendar.DAY_OF_MONTH, days)
        return Triple(c[Calendar.DAY_OF_MONTH].toString(), (c[Calendar.MONTH] + 1).toString(), c[Calendar.YEAR].toString())
    }

    @Test
    fun birthdayAcceptsOnlyRealDatesBetween18And80YearsAgo() {
        val (d, m, y) = yearsAgo(18)
        assertTrue(RegDataValidator.validateBirthday(d, m, y))
        // One day after the 18-year date, so the person is not yet 18 and the date is refused.
        val (d1, m1, y1) = yearsAgo(18, days = 1)
        assertFalse(RegDataValidator.validateBirthday(d1, m1, y1))
        // One day before the 80-year date is refused, while the exact date passes in the next
        // test.
        val (d2, m2, y2) = yearsAgo(80, days = -1)
        assertFalse(RegDataValidator.validateBirthday(d2, m2, y2))
        // 31 February does not exist, and a two-digit year is refused.
        assertFalse(RegDataValidator.validateBirthday("31", "2", "1990"))
        assertFalse(RegDataValidator.validateBirthday("1", "1", "90"))
    }

    @Test
    fun birthdayExactly80YearsAgoIsAccepted() {
        val (d, m, y) = yearsAgo(80)
        assertTrue(RegDataValidator.validateBirthday(d, m, y))
    }

    @Test
    fun emailNameAndPasswordRules() {
        // Surrounding spaces are accepted; a host without a dot and an address without an @ are
        // refused.
        assertTrue(RegDataValidator.validateEmail(" ann.lee+dating@mail.example.org "))
        assertFalse(RegDataValidator.validateEmail("ann@localhost"))
        assertFalse(RegDataValidator.validateEmail("ann.mail.example"))
        assertTrue(RegDataValidator.validateName("Anne-Marie O'Neil"))
        assertFalse(RegDataValidator.validateName("A"))
        assertFalse(RegDataValidator.validateName("R2D2"))
        assertTrue(RegDataValidator.validatePass("123456"))
        assertFalse(RegDataValidator.validatePass("12345"))
        // getServerValue takes day, month and year, and returns year-month-day with a zero-padded
        // month and day.
        assertEquals("1990-03-05", RegDataValidator.getServerValue("5", "3", "1990"))
    }
}
