/* Part of the server stand-in (see StandInServer.kt): the calls of messages, the chat thread, media and matches. */
package com.welvonor.server

import com.google.gson.JsonParser

/*
 * A message in state.messages: `id`, `from`, `to`, `ts` (ms), `t` (type), `m` (text), `a` (attachment), `read`,
 * `hidden` (the users who deleted it), `request` (a chat request not yet accepted) and `accepted` (a chat request the
 * other accepted, after which both may write). One record stands in both users' threads; each side sees it with its
 * own `o` (out) flag.
 */
internal fun StandInServer.messageCalls() {
    on("GET", "messages") { call ->
        val before = call.long("ts").takeIf { it > 0 } ?: Long.MAX_VALUE
        val limit = call.int("limit").takeIf { it > 0 } ?: 15
        val dialogs = dialogs(call.userId).filter { (it["ts"] as Long) < before }.take(limit)
        val expired = expiredMatches(call.userId).map { mapOf("user" to state.view(it, call.userId),
            "matchExpire" to mapOf("expire" to matchExpires(call.userId)[it]!! / 1000)) }
        mapOf("messages" to dialogs, "counters" to dialogs.sumOf { it["counts"] as Int },
            "topPicks" to topPicks(call.userId).takeIf { state.funnel["isTopPicks"] == true && call.long("ts") == 0L },
            "expiredMatches" to expired.takeIf { it.isNotEmpty() && call.long("ts") == 0L },
            "puzzleQuiz" to puzzleQuiz(call.userId).takeIf { call.long("ts") == 0L })
    }
    on("DELETE", "messages") { call ->
        call.list("ids").forEach { id -> thread(call.userId, id.toLong()).forEach { hide(it, call.userId) } }
    }
    on("GET", "messages/thread") { call ->
        val other = call.long("user_id")
        val before = call.long("ts").takeIf { it > 0 } ?: Long.MAX_VALUE
        val all = thread(call.userId, other)
        val page = all.filter { (it["ts"] as Long) < before }.takeLast(call.int("limit").takeIf { it > 0 } ?: 30)
        val last = all.lastOrNull()
        linkedMapOf("messages" to page.map { seen(it, call.userId) }, "threadType" to threadType(call.userId, other),
            "ownerId" to call.userId, "userId" to other, "read" to 1, "ts" to (last?.get("ts") ?: 0L),
            "lastUserId" to (last?.get("from") ?: 0L), "userReadTime" to readTime(call.userId, other),
            "ownerReadTime" to readTime(other, call.userId), "readTime" to readTime(other, call.userId),
            // the support bot's thread offers the bot's questions
            "showQuestions" to isSupport(other),
            "supportWelcome" to "How can we help?")
    }
    on("POST", "messages/thread") { call -> send(call, call.long("user_id"), request = false) }
    on("DELETE", "messages/thread") { call ->
        val other = call.long("user_id")
        val message = thread(call.userId, other).firstOrNull { it["ts"] == call.long("ts") } ?: throw ApiError(1001, "No such message")
        state.messages.remove(message)
        socket.send(other, mapOf("type" to "was_deleted", "s" to call.userId, "r" to other, "mid" to message["ts"],
            "ts" to message["ts"], "m" to thread(other, call.userId).lastOrNull()?.get("m")))
    }
    on("POST", "messages/read") { call ->
        val other = call.long("user_id")
        state.messages.filter { it["from"] == other && it["to"] == call.userId }.forEach { it["read"] = true }
        socket.send(other, mapOf("type" to "was_read", "s" to call.userId, "r" to other, "ts" to System.currentTimeMillis()))
    }
    on("GET", "messages/search") { call ->
        val query = call.param("q")?.lowercase()
        @Suppress("UNCHECKED_CAST")
        if (query == null) return@on mapOf("results" to listOf(mapOf("title" to "Recent", "type" to "recent",
            "results" to (call.me["searchRecent"] as? List<Long>).orEmpty().filter { state.user(it) != null }.map { dialog(call.userId, it) })))
        val found = dialogs(call.userId).filter { dialogUser(it)["name"].toString().lowercase().contains(query) }
        val mutuals = state.likes.filter { it.first == call.userId && state.matched(it.first, it.second) }.map { it.second }
            .filter { id -> found.none { dialogUser(it)["id"] == id } && state.user(id)?.get("name").toString().lowercase().contains(query) }
            .map { dialog(call.userId, it) }
        mapOf("results" to listOf(mapOf("title" to "Messages", "type" to "messages", "results" to found),
            mapOf("title" to "Matches", "type" to "mutuals", "results" to mutuals)).filter { (it["results"] as List<*>).isNotEmpty() })
    }
    on("POST", "messages/search") { call ->
        @Suppress("UNCHECKED_CAST")
        val recent = (call.me["searchRecent"] as? List<Long>).orEmpty()
        call.me["searchRecent"] = listOf(call.long("user_id")) + (recent - call.long("user_id"))
        Unit
    }
    on("GET", "messages/request") { call ->
        state.user(call.long("user_id")) ?: throw ApiError(1018, "User not found")
        mapOf("icebreakers" to icebreakers())
    }
    on("POST", "messages/request") { call ->
        val other = call.long("user_id")
        when (call.param("operation")) {
            "create" -> send(call, other, request = true)
            else -> {
                val accepted = call.param("operation") == "accept"
                val requests = state.messages.filter { it["from"] == other && it["to"] == call.userId && it["request"] == true }
                if (accepted) requests.forEach { it["request"] = false; it["accepted"] = true } else state.messages.removeAll(requests)
                if (accepted) socket.send(other, mapOf("type" to "chat_request_accepted", "s" to call.userId, "r" to other))
                Unit
            }
        }
    }
    on("GET", "messages/attachment/icebreakers") { mapOf("icebreakers" to icebreakers()) }
    on("POST", "user/audio/listen") { call ->
        state.messages.filter { it["to"] == call.userId && (it["a"] as? Map<*, *>)?.get("id")?.toString() == call.param("audio_id") }
            .forEach { it["listened"] = true }
    }
    on("GET", "messages/toppicks") { call -> mapOf("topPicks" to topPicks(call.userId)) }
    on("GET", "expiredmatches") { call ->
        val offset = call.int("offset")
        val limit = call.int("limit").takeIf { it > 0 } ?: 10
        val all = expiredMatches(call.userId)
        mapOf("items" to all.drop(offset).take(limit).map { mapOf("user" to state.view(it, call.userId),
            "matchExpire" to mapOf("expire" to matchExpires(call.userId)[it]!! / 1000)) },
            "nextUrl" to if (offset + limit < all.size) "${state.base}/expiredmatches?limit=$limit&offset=${offset + limit}" else null)
    }
    on("POST", "shop/expiredmatch") { call ->
        val other = call.long("user_id")
        if (other !in matchExpires(call.userId)) throw ApiError(1018, "No such match")
        if (((call.me["vipTo"] as? Number)?.toLong() ?: 0) <= System.currentTimeMillis() / 1000) throw ApiError(1019, "Extending a match is paid")
        matchExpires(call.userId).remove(other)
        matchExpires(other).remove(call.userId)
        Unit
    }
    on("GET", "activity/mutual") { call ->
        val mutuals = state.likes.filter { it.first == call.userId && state.matched(call.userId, it.second) }.map { it.second }
            .filter { thread(call.userId, it).isEmpty() && !state.blocked(call.userId, it) }
            .filter { call.long("less_id") == 0L || it < call.long("less_id") }.sortedDescending()
        mapOf("users" to mutuals.take(call.int("limit").takeIf { it > 0 } ?: 20).map { mapOf("id" to it, "user" to state.view(it, call.userId),
            "mutualTs" to matchTs(call.userId, it), "isNew" to true) }, "count" to mutuals.size, "icebreakers" to icebreakers())
    }
    // Giphy's calls (the gif panel's host goes through the host setting too): placeholder gifs, plain PNGs of a colour
    on("GET", "v1/gifs/trending", auth = false) { call -> gifs(call, GIFS) }
    on("GET", "v1/gifs/search", auth = false) { call -> gifs(call, GIFS.filter { call.param("q").orEmpty().lowercase() in it.second }) }
    socket.on("publish") { userId, data ->
        val event = JsonParser.parseString(data).asJsonObject
        val to = event["r"]?.asLong ?: 0
        if (userId != 0L && to != 0L) socket.send(to, event.entrySet().associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() } + ("s" to userId))
    }
}

