/* Part of the server stand-in (see StandInServer.kt): the calls of stories. */
package com.welvonor.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.net.URLDecoder

/** The story filter's choices: gender (1 men, 2 women) and place (1 everywhere, 2 the viewer's city). */
private val GENDER_FILTER = listOf(1 to "Men", 2 to "Women")
private val GEO_FILTER = listOf(1 to "Everywhere", 2 to "My city")

/** Reaction ids as the app counts them (`reactionsByType`): 1 like, 4 wow, 5 love, 6 haha. */
private val REACTIONS = setOf(1, 4, 5, 6)

/**
 * Stores a story as an upload does: the clip's bytes (served under `stories/video`), its owner and caption.
 * Returns it; `views`, `likes`, `reactions` (user to reaction id) and `readReactions` are filled by the calls.
 */
fun State.addStory(owner: Long, clip: ByteArray, caption: String? = null, colour: Int = 0x8E7CC3): MutableMap<String, Any?> {
    val id = newId()
    val story = linkedMapOf<String, Any?>(
        "storyId" to id, "owner" to owner, "clip" to clip, "caption" to caption, "colour" to colour,
        "ts" to (stories.maxOfOrNull { it["ts"] as Long } ?: (System.currentTimeMillis() / 1000)) + 1,
        "views" to LinkedHashSet<Long>(), "likes" to LinkedHashSet<Long>(), "reactions" to LinkedHashMap<Long, Int>(),
        "readReactions" to LinkedHashSet<Long>(), "reactionTs" to LinkedHashMap<Long, Long>()
    )
    stories += story
    user(owner)?.let { it["storiesCount"] = stories.count { s -> s["owner"] == owner } }
    return story
}

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.ids(key: String) = this[key] as MutableSet<Long>

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.reactions() = this["reactions"] as MutableMap<Long, Int>

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.reactionTs() = this["reactionTs"] as MutableMap<Long, Long>

private fun State.isVip(userId: Long) = ((user(userId)?.get("vipTo") as? Number)?.toLong() ?: 0) * 1000 >= System.currentTimeMillis()

/** A user as a story names them (`StoryResponse.User` / `LikedUsers`). */
@Suppress("UNCHECKED_CAST")
private fun State.storyUser(id: Long, extra: Map<String, Any?> = emptyMap()): Map<String, Any?> {
    val user = user(id) ?: emptyMap()
    val avatar = user["avatar"] as? Map<String, Any?> ?: emptyMap()
    return linkedMapOf("id" to id, "name" to user["name"], "shortName" to user["shortName"], "age" to user["age"],
        "isOnline" to user["isOnline"], "avatar" to mapOf("id" to avatar["id"], "aspect" to 1.0, "type" to 1,
            "urlS" to avatar["urlS"], "urlT" to avatar["urlT"])) + extra
}

/**
 * The users who took an action on a story (1 like and reactions, 2 views; null the reactions alone), newest first; each one's `pagId` counts
 * down the list, and a next page (`less_id`, the last one shown) holds those below it.
 */
private fun State.actors(story: MutableMap<String, Any?>, type: Int?, less: Long = 0): List<Map<String, Any?>> {
    val views = story.ids("views").map { it to 2 }
    val reactions = story.reactions().map { (user, reaction) -> user to reaction }
    val all = when (type) { 2 -> views; null -> reactions; else -> reactions.filter { it.second == type } }
    return all.mapIndexed { i, actor -> i + 1L to actor }.reversed().filter { less <= 0 || it.first < less }.map { (pagId, actor) ->
        val (id, action) = actor
        storyUser(id, mapOf("pagId" to pagId, "actionType" to action, "ts" to (story.reactionTs()[id] ?: story["ts"]),
            "isNew" to (action != 2 && id !in story.ids("readReactions"))))
    }
}

/** A story as [viewer] sees it (`StoryResponse.Story`). */
private fun State.storyView(story: MutableMap<String, Any?>, viewer: Long): Map<String, Any?> {
    val id = story["storyId"] as Long
    val owner = story["owner"] as Long
    val reactions = story.reactions()
    val preview = "$base/media/%06x/s$id.png".format(story["colour"] as Int)
    val mine = owner == viewer
    return linkedMapOf(
        "storyId" to id, "url" to "$base/stories/video?story_id=$id", "previewUrl" to preview, "thumbUrl" to preview,
        "likeCount" to story.ids("likes").size, "isLiked" to (viewer in story.ids("likes")),
        "viewCount" to story.ids("views").size, "isWatched" to (viewer in story.ids("views")), "ts" to story["ts"],
        "moderated" to 2, "canDelete" to mine, "isPromotion" to false,
        "isSetForFinder" to (user(owner)?.get("profileStoryId") == id), "payload" to mapOf("caption" to story["caption"]),
        "likedusers" to if (mine) actors(story, 1) else emptyList(), "viewedusers" to if (mine) actors(story, 2) else emptyList(),
        "user" to storyUser(owner), "canComment" to !mine, "aspect" to 0.5625, "duration" to 3, "isMy" to mine,
        "textForSharing" to "${user(owner)?.get("name")}'s story",
        "reactions" to mapOf("chosenReaction" to (reactions[viewer] ?: 0), "reactionsCount" to reactions.size,
            "viewsCount" to story.ids("views").size,
            "reactionsByType" to REACTIONS.associate { r -> r.toString() to reactions.values.count { it == r } } +
                ("2" to story.ids("views").size),
            "newReactionsCount" to if (mine) reactions.keys.count { it !in story.ids("readReactions") } else 0)
    )
}

