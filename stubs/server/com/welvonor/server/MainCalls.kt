/* Part of the server stand-in (see StandInServer.kt): the calls of the main screen, the finder, profiles and the activity centre. */
package com.welvonor.server

/** Activity-centre event types as the app's centre tabs ask for them: likes, matches, visitors, my likes. */
const val EVENT_LIKE = 1
const val EVENT_MATCH = 2
const val EVENT_VISIT = 3
const val EVENT_MY_LIKE = 4

internal fun StandInServer.mainCalls() {
    on("GET", "finder") { call ->
        val excluded = call.param("exclude_ids").orEmpty().split(Regex("\\D+")).mapNotNull { it.toLongOrNull() }
        mapOf("cards" to finderUsers(call.userId).filter { it !in excluded }
            .map { mapOf("type" to 1, "skippable" to true, "payload" to state.view(it, call.userId)) })
    }
    on("POST", "sympathy/like") { call ->
        val to = call.long("user_id")
        state.user(to) ?: throw ApiError(1018, "User not found")
        like(call.userId, to)
    }
    on("DELETE", "sympathy/like") { call ->
        val to = call.long("user_id")
        state.likes.remove(call.userId to to)
        state.events.removeAll { it["owner"] == to && it["user"] == call.userId && it["type"] in setOf(EVENT_LIKE, EVENT_MATCH) }
        state.events.removeAll { it["owner"] == call.userId && it["user"] == to && it["type"] in setOf(EVENT_MY_LIKE, EVENT_MATCH) }
        Unit
    }
    on("POST", "sympathy/skip") { call -> state.skips.add(call.userId to call.long("user_id")); Unit }
    on("POST", "sympathy/rollback") { call ->
        if (!vip(call.me)) throw ApiError(1017, "Rollback needs a subscription")
        val to = call.long("user_id")
        state.likes.remove(call.userId to to)
        state.skips.remove(call.userId to to)
        mapOf("current" to 0)
    }
    on("POST", "messages/wave") { call ->
        val to = call.long("user_id")
        state.messages.add(mutableMapOf("id" to state.newId(), "from" to call.userId, "to" to to,
            "ts" to System.currentTimeMillis(), "t" to 1, "m" to "\ud83d\udc4b", "read" to false))
        Unit
    }
    on("GET", "sympathy/filters") { call -> filtersOf(call.userId) }
    on("DELETE", "sympathy/filters") { call ->
        val keys = call.param("keys")?.split(',')
        if (keys == null) state.filters.remove(call.userId) else state.filters[call.userId]?.keys?.removeAll(keys.toSet())
        filtersOf(call.userId)
    }
    on("GET", "user") { call ->
        val id = call.long("id")
        if (state.blocked(call.userId, id) && id != call.userId) throw ApiError(1018, "User is blocked")
        if (id != call.userId && state.user(id) != null) {
            event(id, EVENT_VISIT, call.userId)
            // the visited user's app shows it as a banner; "visitor" is the app's name for a visit (its centre's visits tab)
            banner(id, "visitor", call.userId, "visited your profile")
        }
        mapOf("user" to state.view(id, call.userId))
    }
    on("POST", "user/blacklist") { call -> state.blocks.add(call.userId to call.long("blacklist_id")); Unit }
    on("POST", "utils/complaint") { call ->
        state.complaints.add(mapOf("from" to call.userId.toString()) + call.params)
        Unit
    }
    on("GET", "center") { call ->
        val type = call.param("type")?.toIntOrNull()
        val less = call.param("less_id")?.toLongOrNull()
        val items = state.events.filter { it["owner"] == call.userId && (type == null || it["type"] == type) }
            .filter { less == null || (it["id"] as Long) < less }
            .filter { !state.blocked(call.userId, it["user"] as Long) }
            .sortedByDescending { it["id"] as Long }.take(call.param("limit")?.toIntOrNull() ?: 15)
            .map { event -> centerItem(event, call.me) }
        mapOf("items" to items)
    }
    on("GET", "shop/unblur") { mapOf("current" to 0) }
    on("POST", "shop/unblur") { call ->
        val event = state.events.firstOrNull { it["owner"] == call.userId && it["id"] == call.long("event_id") }
            ?: throw ApiError(1001, "No such event")
        if (!vip(call.me)) throw ApiError(1006, "Not enough credits")
        event.put("unblurred", true)
        Unit
    }
    on("POST", "center/read") { call ->
        state.events.filter { it["owner"] == call.userId && it["id"] == call.long("id") }.forEach { it["read"] = 1 }
    }
    on("POST", "center/readall") { call -> state.events.filter { it["owner"] == call.userId }.forEach { it["read"] = 1 } }
    on("DELETE", "center") { call ->
        state.events.removeAll { it["owner"] == call.userId && it["id"] == call.long("event_id") }
        Unit
    }
    on("GET", "android/ads") { call -> mapOf("ads" to mapOf("flow" to if (vip(call.me)) "none" else "default", "lifetime" to 0)) }
    on("POST", "user/activate") { call -> call.me.remove("state"); Unit }
    on("GET", "compatibility/questions") { call -> quiz(call.userId) }
    on("GET", "compatibility/edit") { call ->
        val answered = answers(call.userId)
        mapOf("required" to QUIZ.map { (id, question) -> quizQuestion(id, question, answered[id]) }, "additional" to emptyList<Any>())
    }
    on("POST", "compatibility/questions") { call ->
        QUIZ.firstOrNull { it.first == call.int("question_id") } ?: throw ApiError(1001, "No such question")
        state.settings.getOrPut(call.userId) { linkedMapOf() }.put("quiz.${call.int("question_id")}", call.int("answer_id").toString())
        Unit
    }
    on("GET", "compatibility/result") { call ->
        val other = call.long("user_id")
        if (answers(call.userId).size < QUIZ.size) throw ApiError(1024, "Answer the questions first")
        if (answers(other).size < QUIZ.size) throw ApiError(1025, "${state.user(other)?.get("name")} has not answered yet")
        val same = QUIZ.filter { (id, _) -> answers(call.userId)[id] == answers(other)[id] }
        mapOf("value" to same.size * 100 / QUIZ.size, "descr" to "${same.size} of ${QUIZ.size} answers alike",
            "sameAnswers" to same.map { (id, question) -> mapOf("question" to question.first, "answer" to question.second[answers(other)[id]!! - 1]) })
    }
    on("GET", "utils/roulette") { call ->
        val day = state.settings[call.userId]?.get("rouletteDays")?.toIntOrNull() ?: 0
        mapOf("sectors" to ROULETTE.map { (feature, count) -> mapOf("feature" to feature, "count" to count, "type" to "feature") },
            "winner" to rouletteWinner(call.userId, day),
            "respin" to mapOf("id" to "respin", "key" to "roulette_respin", "type" to "respin", "price" to 0.99, "currency" to "USD"),
            "progress" to (1..3).map { mapOf("gift" to "likes", "day" to it, "x" to it, "taken" to (it <= day), "title" to "Day $it", "text" to "") },
            "nextProgress" to emptyList<Any>(), "factorX" to 1)
    }
    on("POST", "utils/roulette") { call ->
        val settings = state.settings.getOrPut(call.userId) { linkedMapOf() }
        val day = settings["rouletteDays"]?.toIntOrNull() ?: 0
        // the claimed prize is the day's winner: its counter goes up, and the owner's app shows what was earned as a banner
        val (feature, count) = ROULETTE[rouletteWinner(call.userId, day)]
        val before = (call.me["feature_$feature"] as? Int) ?: 0
        call.me["feature_$feature"] = before + count
        settings.put("rouletteDays", (day + 1).toString())
        socket.send(call.userId, mapOf("type" to "update_features", "k" to feature, "o" to before, "v" to before + count, "inappShow" to true))
    }
}

