/*
 * Turns an in-app payload into one of the InApp subtypes, chosen by its type string, and also
 * reads a display delay and builds a User from short keys. getConvertedResponse tests the type
 * against the group checks in a fixed order, and the first group that matches picks the Gson
 * target class. The raw JSON is then attached to the parsed object.
 */
package com.welvonor.app.presentation.ui.utils.inapp

import android.text.TextUtils
import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import org.json.JSONObject

object InAppJsonConverter {

    fun getConvertedResponse(type: String, json: String): InApp {
        val gson = Gson()
        // Order matters: a type found in an earlier group never reaches a later one. Because
        // isUniversalInApp accepts everything, any type outside the lists, such as "banner",
        // parses as UniversalInApp.
        val inApp = when {
            // Purely numeric types, for example "42", count as activity in-apps alongside the
            // named ones.
            isActivityInApp(type) -> gson.fromJson(json, InApp.ActivityInApp::class.java)
            isSystemFeedbackInApp(type) -> gson.fromJson(json, InApp.SystemFeedBackInApp::class.java)
            isSystemInApp(type) -> gson.fromJson(json, InApp.SystemInApp::class.java)
            isFeatureInApp(type) -> gson.fromJson(json, InApp.FeaatureInApp::class.java)
            isUniversalInApp(type) -> gson.fromJson(json, InApp.UniversalInApp::class.java)
            else -> throw IllegalArgumentException("There are no available response for this type ($type)")
        }

        // The whole payload is parsed a second time into a JSONObject, so subtypes keep fields
        // that Gson did not map. Malformed JSON makes this throw.
        return with(inApp) {
            jsonResponse = JSONObject(json)
            this
        }
    }

    /**
     * Falls back to 5 when "delay" is absent or cannot be read as a number.
     */
    fun getShowTime(json: JSONObject): Long =
        json.optLong("delay", 5L)

    fun createUser(json: JSONObject): User? {
        val user = User()
        // Both "s" (id) and "n" (name) are required. Without either one the result is null, with
        // no partial user. A non-numeric "s" makes getLong throw.
        if (!json.has("s") || !json.has("n")) return null

        user.id = json.getLong("s")
        user.name = json.getString("n")
        // Any user built from a payload is marked online.
        user.isOnline = true
        if (json.has("p")) {
            // The single "p" URL fills every size slot, with aspect 1.0, so all avatar sizes load
            // the same picture.
            val avatar = Image()

            avatar.aspect = 1.0f
            avatar.urlO = json.getString("p")
            avatar.urlM = json.getString("p")
            avatar.urlB = json.getString("p")
            avatar.urlS = json.getString("p")
            avatar.urlT = json.getString("p")
            avatar.urlF = json.getString("p")

            user.avatar = avatar
        }
        return user
    }

    private fun isActivityInApp(type: String): Boolean = type == "like" || type == "mutual_like" ||
            type == "wave" || type == "chat_request" || type == "chat_request_accepted" ||
            type == "become_online" || type == "story_like" || type == "super_like" ||
            type == "new_reaction" || TextUtils.isDigitsOnly(type)

    private fun isSystemFeedbackInApp(type: String): Boolean = when (type) {
        "report", "compatibility_quiz_can_quit", "info_message", "story_upload_error",
        "compatibility_quiz_success", "system", "story_disapproved", "story_approved",
        "message_sent_failed", "message_sent_success", "likes_motivation", "spent_top_pick",
        "likes_limit" -> true
        else -> false
    }

    private fun isSystemInApp(type: String): Boolean = when (type) {
        "prompt_email", "filters_change", "story_upload" -> true
        else -> false
    }

    private fun isFeatureInApp(type: String): Boolean = when (type) {
        "update_features", "puzzle_answers" -> true
        else -> false
    }

    private fun isUniversalInApp(type: String): Boolean = true

}