/** The stories [viewer] may see from others, as their story filter (gender, place) chooses. */
private fun State.visibleStories(viewer: Long): List<MutableMap<String, Any?>> {
    val filter = storyFilter(viewer)
    return stories.filter { story ->
        val owner = story["owner"] as Long
        val user = user(owner) ?: return@filter false
        owner != viewer && !blocked(owner, viewer) &&
            (if (user["gender"] == "male") 1 else 2) in filter.first &&
            (filter.second != 2 || user["geoCity"] != null && user["geoCity"] == user(viewer)?.get("geoCity"))
    }
}

/** The viewer's story filter: chosen genders (by default the ones they look for) and place. */
@Suppress("UNCHECKED_CAST")
private fun State.storyFilter(viewer: Long): Pair<List<Int>, Int> {
    val saved = settings[viewer] ?: emptyMap()
    val genders = saved["storyFilter"]?.split(',')?.mapNotNull { it.toIntOrNull() }
        ?: (user(viewer)?.get("lookingForGender") as? List<Number>)?.map { it.toInt() }?.filter { it in 1..2 }?.ifEmpty { null }
        ?: listOf(1, 2)
    return genders to (saved["storyGeoFilter"]?.toIntOrNull() ?: 1)
}

/** A form field the app repeats (`filter[]=1&filter[]=2`), all its values in order. */
private fun Call.repeated(name: String): List<String> = String(body, Charsets.UTF_8).split('&').mapNotNull {
    val (key, value) = (it.split('=', limit = 2) + "").take(2)
    if (URLDecoder.decode(key, "UTF-8") == name) URLDecoder.decode(value, "UTF-8") else null
}

private fun State.story(call: Call): MutableMap<String, Any?> =
    stories.firstOrNull { it["storyId"] == call.long("story_id") } ?: throw ApiError(1030, "Story not found")

/** Hot stories: the most reacted-to and viewed of those the viewer may see. */
private fun State.hot(viewer: Long) = visibleStories(viewer)
    .sortedByDescending { it.reactions().size * 10 + it.ids("views").size }.take(10)