/**
 * Tells both sides of a match over their sockets (`mutual_like`), with the icebreakers the match screen offers, and
 * the hours left when the side's `matchExpires` gives the match an end still to come.
 */
fun StandInServer.announceMatch(a: Long, b: Long) {
    for ((to, other) in listOf(a to b, b to a)) {
        val user = state.user(other) ?: continue
        val left = (matchExpires(to)[other] ?: 0) - System.currentTimeMillis()
        socket.send(to, mapOf("type" to "mutual_like", "s" to other, "r" to to, "n" to user["name"], "mutualType" to 1,
            "p" to ((user["avatar"] as? Map<*, *>)?.get("urlS") ?: ""), "icebreakers" to icebreakers()) +
            (if (left > 0) mapOf("matchExpireText" to "Expires in ${(left + 3_599_999) / 3_600_000}h") else emptyMap()))
    }
}

private fun Map<String, Any?>.between(a: Long, b: Long) = (this["from"] == a && this["to"] == b) || (this["from"] == b && this["to"] == a)

/** Both users' messages, oldest first, less those the viewer deleted. */
private fun StandInServer.thread(viewer: Long, other: Long) = state.messages.filter {
    it.between(viewer, other) && viewer !in (it["hidden"] as? Set<*> ?: emptySet<Long>())
}.sortedBy { it["ts"] as Long }

