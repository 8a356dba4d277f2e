/* Part of the server stand-in (see StandInServer.kt): what it knows, in memory, filled by the requests it gets. */
package com.welvonor.server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** A way to sign in: email and password, a phone, social ids (type to id). */
class Account(val userId: Long, var email: String? = null, var password: String? = null, var phone: String? = null) {
    val social = HashMap<String, String>()
}

class State {

    /** The server's own address, for the media URLs it hands out. */
    var base = ""
    private var lastId = 1000L
    fun newId() = ++lastId

    /** Users as the app's `User` reads them (JSON keys), with the server's own keys (`hidden`, `deactivated`…). */
    val users = LinkedHashMap<Long, MutableMap<String, Any?>>()
    val accounts = mutableListOf<Account>()
    val accessTokens = HashMap<String, Long>()
    val refreshTokens = HashMap<String, Long>()
    /** Each user's finder filters and settings, as the app sent them. */
    val filters = HashMap<Long, MutableMap<String, String>>()
    val settings = HashMap<Long, MutableMap<String, String>>()
    /** Likes and skips as (from, to); two likes make a match. */
    val likes = LinkedHashSet<Pair<Long, Long>>()
    val skips = LinkedHashSet<Pair<Long, Long>>()
    /** Blocks as (who, whom) and the complaints sent. */
    val blocks = LinkedHashSet<Pair<Long, Long>>()
    val complaints = mutableListOf<Map<String, String>>()
    /** Messages with `from`, `to`, `id`, `ts` and the fields the app sent. */
    val messages = mutableListOf<MutableMap<String, Any?>>()
    val stories = mutableListOf<MutableMap<String, Any?>>()
    /** Files uploaded to the media hosts: `id`, `kind`, `owner`, `url`, `size` and the fields sent with them. */
    val uploads = mutableListOf<MutableMap<String, Any?>>()
    /** Activity-centre events with `owner` (who sees it), `type`, `user` (who did it). */
    val events = mutableListOf<MutableMap<String, Any?>>()
    /** Tracking calls received, as path plus parameters. */
    val tracked = CopyOnWriteArrayList<Map<String, String>>()
    /** Every request received, in order. */
    val requests = CopyOnWriteArrayList<Call>()
    /** Warmup and funnel keys a test sets, sent on top of what the stand-in computes. */
    val warmup = LinkedHashMap<String, Any?>()
    val funnel = LinkedHashMap<String, Any?>()
    /** Purchase tokens a test's own call lets through `/payments/huawei`; none otherwise. */
    val allowedPurchases = HashSet<String>()
    /** Branch's short links made (URL to the link data sent) and the identity given to each device. */
    val links = LinkedHashMap<String, Map<String, String>>()
    val branchIdentities = HashMap<String, Long>()

    fun user(id: Long) = users[id]

    fun account(userId: Long) = accounts.firstOrNull { it.userId == userId }

    fun matched(a: Long, b: Long) = (a to b) in likes && (b to a) in likes

    fun blocked(a: Long, b: Long) = (a to b) in blocks || (b to a) in blocks

    /** A new user with one photo of the given colour. */
    fun addUser(name: String, gender: String, age: Int, colour: Int = 0x8E7CC3, city: String = "Berlin"): MutableMap<String, Any?> {
        val id = newId()
        val user = linkedMapOf<String, Any?>(
            "id" to id, "name" to name, "shortName" to name, "gender" to gender, "age" to age,
            "birthDate" to "${2026 - age}-01-15", "geoCity" to city, "about" to "", "isOnline" to false,
            "chatSalt" to UUID.randomUUID().toString(), "vipTo" to 0L, "subscribeState" to "none",
            "lookingForGender" to listOf(if (gender == "male") 2 else 1), "photos" to mutableListOf<Map<String, Any?>>()
        )
        users[id] = user
        addPhoto(user, colour)
        return user
    }

    /** A photo: a solid-colour image this server serves; the first one is the avatar. */
    @Suppress("UNCHECKED_CAST")
    fun addPhoto(user: MutableMap<String, Any?>, colour: Int): Map<String, Any?> {
        val id = newId()
        val url = "$base/media/%06x/$id.png".format(colour)
        val photo = mapOf("id" to id, "type" to 1, "aspect" to 1.0, "urlT" to url, "urlS" to url, "urlM" to url,
            "urlB" to url, "urlO" to url, "urlF" to url)
        val photos = user["photos"] as MutableList<Map<String, Any?>>
        photos += photo
        user["photosCount"] = photos.size
        if (user["avatar"] == null) user["avatar"] = photo
        return photo
    }

    /** A user as another sees them: their relation flags computed from the state. */
    fun view(id: Long, viewer: Long): MutableMap<String, Any?> {
        val user = LinkedHashMap(users[id] ?: throw ApiError(1018, "User not found"))
        user["isMe"] = id == viewer
        user["isLiked"] = (viewer to id) in likes
        user["isLike"] = (id to viewer) in likes
        user["isMutual"] = matched(id, viewer)
        user["isBlacklisted"] = (viewer to id) in blocks
        // the avatar comes apart from the other photos: the app puts it in front of them itself
        (user["avatar"] as? Map<*, *>)?.let { avatar ->
            user["photos"] = (user["photos"] as? List<*>)?.filter { (it as Map<*, *>)["id"] != avatar["id"] } }
        return user
    }

    /** New access and refresh tokens for a user, as the app's `AuthResponse` reads them. */
    fun signIn(userId: Long, registration: Boolean = false): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return mapOf("accessToken" to access, "refreshToken" to refresh, "userId" to userId,
            "expires" to System.currentTimeMillis() / 1000 + 3600, "isRegistration" to registration)
    }

    /** Ends every access token of a user, as their expiry would (the refresh token still works). */
    fun expireAccess(userId: Long) = accessTokens.values.removeAll { it == userId }

    init {
        // The tabs of the ideas screen, by the order of their list (the `ideas` call sorts by it).
        funnel["ideaTabs"] = listOf(mapOf("title" to "Top", "order" to "top"), mapOf("title" to "New", "order" to "new"))
    }

    /** The bytes of each upload, by its id. */
    val uploadBytes = HashMap<Long, ByteArray>()
}