internal fun StandInServer.storyCalls() {
    on("POST", "video/upload.php", auth = false) { call ->
        val clip = call.parts["video"]?.second
        val userId = call.long("user_id")
        when {
            state.user(userId) == null -> MockResponse().setResponseCode(403)
            clip == null || clip.isEmpty() -> MockResponse().setResponseCode(400)
            else -> {
                val caption = call.param("back_payload")?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }
                    ?.get("caption")?.takeUnless { it.isJsonNull }?.asString
                mapOf("storyId" to state.addStory(userId, clip, caption)["storyId"])
            }
        }
    }
    on("GET", "stories/video", auth = false) { call ->
        MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(state.story(call)["clip"] as ByteArray))
    }
    on("GET", "stories/feed") { call ->
        val groups = state.visibleStories(call.userId).groupBy { it["owner"] as Long }.map { (owner, stories) ->
            mapOf("feedId" to owner, "lastStoryTs" to stories.maxOf { it["ts"] as Long },
                "stories" to stories.sortedBy { it["ts"] as Long }.map { state.storyView(it, call.userId) })
        }.sortedByDescending { it["lastStoryTs"] as Long }
        val page = groups.filter { call.long("min_ts") <= 0 || (it["lastStoryTs"] as Long) < call.long("min_ts") }
            .take(call.int("limit").takeIf { it > 0 } ?: 15)
        mapOf("feed" to page, "top" to if (call.long("min_ts") > 0) null else state.hot(call.userId).map { state.storyView(it, call.userId) })
    }
    on("GET", "stories/hot") { call ->
        if (!state.isVip(call.userId)) throw ApiError(1019, "Hot stories need VIP")
        val page = maxOf(call.int("page"), 1)
        mapOf("hotStories" to mapOf("list" to state.hot(call.userId).drop((page - 1) * 10).map { state.storyView(it, call.userId) }))
    }
    on("GET", "stories/list") { call ->
        val lessId = call.long("less_id").takeIf { it > 0 } ?: Long.MAX_VALUE
        mapOf("stories" to state.visibleStories(call.userId).filter { (it["storyId"] as Long) < lessId }
            .sortedByDescending { it["storyId"] as Long }.take(call.int("limit").takeIf { it > 0 } ?: 15)
            .map { state.storyView(it, call.userId) })
    }
    on("GET", "stories") { call ->
        val owner = call.long("user_id").takeIf { it > 0 } ?: call.userId
        val lessId = call.long("less_id").takeIf { it > 0 } ?: Long.MAX_VALUE
        if (state.blocked(owner, call.userId)) throw ApiError(1018, "User not found")
        mapOf("stories" to state.stories.filter { it["owner"] == owner && (it["storyId"] as Long) < lessId }
            .sortedByDescending { it["storyId"] as Long }.map { state.storyView(it, call.userId) })
    }
    on("GET", "stories/get") { call -> mapOf("story" to state.storyView(state.story(call), call.userId)) }
    on("DELETE", "stories") { call ->
        val story = state.story(call)
        if (story["owner"] != call.userId) throw ApiError(1031, "Not your story")
        state.stories.remove(story)
        call.me["storiesCount"] = state.stories.count { it["owner"] == call.userId }
        if (call.me["profileStoryId"] == story["storyId"]) call.me.remove("profileStoryId")
        Unit
    }
    on("POST", "stories/action/view") { call ->
        val story = state.story(call)
        if (story["owner"] != call.userId) story.ids("views").add(call.userId)
        Unit
    }
    on("POST", "stories/action/like") { call ->
        val story = state.story(call)
        story.ids("likes").add(call.userId)
        story.reactions().putIfAbsent(call.userId, 1)
        story.reactionTs()[call.userId] = System.currentTimeMillis() / 1000
        Unit
    }
    on("DELETE", "stories/action/like") { call ->
        val story = state.story(call)
        story.ids("likes").remove(call.userId)
        story.reactions().remove(call.userId, 1)
        Unit
    }
    on("POST", "stories/action/complaint") { call ->
        state.story(call)
        state.complaints.add(mapOf("from" to call.userId.toString(), "story_id" to call.require("story_id")))
        Unit
    }
    on("POST", "stories/reactions/react") { call ->
        val story = state.story(call)
        val reaction = call.int("reaction_id").takeIf { it in REACTIONS } ?: throw ApiError(1001, "Unknown reaction")
        story.reactions()[call.userId] = reaction
        story.reactionTs()[call.userId] = System.currentTimeMillis() / 1000
        story.ids("readReactions").remove(call.userId)
        Unit
    }
    on("DELETE", "stories/reactions/react") { call ->
        state.story(call).reactions().remove(call.userId, call.int("reaction_id"))
        Unit
    }
    on("POST", "stories/reactions/read") { call ->
        state.stories.filter { it["owner"] == call.userId }.forEach { it.ids("readReactions").addAll(it.reactions().keys) }
    }
    on("GET", "stories/reactions") { call -> mapOf("users" to state.actors(state.story(call), call.int("action_type"), call.long("less_id"))) }
    on("GET", "stories/reactions/all") { call -> mapOf("users" to state.actors(state.story(call), null, call.long("less_id"))) }
    on("GET", "stories/users/viewed") { call -> mapOf("users" to state.actors(state.story(call), 2, call.long("less_id"))) }
    on("GET", "stories/users/liked") { call -> mapOf("users" to state.actors(state.story(call), 1, call.long("less_id"))) }
    on("GET", "stories/filter") { call ->
        val (genders, place) = state.storyFilter(call.userId)
        mapOf("filter" to GENDER_FILTER.map { (id, name) -> mapOf("id" to id, "name" to name, "selected" to (id in genders)) },
            "geoFilter" to GEO_FILTER.map { (id, name) -> mapOf("id" to id, "name" to name, "selected" to (id == place)) })
    }
    on("POST", "stories/filter") { call ->
        val saved = state.settings.getOrPut(call.userId) { linkedMapOf() }
        call.repeated("filter[]").mapNotNull { it.toIntOrNull() }.filter { it in 1..2 }.takeIf { it.isNotEmpty() }
            ?.let { saved["storyFilter"] = it.joinToString(",") }
        call.repeated("geoFilter[]").firstOrNull()?.toIntOrNull()?.let { saved["storyGeoFilter"] = it.toString() }
        Unit
    }
    on("POST", "stories/comment") { call ->
        val story = state.story(call)
        val owner = story["owner"] as Long
        val matched = state.matched(owner, call.userId)
        if (!matched && !state.isVip(call.userId)) throw ApiError(1019, "Comments to a user you haven't matched are paid")
        state.messages += linkedMapOf<String, Any?>("id" to state.newId(), "from" to call.userId, "to" to owner,
            "ts" to System.currentTimeMillis() / 1000, "text" to call.require("msg"), "storyId" to story["storyId"],
            "request" to !matched)
        mapOf("type" to if (matched) "message" else "chatRequest")
    }
    on("POST", "user/videofinder") { call ->
        when {
            call.param("enable") != null -> call.me["isStoriesOnFinder"] = true
            call.param("disable") != null -> call.me["isStoriesOnFinder"] = false
            else -> {
                val story = state.story(call)
                if (story["owner"] != call.userId) throw ApiError(1031, "Not your story")
                if (call.param("act") == "set") call.me["profileStoryId"] = story["storyId"] else call.me.remove("profileStoryId")
            }
        }
        Unit
    }
}
