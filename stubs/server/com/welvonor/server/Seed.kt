/* Part of the server stand-in (see StandInServer.kt): fills the state with the users of seed.json. */
package com.welvonor.server

import com.google.gson.JsonParser

fun seed(state: State) {
    val text = StandInServer::class.java.getResourceAsStream("seed.json")!!.reader().readText()
    JsonParser.parseString(text).asJsonObject.getAsJsonArray("users").forEach {
        val user = it.asJsonObject
        val added = state.addUser(user["name"].asString, user["gender"].asString, user["age"].asInt,
            user["colour"].asString.toInt(16), user["city"].asString)
        added["about"] = user["about"].asString
        added["isOnline"] = user["online"].asBoolean
        user.getAsJsonArray("more")?.forEach { colour -> state.addPhoto(added, colour.asString.toInt(16)) }
    }
}