/** The compatibility questions: id to (text, answers); every one is required. */
val QUIZ = listOf(
    1 to ("Morning or night?" to listOf("Morning", "Night")),
    2 to ("Mountains or the sea?" to listOf("Mountains", "The sea")),
    3 to ("Cats or dogs?" to listOf("Cats", "Dogs")))

/** The roulette's sectors: a feature the app knows and how many of it; a claim adds them to the user's counter of it. */
val ROULETTE = listOf("chat_request" to 5, "boost" to 1, "rollback" to 3, "unblur" to 1)

/** The sector a user's wheel stops at on a day of their roulette (the days they claimed it before). */
fun rouletteWinner(userId: Long, day: Int) = (userId + day).mod(ROULETTE.size)

/** A user's quiz answers, question id to answer id. */
internal fun StandInServer.answers(userId: Long): Map<Int, Int> = state.settings[userId].orEmpty()
    .filterKeys { it.startsWith("quiz.") }.map { it.key.removePrefix("quiz.").toInt() to it.value.toInt() }.toMap()

/** The owner's quiz progress as `user/me` gives it once they answered: answered of required, more to answer (1) or all in (2). */
internal fun StandInServer.quizProgress(userId: Long): Map<String, Any?>? = answers(userId).size.takeIf { it > 0 }?.let { answered ->
    mapOf("current" to answered, "total" to QUIZ.size, "compatibilityState" to if (answered < QUIZ.size) 1 else 2)
}

