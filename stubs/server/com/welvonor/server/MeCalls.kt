/* Part of the server stand-in (see StandInServer.kt): the calls of the Me tab, the own profile, verification and settings. */
package com.welvonor.server

/** The notification switches every user starts with (all on), by section; a saved value is kept in `state.settings` under its key. */
private val NOTIFICATION_KEYS = mapOf(
    "push" to listOf("push_all" to "All notifications", "push_messages" to "Messages", "push_likes" to "Likes", "push_mutuals" to "Matches"),
    "inApp" to listOf("inapp_messages" to "Messages", "inapp_likes" to "Likes", "inapp_mutuals" to "Matches")
)

/** What the Me area keeps beside the core state: the ideas (with their votes) and the feedback, rates and support texts. */
class MeStore {
    val ideas = mutableListOf<MutableMap<String, Any?>>()
    val feedback = mutableListOf<Map<String, String>>()
    /** The answers to UX scores and surveys, as the app sent them. */
    val surveys = mutableListOf<Map<String, String>>()
    /** The letters the server sent: to, kind ("confirm"). */
    val mails = mutableListOf<Map<String, String>>()
}

private val stores = java.util.WeakHashMap<State, MeStore>()
private val State.me: MeStore get() = synchronized(stores) { stores.getOrPut(this) { MeStore() } }
val State.ideas get() = me.ideas
val State.feedback get() = me.feedback
val State.mails get() = me.mails
val State.surveys get() = me.surveys

/** The support bot's questions: topics, each with questions whose answer closes the talk or hands it to support. */
private val SUPPORT_QUESTIONS = listOf(
    Triple(1L, "My account", listOf(11L to "How do I change my email?", 12L to "How do I delete my account?")),
    Triple(2L, "Payments", listOf(21L to "How do I cancel my subscription?"))
)

/** The answers that close the talk, by question: what the bot shows. */
private val SUPPORT_ANSWERS = mapOf(11L to "Open Settings, then Email, and type the new address.",
    12L to "Open Settings, then Account, and choose Delete account.")

