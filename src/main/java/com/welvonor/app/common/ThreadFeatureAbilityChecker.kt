/*
 * Decides thread features: media recording is off for the support bot user, and the Bitmoji flag
 * comes from stored funnel settings.
 */
package com.welvonor.app.common

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThreadFeatureAbilityChecker @Inject constructor(
        private val preferencesHelper: PreferencesHelper,
        private val databaseHelper: DatabaseHelper
) {

    fun isMediaRecordEnabledForUser(user: User): Boolean {
        if (!user.isSupport) {
            // Writes the result onto the user, so a true isSupport is never rechecked while a
            // false one is recomputed on each call; the bot id is chosen by the owner's gender,
            // using NONE when the owner or gender is missing.
            user.isSupport = preferencesHelper.warmupResponse?.supportBot?.run {
                val userGender = databaseHelper.getOwnerUser()?.genderType ?: Gender.NONE
                getHilyBotIdByGender(userGender)
            } == user.id
        }

        return !user.isSupport
    }

    fun isBitmojiEnabled(): Boolean {
        return preferencesHelper.funnelSettings.bitmojiInThread
    }
}
