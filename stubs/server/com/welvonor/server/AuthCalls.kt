/* Part of the server stand-in (see StandInServer.kt): the calls of sign-up, sign-in, phone, recovery and consent. */
package com.welvonor.server

import java.time.LocalDate
import java.util.UUID
import java.util.WeakHashMap

/** What a real server would mail or text: recovery hashes (hash to user) and phone codes (number to code). */
class Sent {
    val recoveryHashes = HashMap<String, Long>()
    val phoneCodes = HashMap<String, String>()
    /** Addresses left on the not-available-country screen. */
    val notifyEmails = mutableListOf<String>()
    /** The link the last letter to each address carries (kept in `State.links`). */
    val links = HashMap<String, String>()
}

private val sentByState = WeakHashMap<State, Sent>()

/** The mails and texts this state's server has sent. */
val State.sent: Sent get() = synchronized(sentByState) { sentByState.getOrPut(this) { Sent() } }

/** Social registration types the app sends and the form field that holds each network's id. */
private val SOCIAL_IDS = mapOf("2" to "token", "4" to "snap_id", "6" to "wechat_id", "8" to "huawei_open_id")
private val NETWORKS = mapOf("fb" to "2", "snap" to "4", "wechat" to "6", "huaweiId" to "8")

private val EMAIL = Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""")

internal fun StandInServer.authCalls() {
    on("POST", "login", auth = false) { call ->
        val account = state.accounts.firstOrNull { it.email.equals(call.param("email"), ignoreCase = true) }
        if (account == null || account.password != call.param("pwd")) throw ApiError(1003, "Wrong email or password")
        state.signIn(account.userId)
    }
    on("POST", "registration", auth = false) { call ->
        val type = call.require("type")
        when (type) {
            "1" -> {
                val email = call.require("email")
                validate("email", email)
                validate("pwd", call.require("pwd"))
                val user = newUser(call.param("name") ?: "", call)
                state.accounts += Account(user["id"] as Long, email, call.param("pwd"))
                state.signIn(user["id"] as Long, registration = true)
            }
            "7" -> {
                val phone = call.require("nation_code") + call.require("phone_number")
                if (state.sent.phoneCodes[phone] == null || state.sent.phoneCodes[phone] != call.param("verification_code")) {
                    throw ApiError(1004, "Wrong code")
                }
                state.sent.phoneCodes.remove(phone)
                state.accounts.firstOrNull { it.phone == phone }?.let { return@on state.signIn(it.userId) }
                val user = newUser("", call)
                state.accounts += Account(user["id"] as Long, phone = phone)
                state.signIn(user["id"] as Long, registration = true)
            }
            else -> {
                val id = call.require(SOCIAL_IDS[type] ?: throw ApiError(1001, "Unknown type $type"))
                state.accounts.firstOrNull { it.social[type] == id }?.let { return@on state.signIn(it.userId) }
                val user = newUser(call.param("name") ?: "", call)
                state.accounts += Account(user["id"] as Long).also { it.social[type] = id }
                state.signIn(user["id"] as Long, registration = true)
            }
        }
    }
    on("GET", "check", auth = false) { call ->
        val type = NETWORKS[call.param("network")]
        mapOf("exists" to state.accounts.any { type != null && it.social[type] == call.param("id") })
    }
    on("POST", "validate", auth = false) { call ->
        call.params.forEach { (key, value) -> validate(key, value) }
    }
    on("POST", "recovery/request", auth = false) { call ->
        val account = state.accounts.firstOrNull { it.email.equals(call.param("email"), ignoreCase = true) }
            ?: throw ApiError(1003, "No account with this email")
        val hash = UUID.randomUUID().toString()
        state.sent.recoveryHashes.put(hash, account.userId)
        state.sent.links[account.email!!] = state.mailLink("/recovery", "hash" to hash)
        Unit
    }
    on("POST", "recovery/newpassword", auth = false) { call ->
        val userId = state.sent.recoveryHashes.remove(call.param("hash")) ?: throw ApiError(1002, "The link is no longer valid")
        validate("pwd", call.require("pwd"))
        state.account(userId)!!.password = call.param("pwd")
        Unit
    }
    on("POST", "phone/send_code", auth = false) { call ->
        val phone = call.require("nation_code") + call.require("phone_number")
        state.sent.phoneCodes.put(phone, (100000..999999).random().toString())
        Unit
    }
    on("GET", "phone/check", auth = false) { call ->
        val phone = call.param("nation_code") + call.param("phone_number")
        mapOf("needGdprConsent" to state.accounts.none { it.phone == phone })
    }
    on("GET", "phone/countrycodes", auth = false) {
        mapOf("data" to listOf(
            mapOf("countryCode" to "DE", "countryName" to "Germany", "codeE164" to "49", "phoneCodes" to listOf("49")),
            mapOf("countryCode" to "FR", "countryName" to "France", "codeE164" to "33", "phoneCodes" to listOf("33")),
            mapOf("countryCode" to "US", "countryName" to "United States", "codeE164" to "1", "phoneCodes" to listOf("1"))))
    }
    on("POST", "utils/nonusemail", auth = false) { call -> state.sent.notifyEmails += call.require("email"); Unit }
    on("POST", "privacy/request") { call ->
        state.settings.getOrPut(call.userId) { linkedMapOf() }["personalDataRequested"] = "true"
        Unit
    }
}

/** A registering user, without photos until they upload one and without a city until the app sends one, marked as just registered. */
private fun StandInServer.newUser(name: String, call: Call): MutableMap<String, Any?> {
    val user = state.addUser(name, "", 0)
    user["photos"] = mutableListOf<Map<String, Any?>>()
    user["photosCount"] = 0
    user["avatar"] = null
    user.remove("birthDate")
    user.remove("age")
    user.remove("lookingForGender")
    user.remove("geoCity")
    user["isJustReg"] = true
    call.params.filterKeys { it == "gender" || it == "birth_date" }.forEach { (k, v) -> userField(user, k, v) }
    return user
}

/** The server's check of one registration field. */
private fun StandInServer.validate(key: String, value: String) {
    when (key) {
        "email" -> {
            if (!EMAIL.matches(value)) throw ApiError(1001, "Enter a valid email")
            if (state.accounts.any { it.email.equals(value, ignoreCase = true) }) throw ApiError(1002, "This email is already taken")
        }
        "pwd" -> if (value.length < 6) throw ApiError(1001, "The password is too short")
        "name" -> if (value.isBlank()) throw ApiError(1001, "Enter your name")
        "birth_date" -> {
            val born = runCatching { LocalDate.parse(value) }.getOrNull() ?: throw ApiError(1001, "Enter your birthday")
            if (born.plusYears(18).isAfter(LocalDate.now())) throw ApiError(1001, "You must be 18 or older")
        }
    }
}