@Suppress("UNCHECKED_CAST")
private fun hide(message: MutableMap<String, Any?>, viewer: Long) {
    message["hidden"] = (message["hidden"] as? Set<Long> ?: emptySet()) + viewer
}

/** A message as the viewer's thread shows it. */
private fun seen(message: Map<String, Any?>, viewer: Long) = linkedMapOf("t" to message["t"], "m" to message["m"],
    "ts" to message["ts"], "a" to message["a"], "o" to if (message["from"] == viewer) 1 else 0,
    "read_state" to if (message["read"] == true) 1 else 0)

/** When the reader last read what the writer sent them (the ts of the newest such message read), 0 if never. */
private fun StandInServer.readTime(writer: Long, reader: Long) =
    state.messages.filter { it["from"] == writer && it["to"] == reader && it["read"] == true }.maxOfOrNull { it["ts"] as Long } ?: 0L

/** 103: a chat request the viewer sent and the other has not accepted; 105: a match with no message; 101 otherwise. */
private fun StandInServer.threadType(viewer: Long, other: Long): Int {
    val messages = thread(viewer, other)
    return when {
        messages.any { it["request"] == true } -> 103
        messages.isEmpty() && state.matched(viewer, other) -> 105
        else -> 101
    }
}

private fun dialogUser(dialog: Map<String, Any?>) = dialog["user"] as Map<*, *>

/** One row of the messages list. */
private fun StandInServer.dialog(viewer: Long, other: Long): Map<String, Any?> {
    val messages = thread(viewer, other)
    val last = messages.lastOrNull()
    return linkedMapOf("user" to state.view(other, viewer), "threadType" to threadType(viewer, other),
        "lastMessage" to (last?.get("m") ?: ""), "lastUserId" to (last?.get("from") ?: 0L),
        "ts" to (last?.get("ts") ?: matchTs(viewer, other)), "readTime" to readTime(other, viewer),
        "userReadTime" to readTime(viewer, other), "read" to if (messages.any { it["to"] == viewer && it["read"] != true }) 0 else 1,
        "counts" to messages.count { it["to"] == viewer && it["read"] != true })
}

/** When two users matched (ms): the time of the match's event; for a match without one, the order of their likes stands in for it; 0 if they did not. */
private fun StandInServer.matchTs(a: Long, b: Long): Long {
    if (!state.matched(a, b)) return 0
    state.events.lastOrNull { it["owner"] == a && it["type"] == EVENT_MATCH && it["user"] == b }?.let { return (it["ts"] as Long) * 1000 }
    return state.settings[a]?.get("matched:$b")?.toLongOrNull() ?: (1 + state.likes.indexOf(b to a).coerceAtLeast(state.likes.indexOf(a to b))).toLong()
}

/** The viewer's dialogs, newest first: everyone they wrote with (but the blocked), and their matches. */
private fun StandInServer.dialogs(viewer: Long): List<Map<String, Any?>> {
    val others = LinkedHashSet<Long>()
    state.messages.filter { viewer !in (it["hidden"] as? Set<*> ?: emptySet<Long>()) }.forEach {
        if (it["from"] == viewer) others += it["to"] as Long
        if (it["to"] == viewer) others += it["from"] as Long
    }
    state.likes.filter { it.first == viewer && state.matched(viewer, it.second) }.forEach { others += it.second }
    val expired = expiredMatches(viewer)
    return others.filter { !state.blocked(viewer, it) && state.user(it) != null && it !in expired &&
        (thread(viewer, it).isNotEmpty() || (state.matched(viewer, it) && state.messages.none { m -> m.between(viewer, it) })) }
        .map { dialog(viewer, it) }.sortedByDescending { it["ts"] as Long }
}

/**
 * Stores a message from the caller to [to] and sends it to the other side's socket; answers it as the sender's
 * thread shows it. A message needs a match, a conversation both have joined (or an accepted chat request), a chat
 * request ([request]) or to go to support; a user whose map has `paidReply` (1020, 1022 or 1023) takes messages only
 * from a VIP sender. Support's answer is followed by the bot's rating question.
 */
