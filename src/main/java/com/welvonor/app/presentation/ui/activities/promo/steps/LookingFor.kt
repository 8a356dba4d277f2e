/*
 * Relationship goals with their stored string forms; toString and fromString convert between the
 * two.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps

enum class LookingFor {
    NONE, SHORT_TERM, LTR, FRIENDS;

    override fun toString(): String {
        when (this) {
            SHORT_TERM -> {
                return "Hookup"
            }
            LTR -> {
                return "LTR"
            }
            FRIENDS -> {
                return "Friends"
            }
            NONE -> {
                return ""
            }
        }
    }

    companion object {
        fun fromString (v: String): LookingFor {
            // Matching is exact and case-sensitive, so any other string, such as "hookup", gives
            // NONE; each value's toString maps back to that same value.
            when (v) {
                "Hookup" -> {
                    return SHORT_TERM
                }
                "LTR" -> {
                    return LTR
                }
                "Friends" -> {
                    return FRIENDS
                }
                else -> {
                    return NONE
                }
            }
        }
    }
}
