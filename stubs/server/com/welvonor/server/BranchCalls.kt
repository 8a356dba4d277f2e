/*
 * Part of the server stand-in (see StandInServer.kt): Branch's link service, which can't be had here. It opens the
 * SDK's sessions (install, open), makes the short links the app asks for and keeps each with the data it was made
 * from (`State.links`), as it keeps the links its letters carry, answers a session opened with one of them with that
 * link's data, answers the SDK's identifying of the app's user, and takes its events and logout. BranchRoute is the
 * network's part: it carries the SDK's requests, which name Branch's own API host, to this server instead.
 */
package com.welvonor.server

import com.welvonor.app.data.remote.Hosts
import io.branch.referral.BranchError
import io.branch.referral.network.BranchRemoteInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

internal fun StandInServer.branchCalls() {
    on("POST", "v1/install", auth = false) { session(it) }
    on("POST", "v1/open", auth = false) { session(it) }
    on("POST", "v1/logout", auth = false) { session(it) }
    on("POST", "v1/url", auth = false) { call ->
        val url = "${state.base}/l/${state.newId()}"
        state.links[url] = HashMap(call.params)
        mapOf("url" to url)
    }
    // identifying the app's user: the SDK keeps the device's identity and link from it, as from a session, and no user data
    on("POST", "v1/profile", auth = false) { call -> session(call).filterKeys { it == "identity_id" || it == "link" } }
    on("POST", "v1/close", auth = false) { null }
    on("POST", "v2/event/standard", auth = false) { null }
}

/**
 * A session for the device the SDK names (its hardware id), the same identity each time it comes back. Opened with
 * one of the links this server keeps (the address the SDK got from the opening intent), it answers that link's data
 * with its properties as `~feature`, `~channel`… and says the link was clicked.
 */
private fun StandInServer.session(call: Call): Map<String, Any?> {
    val device = call.param("hardware_id") ?: call.param("device_fingerprint_id") ?: "unknown"
    val identity = state.branchIdentities.getOrPut(device) { state.newId() }
    val url = call.param("android_app_link_url") ?: call.param("external_intent_uri")
    val link = state.links[url]
    val data = JSONObject(link?.get("data") ?: "{}")
    link?.filterKeys { it in LINK_PROPERTIES }?.forEach { (key, value) -> data.put("~$key", value) }
    if (link != null) data.put("~referring_link", url)
    // a confirmation letter's link confirms its address as it is opened
    if (link != null && data.optString("path") == "/email_verified") state.user(data.getLong("user_id"))?.let { verifications(it)["email"] = 1 }
    data.put("+clicked_branch_link", link != null).put("+is_first_session", call.path == "v1/install")
    return mapOf(
        "session_id" to state.newId().toString(), "identity_id" to identity.toString(),
        "device_fingerprint_id" to device, "link" to "${state.base}/l/u$identity", "data" to data.toString()
    )
}

/** The link properties the SDK sends beside a link's data. */
private val LINK_PROPERTIES = setOf("feature", "channel", "campaign", "stage", "alias")

/**
 * The link a letter of this server carries, kept with its data as a mail link (`$deeplink_path` hily://mail) with
 * the app's [path] and the letter's [fields] (a recovery hash, sign-in tokens); returns its address.
 */
fun State.mailLink(path: String, vararg fields: Pair<String, Any?>): String {
    val url = "$base/l/${newId()}"
    links[url] = mapOf("feature" to "mail",
        "data" to JSONObject(mapOf("\$deeplink_path" to "hily://mail", "path" to path) + fields).toString())
    return url
}

/** Sends the Branch SDK's calls where the host setting points (the stand-in, once started), their paths kept. */
class BranchRoute : BranchRemoteInterface() {

    private val client = OkHttpClient()

    override fun doRestfulGet(url: String): BranchResponse = send(Request.Builder().url(Hosts.of(url)))

    override fun doRestfulPost(url: String, payload: JSONObject): BranchResponse =
        send(Request.Builder().url(Hosts.of(url)).post(payload.toString().toRequestBody("application/json".toMediaType())))

    private fun send(request: Request.Builder): BranchResponse = try {
        client.newCall(request.build()).execute().use { BranchResponse(it.body?.string(), it.code) }
    } catch (e: IOException) {
        throw BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY)
    }
}