/** The questions not yet answered, as the quiz shows them. */
internal fun StandInServer.quiz(userId: Long): Map<String, Any?> {
    val answered = answers(userId)
    return mapOf("questions" to QUIZ.filter { it.first !in answered.keys }.map { (id, question) -> quizQuestion(id, question, null) },
        "requireTotal" to QUIZ.size, "requireCurrent" to answered.size, "additionalTotal" to 0, "additionalCurrent" to 0)
}

/** One question as the app's `Question` reads it, with the answer given (if any) selected. */
private fun quizQuestion(id: Int, question: Pair<String, List<String>>, selected: Int?) =
    mapOf("id" to id, "text" to question.first, "isRequired" to true,
        "answers" to question.second.mapIndexed { index, text -> mapOf("id" to index + 1, "text" to text, "isSelected" to (selected == index + 1)) })

/** The users a user's finder shows: of the gender they look for, in their age filter, not yet liked, skipped or blocked. */
@Suppress("UNCHECKED_CAST")
internal fun StandInServer.finderUsers(me: Long): List<Long> {
    val owner = state.user(me) ?: return emptyList()
    val genders = (owner["lookingForGender"] as? List<Int>).orEmpty().map(::genderName)
    val filters = state.filters[me].orEmpty()
    val (from, to) = ageRange(filters)
    return state.users.values.filter { user ->
        val id = user["id"] as Long
        id != me && user["state"] == null && (genders.isEmpty() || user["gender"] in genders) &&
            (user["age"] as Int).toLong() in from..to && (filters["online"] != "1" || user["isOnline"] == true) && (me to id) !in state.likes && (me to id) !in state.skips && !state.blocked(me, id)
    }.map { it["id"] as Long }
}

/** A like: stored, seen in both users' centres; a like back makes a match that both lists and sockets show. */
internal fun StandInServer.like(from: Long, to: Long): Map<String, Any?> {
    if (!state.likes.add(from to to)) return mapOf("isMutual" to state.matched(from, to))
    event(to, EVENT_LIKE, from)
    event(from, EVENT_MY_LIKE, to)
    val mutual = state.matched(from, to)
    if (mutual) {
        event(from, EVENT_MATCH, to)
        event(to, EVENT_MATCH, from)
        announceMatch(from, to)
    } else {
        // the liked user's app shows it as a banner, blurred and nameless as in their centre while they have no VIP
        banner(to, "like", from, "Liked you", !vip(state.user(to).orEmpty()))
    }
    return mapOf("isMutual" to mutual)
}

/** An event of [from] as [to]'s app shows it as a banner: their name and avatar, a blurred one with no name. */
internal fun StandInServer.banner(to: Long, type: String, from: Long, message: String, blur: Boolean = false) = state.user(from)?.let { user ->
    socket.send(to, mapOf("type" to type, "s" to from, "r" to to, "n" to if (blur) "" else user["name"], "m" to message,
        "p" to ((user["avatar"] as? Map<*, *>)?.get("urlS") ?: ""), "blur" to blur, "inappShow" to true))
}

internal fun StandInServer.event(owner: Long, type: Int, user: Long) {
    state.events += mutableMapOf("id" to state.newId(), "owner" to owner, "type" to type, "user" to user,
        "ts" to System.currentTimeMillis() / 1000, "read" to 0)
}

internal fun vip(user: Map<String, Any?>) = ((user["vipTo"] as? Number)?.toLong() ?: 0) > System.currentTimeMillis() / 1000

/** The finder filters as the sheet reads them: the age range and the premium sections, from what the user saved. */
internal fun StandInServer.filtersOf(userId: Long): Map<String, Any?> {
    val saved = state.filters[userId].orEmpty()
    return mapOf("filters" to listOf(
        mapOf("id" to 2, "title" to "Basic", "isReset" to saved.isNotEmpty(), "subSections" to listOf(
            mapOf("key" to "age", "title" to "Age", "type" to "range",
                "values" to ageRange(saved).let { (from, to) -> mapOf("start" to from, "end" to to) }),
            mapOf("key" to "online", "title" to "Online now", "type" to "switch",
                "values" to mapOf("id" to "online", "isChecked" to (saved["online"] == "1"))))),
        mapOf("id" to 3, "title" to "Premium", "isReset" to false, "subSections" to listOf(
            mapOf("key" to "education", "title" to "Education", "type" to "select", "multiSelect" to true, "isPremium" to true,
                "values" to mapOf("isActive" to saved.containsKey("education"), "data" to EDUCATION.mapIndexed { index, value ->
                    mapOf("id" to index + 1, "value" to value, "isChecked" to ((index + 1).toString() in saved["education"].orEmpty().split(',')))
                }))))
    ))
}