private val EMAIL = Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""")

/** The user's verifications as the app's `Verification` reads them (1 verified, -1 pending, 0 not). */
@Suppress("UNCHECKED_CAST")
fun verifications(user: MutableMap<String, Any?>) = user.getOrPut("verifications") {
    mutableMapOf<String, Any?>("email" to 0, "pantomime" to 0, "facebook" to 0, "push" to 0, "sms" to 0)
} as MutableMap<String, Any?>

/** One field of the extended profile: a text (with its longest length) or a choice among values (id to name). */
private class ProfileKey(val key: String, val name: String, val emoji: String, val length: Int = 0, val values: List<Pair<Int, String>> = emptyList()) {
    val type get() = if (values.isEmpty()) "string" else "enum"
}

/** The extended profile, by group, as `user/profile?mode=full` lists it; the values are kept in the user's map under each key. */
private val PROFILE = linkedMapOf(
    "About me" to listOf(ProfileKey("about", "About me", "\uD83D\uDCAC", length = 500), ProfileKey("job", "Job", "\uD83D\uDCBC", length = 100)),
    "Lifestyle" to listOf(
        ProfileKey("smoking", "Smoking", "\uD83D\uDEAC", values = listOf(1 to "Never", 2 to "Sometimes", 3 to "Often")),
        ProfileKey("kids", "Kids", "\uD83D\uDC76", values = listOf(1 to "No", 2 to "Someday", 3 to "Have kids")))
)

private fun ProfileKey.asMap(user: Map<String, Any?>) = mapOf("key" to key, "type" to type, "name" to name, "emoji" to emoji,
    "text" to name, "placeholder" to name, "length" to length, "selectedStringValue" to user[key]?.toString()?.takeIf { it.isNotEmpty() },
    "values" to values.map { (id, name) -> mapOf("id" to id, "name" to name) })

/** What the owner still has to give, as the app's `Prompt` reads it: each field the state lacks. */
@Suppress("UNCHECKED_CAST")
fun prompt(state: State, userId: Long): Map<String, Any?> {
    val user = state.user(userId) ?: return emptyMap()
    val noPlace = (user["geoCity"] as? String).isNullOrEmpty()
    return mapOf("email" to state.account(userId)?.email.isNullOrEmpty(), "name" to (user["name"] as? String).isNullOrBlank(),
        "avatar" to (user["photos"] as? List<*>).isNullOrEmpty(), "birthDate" to (user["birthDate"] == null),
        "gender" to (user["gender"] == null), "geo" to (noPlace && user["zipcode"] == null), "coord" to (noPlace && user["lat"] == null))
}

private val REMOVE_QUESTIONS = listOf(1 to "I met someone", 2 to "I don't like the app", 3 to "Something else")

internal fun StandInServer.meCalls() {
    on("GET", "user/email") { call -> mapOf("email" to state.account(call.userId)?.email, "isUnsubscribed" to false) }
    on("POST", "user/email") { call ->
        val account = state.account(call.userId) ?: Account(call.userId).also { state.accounts += it }
        val email = call.param("email")?.trim() ?: account.email ?: throw ApiError(1001, "email is required")
        if (!EMAIL.matches(email)) throw ApiError(1004, "Email is not valid")
        if (state.accounts.any { it.email.equals(email, true) && it.userId != call.userId }) throw ApiError(1005, "Email is taken")
        if (email != account.email) {
            account.email = email
            verifications(call.me)["email"] = 0
        }
        if (call.param("skip_email_check") == null && verifications(call.me)["email"] != 1) {
            verifications(call.me)["email"] = -1
            state.mails += mapOf("to" to email, "kind" to "confirm")
            val tokens = state.signIn(call.userId) // its link signs the user in wherever it is opened
            state.sent.links[email] = state.mailLink("/email_verified",
                "token" to tokens["accessToken"], "refresh_token" to tokens["refreshToken"], "user_id" to call.userId)
        }
        Unit
    }

    on("GET", "user/profile") { call ->
        mapOf("profile" to PROFILE.map { (group, keys) -> mapOf("name" to group, "keys" to keys.map { it.asMap(call.me) }) })
    }
    on("POST", "user/profile") { call ->
        val keys = PROFILE.values.flatten().associateBy { it.key }
        val fields = call.params.filterKeys { it in keys } // less ctx and the like
        fields.forEach { (name, value) ->
            val key = keys.getValue(name)
            if (key.type == "enum" && key.values.none { it.first.toString() == value }) throw ApiError(1001, "$name: no such value")
            if (key.type == "string" && value.length > key.length) throw ApiError(1001, "$name is too long")
        }
        fields.forEach { (name, value) -> call.me[name] = value }
        call.me["profileProgress"] = 100 * keys.keys.count { call.me[it]?.toString().isNullOrEmpty().not() } / keys.size
        Unit
    }
    on("GET", "user/filling") { call ->
        val keys = PROFILE.values.flatten()
        mapOf("fields" to (call.param("field")?.takeIf { it.isNotEmpty() }?.let { f -> keys.filter { it.key == f } }
            ?: keys.filter { call.me[it.key]?.toString().isNullOrEmpty() }).map { it.asMap(call.me) })
    }

    on("POST", "user/geo/zipcode") { call ->
        val code = call.require("zipcode").trim()
        if (!Regex("[0-9A-Za-z -]{3,10}").matches(code)) throw ApiError(1001, "Post code is not valid")
        call.me["zipcode"] = code
        Unit
    }

    on("POST", "user/stealth") { call ->
        val on = call.param("enable") == "1"
        if (on && (call.me["vipTo"] as? Number ?: 0).toLong() * 1000 < System.currentTimeMillis()) {
            throw ApiError(1017, "Stealth mode is a paid feature")
        }
        call.me["isStealthEnabled"] = on
        Unit
    }

    on("GET", "user/notifications") { call ->
        val saved = state.settings[call.userId] ?: emptyMap<String, String>()
        mapOf("settings" to NOTIFICATION_KEYS.mapValues { (_, keys) ->
            keys.map { (key, title) ->
                mapOf("key" to key, "title" to title, "value" to (saved[key] != "false"), "isMain" to (key == "push_all"))
            }
        })
    }
    on("POST", "user/notifications") { call ->
        val keys = NOTIFICATION_KEYS.values.flatten().map { it.first }
        state.settings.getOrPut(call.userId) { linkedMapOf() }.putAll(call.params.filterKeys { it in keys })
    }

    on("GET", "user/blacklist") { call ->
        mapOf("users" to state.blocks.filter { it.first == call.userId }.mapNotNull { state.users[it.second]?.let { _ -> state.view(it.second, call.userId) } })
    }
    on("DELETE", "user/blacklist") { call -> state.blocks.remove(call.userId to call.long("blacklist_id")); Unit }

    on("GET", "ideas") { call ->
        val ideas = state.ideas.map { idea(it, call.userId) }
        mapOf("ideas" to if (call.param("order") == "new") ideas.sortedByDescending { it["id"] as Long }
            else ideas.sortedByDescending { it["rate"] as Int }, "end" to true)
    }
    on("POST", "ideas") { call ->
        val idea = mutableMapOf<String, Any?>("id" to state.newId(), "title" to call.require("title"),
            "description" to (call.param("description") ?: ""), "author" to call.userId, "votes" to mutableMapOf<Long, Int>())
        state.ideas += idea
        idea(idea, call.userId)
    }
    on("POST", "ideas/vote") { call ->
        votes(call)[call.userId] = if (call.require("type") == "downvote") -1 else 1
        Unit
    }
    on("DELETE", "ideas/vote") { call -> votes(call).remove(call.userId); Unit }

    on("GET", "user/statistics/profile") { call ->
        statistic(call, (state.likes + state.skips).count { it.second == call.userId }, state.likes.count { it.second == call.userId }, todo = true)
    }
    on("GET", "user/statistics/stories") { call ->
        val own = state.stories.filter { it["owner"] == call.userId }
        statistic(call, own.sumOf { (it["views"] as? Collection<*>)?.size ?: 0 }, own.sumOf { (it["likes"] as? Collection<*>)?.size ?: 0 }, todo = false)
    }

    on("POST", "utils/feedback") { call ->
        state.feedback.add(mapOf("user" to call.userId.toString(), "topic" to (call.param("topic") ?: ""), "text" to call.require("text")))
        Unit
    }
    on("POST", "utils/support") { call ->
        state.feedback.add(mapOf("user" to call.userId.toString(), "topic" to "support", "text" to call.require("text")))
        Unit
    }
    on("POST", "support/rate") { call ->
        state.feedback.add(mapOf("user" to call.userId.toString(), "topic" to "rate", "rate" to call.require("rate"),
            "text" to (call.param("feedback") ?: "")))
        Unit
    }

    on("GET", "support/questions") {
        mapOf("questions" to SUPPORT_QUESTIONS.map { (id, label, items) ->
            mapOf("id" to id, "type" to 1, "label" to label, "trackLabel" to "topic_$id", "items" to items.map { (sub, text) ->
                mapOf("id" to sub, "type" to 2, "label" to text, "trackLabel" to "question_$sub", "parentId" to id.toString(),
                    "answer" to mapOf("answerType" to if (sub == 21L) 2 else 1,
                        "payload" to SUPPORT_ANSWERS[sub]?.let { mapOf("title" to text, "text" to it) }))
            })
        })
    }
    on("POST", "support/dialogs/close") { call ->
        state.feedback.add(mapOf("user" to call.userId.toString(), "topic" to "close", "text" to (call.param("dialog_id") ?: "")))
        Unit
    }
    on("POST", "uxscore/result") { call ->
        state.surveys.add(mapOf("user" to call.userId.toString(), "kind" to "score", "id" to call.require("id"),
            "screen" to (call.param("screen") ?: ""), "result" to call.require("result")))
        Unit
    }
    on("POST", "survey/result") { call ->
        state.surveys.add(mapOf("user" to call.userId.toString(), "kind" to "survey", "id" to call.require("survey_id"),
            "answers" to (call.param("answers") ?: "[]")))
        Unit
    }

    on("POST", "utils/facebook") { call ->
        // No Facebook account can be had here, so no token can be checked.
        throw ApiError(1001, "Facebook token is not valid: ${call.require("token").take(8)}")
    }
    on("POST", "utils/pantomime") { call ->
        val (name, bytes) = call.parts.values.firstOrNull() ?: throw ApiError(1001, "No selfie")
        verifications(call.me)["pantomime"] = -1 // pending until someone looks at it
        call.me["verificationSelfie"] = mapOf("fileName" to name, "size" to bytes.size)
        Unit
    }

    on("POST", "user/photos/avatar") { call ->
        val photos = photos(call.me)
        val photo = photos.firstOrNull { it["id"].toString() == call.require("photo_id") } ?: throw ApiError(1001, "No such photo")
        photos.remove(photo)
        photos.add(0, photo)
        call.me["avatar"] = photo
        Unit
    }
    on("DELETE", "user/photos") { call ->
        val photos = photos(call.me)
        if (!photos.removeAll { it["id"].toString() == call.require("photo_id") }) throw ApiError(1001, "No such photo")
        call.me["photosCount"] = photos.size
        call.me["avatar"] = photos.firstOrNull()
        Unit
    }

    on("GET", "user/preremove") { call ->
        // A user with matches gets the last-chance screen (view 3) before the end; others confirm at once (view 1).
        val matches = state.likes.count { it.first == call.userId && state.matched(call.userId, it.second) }
        mapOf("is_hidden" to (call.me["state"] == "deactivated"), "view" to if (matches > 0) 3 else 1,
            "questions" to REMOVE_QUESTIONS.map { (id, text) -> mapOf("id" to id, "text" to text) })
    }
    on("POST", "user/preremove") { call ->
        call.me["removeReasons"] = call.require("reasons")
        mapOf("questions" to emptyList<Any>())
    }
    on("POST", "user/remove") { call ->
        val account = state.account(call.userId)
        if (account?.password != null && account.password != call.param("pwd")) throw ApiError(1003, "Wrong password")
        call.me["state"] = "removed" // its tokens now reach logout only
        state.accounts.removeAll { it.userId == call.userId }
        Unit
    }
    on("POST", "user/deactivate") { call -> call.me["state"] = "deactivated"; Unit }
}

/** The votes on the idea a call names: user to +1 or -1. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.votes(call: Call): MutableMap<Long, Int> =
    state.ideas.firstOrNull { it["id"].toString() == call.require("id") }?.get("votes") as? MutableMap<Long, Int>
        ?: throw ApiError(404, "No such idea")

/** An idea as the app's `Ideas` reads it, with its rate and the viewer's vote computed from the votes. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.idea(idea: Map<String, Any?>, viewer: Long): Map<String, Any?> {
    val votes = idea["votes"] as Map<Long, Int>
    val author = state.user(idea["author"] as Long)
    return mapOf("id" to idea["id"], "title" to idea["title"], "description" to idea["description"],
        "rate" to votes.values.sum(), "upvoted" to (votes[viewer] == 1), "downvoted" to (votes[viewer] == -1),
        "author" to mapOf("show" to (author != null), "isViewButton" to false, "title" to author?.get("name")))
}

/**
 * A week of daily counts, all that the stand-in knows falling on today; with nothing to count yet, the profile gets
 * its to-dos instead (the stories nothing).
 */
private fun statistic(call: Call, shows: Int, likes: Int, todo: Boolean): Map<String, Any?> {
    if (shows == 0 && likes == 0) return if (!todo) emptyMap() else mapOf("todo" to mapOf("title" to "Get more views",
        "description" to "Do these to be seen more often", "items" to listOf(
            mapOf("id" to 1, "done" to ((call.me["photosCount"] as? Int ?: 0) >= 3), "title" to "Add photos", "deeplink" to mapOf("key" to "edit_profile")),
            mapOf("id" to 2, "done" to (call.me["verified"] == true), "title" to "Verify your profile", "deeplink" to mapOf("key" to "verification")),
            mapOf("id" to 3, "done" to false, "title" to "Record a story", "deeplink" to mapOf("key" to "my_stories")))))
    val day = 24 * 3600L
    val today = System.currentTimeMillis() / 1000 / day * day
    return mapOf("graphType" to "daily", "graph" to (6 downTo 0).map { d ->
        mapOf("date" to today - d * day, "isHighlighted" to (d == 0), "shows" to (if (d == 0) shows else 0), "likes" to (if (d == 0) likes else 0))
    })
}

@Suppress("UNCHECKED_CAST")
private fun photos(user: MutableMap<String, Any?>) = user["photos"] as MutableList<Map<String, Any?>>
