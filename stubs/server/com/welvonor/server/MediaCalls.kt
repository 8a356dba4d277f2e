/* Part of the server stand-in (see StandInServer.kt): the media upload hosts' calls (photos, thread images, videos, voice). */
package com.welvonor.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/*
 * An upload in state.uploads: `id`, `kind`, `owner`, `fileName`, `size`, its served URL under every size key the
 * app's `Image` reads, `type` (the app's upload type: 0 default, 1 thread, 2 profile, 3 verification selfie) and
 * the fields sent with it; its bytes are in state.uploadBytes and served at `uploads/file?id=`. A video's also has
 * its `videoUrl` (the same URL) and an `img`, a plain placeholder picture under media/ for its message's row. A photo
 * uploaded for the profile (type 0 or 2) joins the owner's photos under the same id, approved at once (the stand-in
 * has no moderation); a thread image does not, and a selfie puts the owner's photo verification to pending.
 */
internal fun StandInServer.mediaCalls() {
    on("POST", "messages/attachment/image") { call -> upload(call, "image").let { it + ("imageId" to it["id"].toString()) } }
    on("POST", "upload", auth = false) { call ->
        val upload = upload(call, "photo")
        val owner = state.user(upload["owner"] as Long) ?: throw ApiError(1018, "User not found")
        when (upload["type"]) {
            1 -> Unit
            3 -> verifications(owner)["pantomime"] = -1 // the selfie waits for someone to compare it
            else -> addUploadedPhoto(owner, upload)
        }
        upload + ("photoId" to upload["id"].toString())
    }
    on("POST", "video/upload", auth = false) { call -> upload(call, "video").let { it + ("videoId" to it["id"]) } }
    on("POST", "audio/upload", auth = false) { call -> upload(call, "audio").let { it + ("audioId" to it["id"]) } }
    on("GET", "uploads/file", auth = false) { call ->
        val bytes = state.uploadBytes[call.long("id")] ?: return@on MockResponse().setResponseCode(404)
        MockResponse().setBody(Buffer().write(bytes))
    }
}

/** Stores an uploaded file and answers its id and URL (and the fields the app's media models read). */
private fun StandInServer.upload(call: Call, kind: String): Map<String, Any?> {
    val (name, bytes) = call.parts.values.firstOrNull() ?: throw ApiError(1001, "No file")
    val id = state.newId()
    val url = "${state.base}/uploads/file?id=$id"
    val upload = linkedMapOf<String, Any?>("id" to id, "kind" to kind, "owner" to (call.userId.takeIf { it > 0 } ?: call.long("user_id")),
        "fileName" to name, "size" to bytes.size, "url" to url, "urlT" to url, "urlS" to url, "urlM" to url, "urlB" to url,
        "urlO" to url, "urlF" to url, "aspect" to 1.0, "type" to call.params["type"]?.toIntOrNull(), "params" to HashMap(call.params))
    if (kind == "video") upload += mapOf("videoUrl" to url, "img" to "${state.base}/media/37474f/v$id.png")
    state.uploads += upload
    state.uploadBytes[id] = bytes
    return upload
}

/** The uploaded photo as one of the owner's photos (the first one is the avatar). */
@Suppress("UNCHECKED_CAST")
private fun addUploadedPhoto(user: MutableMap<String, Any?>, upload: Map<String, Any?>) {
    val photo = upload.filterKeys { it in setOf("id", "aspect", "urlT", "urlS", "urlM", "urlB", "urlO", "urlF") } + ("type" to 1)
    val photos = user.getOrPut("photos") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
    photos += photo
    user["photosCount"] = photos.size
    if (user["avatar"] == null) user["avatar"] = photo
}