val EDUCATION = listOf("High school", "University")

/** The age range saved as `age` = "start,end" (18 to 99 until one is saved). */
internal fun ageRange(filters: Map<String, String>): Pair<Long, Long> =
    filters["age"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] } ?: (18L to 99L)

/**
 * An activity-centre event as the owner sees it: likes stay blurred for a user without VIP until unblurred, and a blurred
 * like names nobody (its user is the id the app opens it by and the avatar it blurs); the action fits the pair.
 */
internal fun StandInServer.centerItem(event: Map<String, Any?>, owner: Map<String, Any?>): Map<String, Any?> {
    val me = owner["id"] as Long
    val other = event["user"] as Long
    val type = event["type"] as Int
    val blur = type == EVENT_LIKE && !vip(owner) && event["unblurred"] != true && !state.matched(me, other)
    val action = when {
        blur -> "show"
        state.matched(me, other) -> "msg"
        type != EVENT_MY_LIKE && (me to other) !in state.likes -> "like"
        else -> null
    }
    val text = mapOf(EVENT_LIKE to "liked you", EVENT_MATCH to "It's a match!", EVENT_VISIT to "visited your profile",
        EVENT_MY_LIKE to "you liked")[type]
    val user = state.view(other, me).filterKeys { !blur || it == "id" || it == "avatar" }
    return event.filterKeys { it != "owner" && it != "unblurred" } + mapOf("user" to user, "blur" to blur,
        "msg" to text, "action" to action?.let { mapOf("from" to it, "to" to it) })
}

/*
 * The photo puzzle and the shop's feature offers (main area, part B). A puzzle is one user who liked the owner and
 * has no match with them yet, asked by one of that user's own compatibility answers; the right answer starts the
 * chat, as a like back does. Trying again takes one bought puzzle answer (`puzzleAnswers` in the owner's settings,
 * set only by a test's own call): without one the server asks for payment (1019).
 */
internal fun StandInServer.puzzleCalls() {
    on("POST", "utils/puzzle_quiz") { call ->
        val user = call.long("user_id")
        val (question, right) = puzzleQuestion(user) ?: throw ApiError(1001, "No puzzle for this user")
        if (call.int("question_id") != question) throw ApiError(1001, "No such question")
        val isRight = call.int("answer_id") == right
        if (isRight) like(call.userId, user)
        mapOf("isRight" to isRight, "tryAgainAvailable" to !isRight)
    }
    on("GET", "utils/puzzle_quiz") { call ->
        val settings = state.settings.getOrPut(call.userId) { linkedMapOf() }
        val left = settings["puzzleAnswers"]?.toIntOrNull() ?: 0
        if (left <= 0) throw ApiError(1019, "Buy answers to try again")
        settings["puzzleAnswers"] = (left - 1).toString()
        mapOf("success" to false, "puzzle" to puzzleItem(call.long("user_id")))
    }
    on("GET", "shop/features") {
        mapOf("bundles" to listOf(mapOf("key" to "puzzle_answers_3", "price" to 1.99, "order" to 1, "type" to "feature",
            "features" to mapOf("puzzleAnswers" to 3))))
    }
}

/** A user's puzzle question and its right answer: their first compatibility answer; null before they answered any. */
internal fun StandInServer.puzzleQuestion(userId: Long): Pair<Int, Int>? = answers(userId).entries.minByOrNull { it.key }?.toPair()

/** The puzzle the messages list offers the owner: the first user who liked them, unmatched, with a question. */
internal fun StandInServer.puzzleQuiz(me: Long): Map<String, Any?>? {
    val user = state.likes.filter { it.second == me && !state.matched(me, it.first) && !state.blocked(me, it.first) }
        .map { it.first }.firstOrNull { puzzleQuestion(it) != null } ?: return null
    return mapOf("available" to true, "puzzles" to listOf(puzzleItem(user)))
}

internal fun StandInServer.puzzleItem(userId: Long): Map<String, Any?> {
    val user = state.user(userId) ?: throw ApiError(1018, "User not found")
    val (question, _) = puzzleQuestion(userId) ?: throw ApiError(1001, "No puzzle for this user")
    val (text, answers) = QUIZ.first { it.first == question }.second
    return mapOf("user" to mapOf("id" to userId, "name" to user["name"], "avatar" to user["avatar"]),
        "image" to (user["avatar"] as Map<*, *>)["urlB"], "question" to mapOf("id" to question, "text" to text),
        "answers" to answers.mapIndexed { index, answer -> mapOf("id" to index + 1, "text" to answer) })
}