private fun StandInServer.send(call: Call, to: Long, request: Boolean): Map<String, Any?> {
    val from = call.userId
    val receiver = state.user(to) ?: throw ApiError(1018, "User not found")
    if (state.blocked(from, to)) throw ApiError(1018, "User is blocked")
    val text = call.param("text") ?: call.param("message")
    val type = call.int("type").takeIf { it > 0 } ?: 1
    if (type == 1 && text.isNullOrBlank()) throw ApiError(1001, "text is required")
    val joined = state.messages.any { (it["from"] == to && it["to"] == from) || (it.between(from, to) && it["accepted"] == true) }
    val paid = (receiver["paidReply"] as? Number)?.toInt()
    if (paid != null && ((call.me["vipTo"] as? Number)?.toLong() ?: 0) <= System.currentTimeMillis() / 1000) throw ApiError(paid, "Paid reply")
    if (!request && !state.matched(from, to) && !joined && !isSupport(to)) throw ApiError(1020, "Not a match")
    val ts = maxOf(System.currentTimeMillis(), (state.messages.maxOfOrNull { it["ts"] as Long } ?: 0) + 1)
    val attach: Any? = when {
        call.params.keys.any { it.startsWith("a[") } -> call.params.filterKeys { it.startsWith("a[") }
            .mapKeys { it.key.removePrefix("a[").removeSuffix("]") }.mapValues { it.value.toDoubleOrNull() ?: it.value }
        call.param("a") != null -> attachment(type, call.param("a")!!)
        else -> null
    }
    val message = linkedMapOf<String, Any?>("id" to state.newId(), "from" to from, "to" to to, "ts" to ts, "t" to type,
        "m" to (text ?: (attach as? Map<*, *>)?.get("question") ?: NAMES[type] ?: ""), "a" to attach, "read" to false, "request" to (request && !state.matched(from, to) && !joined),
        "c" to call.param("c"))
    state.messages += message
    val me = call.me
    @Suppress("UNCHECKED_CAST")
    socket.send(to, mapOf("type" to type.toString(), "s" to from, "r" to to, "n" to me["name"],
        "p" to ((me["avatar"] as? Map<String, Any?>)?.get("urlS") ?: ""), "m" to message["m"], "ts" to ts, "mid" to ts, "inappShow" to true) +
        (if (attach is Map<*, *> && type != 7) mapOf("a" to attach) else emptyMap()))
    if (isSupport(from) && type == 1) askRating(from, to)
    if (message["request"] == true) socket.send(to, mapOf("type" to "chat_request", "s" to from, "r" to to, "n" to me["name"],
        "p" to ((me["avatar"] as? Map<*, *>)?.get("urlS") ?: ""), "ts" to ts))
    return mapOf("msg" to seen(message, from))
}

/** The support bot's ids as the warmup serves them (the bot for male and for female owners): a test's own, else the stand-in's bot. */
internal fun StandInServer.supportIds(): Map<*, *> = state.warmup["supportId"] as? Map<*, *> ?: supportBot().let { mapOf("1" to it, "2" to it) }

/** Whether [id] is one of the support bot's ids. */
private fun StandInServer.isSupport(id: Long) = supportIds().values.any { it.toString() == id.toString() }

/** The user support writes as: made when first asked for, and kept out of the finder and the picks by its `state`. */
private fun StandInServer.supportBot(): Long = (state.users.values.firstOrNull { it["state"] == "support" }
    ?: state.addUser("Support", "female", 30).also { it["state"] = "support" })["id"] as Long

/**
 * After support's answer the bot asks the user whether it solved their problem (a type-19 message), with the rating
 * that follows a yes, for the talk the user's last message opened.
 */
private fun StandInServer.askRating(bot: Long, user: Long) {
    val dialog = thread(user, bot).lastOrNull { it["from"] == user }?.get("id") ?: return
    val ts = (state.messages.maxOfOrNull { it["ts"] as Long } ?: 0) + 1
    val rate = mapOf("text" to "Did we solve your problem?", "yesMessage" to "Glad we could help! How would you rate us?",
        "noMessage" to "Sorry to hear that. Write to us what is left and we will look again.", "showRate" to 1, "dialogId" to dialog,
        "rateMessages" to (1..5).map { mapOf("value" to it, "text" to if (it > 3) "Thanks for the stars!" else "Thanks, we will do better.") })
    state.messages += linkedMapOf<String, Any?>("id" to state.newId(), "from" to bot, "to" to user, "ts" to ts, "t" to 19,
        "m" to rate["text"], "a" to rate, "read" to false)
    val from = state.user(bot)!!
    socket.send(user, mapOf("type" to "19", "s" to bot, "r" to user, "n" to from["name"], "p" to ((from["avatar"] as? Map<*, *>)?.get("urlS") ?: ""),
        "m" to rate["text"], "ts" to ts, "mid" to ts, "a" to rate))
}

