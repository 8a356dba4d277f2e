/*
 * Numeric card type codes, with checks on which codes count as real cards.
 */
package com.welvonor.app.data.model.pojo.finder

object CardTypes {

        const val TYPE_LOADING = -2
        const val TYPE_TUTORAIL = -1
        const val TYPE_NO_CONNECTION = 0
        const val TYPE_USER = 1
        const val TYPE_NOBODY_INVITE = 2
        const val TYPE_LOCATION = 3
        const val TYPE_EXPRESS = 4
        const val TYPE_NOBODY_DISTANCE = 5
        const val TYPE_PROMO = 6
        const val TYPE_USER_LIKED = 7
        const val TYPE_NOBODY_FILTER = 8
        const val TYPE_ROULETTE = 9
        const val TYPE_SOMETHING_WENT_WRONG = 10

        /**
         * True for five types: nobody-filter, nobody-distance, user, roulette and nobody-invite;
         * liked-user cards give false.
         */
        fun isCardExistType(card: Card) = when(card.type) {
                TYPE_NOBODY_FILTER,  TYPE_NOBODY_DISTANCE,  TYPE_USER, TYPE_ROULETTE, TYPE_NOBODY_INVITE -> true
                else -> false
        }

        /**
         * True exactly for codes 1 through 10, so loading (-2), tutorial (-1) and no-connection
         * (0) are rejected.
         */
        fun isExist(type: Int) = when(type) {
                TYPE_ROULETTE, TYPE_USER, TYPE_NOBODY_INVITE, TYPE_LOCATION, TYPE_EXPRESS, TYPE_NOBODY_DISTANCE, TYPE_PROMO, TYPE_USER_LIKED, TYPE_NOBODY_FILTER, TYPE_SOMETHING_WENT_WRONG -> true
                else -> false
        }
}
