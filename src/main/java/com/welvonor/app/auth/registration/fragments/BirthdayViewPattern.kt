/*
 * Orders in which the birthday screen places its day, month and year inputs.
 */
package com.welvonor.app.auth.registration.fragments

enum class BirthdayViewPattern {
    MM_DD_YY,
    DD_MM_YY,
    YY_MM_DD
}