private val NAMES = mapOf(2 to "Gif", 3 to "Photo", 5 to "Location", 6 to "Sticker", 7 to "Icebreaker", 8 to "Video message",
    9 to "Video", 13 to "Voice message", 20 to "Bitmoji")

/** The attachment a message names by id or URL: a stored upload, an icebreaker (its id and question), or the URL itself. */
private fun StandInServer.attachment(type: Int, value: String): Any? {
    state.uploads.firstOrNull { it["id"].toString() == value }?.let { return it }
    if (type == 7) return icebreakers().firstOrNull { it["id"].toString() == value }?.let { mapOf("id" to it["id"], "question" to it["value"]) } ?: value
    return when (type) {
        2 -> GIFS.firstOrNull { "${it.first}-${it.second}" == value }?.let { (colour, tag) -> val url = gifUrl(colour, tag)
            mapOf("id" to value, "gif" to "$url.gif", "img" to "$url.png", "width" to 200, "height" to 150) }
            ?: mapOf("id" to value, "gif" to value, "img" to value)
        6 -> mapOf("id" to value, "url" to value)
        else -> mapOf("url" to value, "urlO" to value)
    }
}

/** The viewer's matches that end at a time (ms), kept on the viewer's user map as `matchExpires` (other id to time); the app reads them in seconds. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.matchExpires(viewer: Long) =
    state.user(viewer)!!.getOrPut("matchExpires") { LinkedHashMap<Long, Long>() } as MutableMap<Long, Long>

/** Matches whose time ran out before anyone wrote, newest expiry first. */
private fun StandInServer.expiredMatches(viewer: Long) = matchExpires(viewer).filter { (other, expire) ->
    expire < System.currentTimeMillis() && thread(viewer, other).isEmpty() && state.user(other) != null
}.entries.sortedByDescending { it.value }.map { it.key }

/** The day's picks: users of the gender the viewer looks for, not matched, skipped or blocked, and not written to. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.topPicks(viewer: Long): List<Map<String, Any?>> {
    val looking = (state.user(viewer)?.get("lookingForGender") as? List<Any?>).orEmpty().map(::genderName)
    return state.users.values.filter { user ->
        val id = user["id"] as Long
        id != viewer && user["state"] == null && (looking.isEmpty() || user["gender"] in looking) && !state.matched(viewer, id) &&
            (viewer to id) !in state.skips && !state.blocked(viewer, id) && thread(viewer, id).isEmpty()
    }.take(10).map { mapOf("id" to it["id"], "name" to it["name"], "avatar" to it["avatar"], "age" to it["age"],
        "isOnline" to (it["isOnline"] == true), "isMutual" to false) }
}

private fun icebreakers() = listOf(
    mapOf("id" to 1L, "value" to "What made you smile today?", "number" to 1),
    mapOf("id" to 2L, "value" to "Coffee or tea?", "number" to 2),
    mapOf("id" to 3L, "value" to "Best trip you have taken?", "number" to 3))

/** The gifs the stand-in's Giphy holds: the colour of each one's placeholder and its tag. */
private val GIFS = listOf("f4b400" to "hello", "e91e63" to "love", "4caf50" to "happy", "2196f3" to "wow", "9c27b0" to "hello there")

/** A page of Giphy's answer, each gif's renditions served as a plain PNG of its colour under media/. */
private fun StandInServer.gifs(call: Call, all: List<Pair<String, String>>): Map<String, Any?> {
    val offset = call.int("offset")
    val page = all.drop(offset).take(call.int("limit").takeIf { it > 0 } ?: 25)
    return mapOf("data" to page.map { (colour, tag) ->
        val url = gifUrl(colour, tag)
        mapOf("id" to "$colour-$tag", "images" to mapOf("fixed_width_downsampled" to mapOf("url" to "$url.gif", "width" to 200, "height" to 150),
            "fixed_width_still" to mapOf("url" to "$url.png", "width" to 200, "height" to 150)))
    }, "pagination" to mapOf("count" to page.size, "offset" to offset))
}

private fun StandInServer.gifUrl(colour: String, tag: String) = "${state.base}/media/$colour/${tag.replace(' ', '-')}"
