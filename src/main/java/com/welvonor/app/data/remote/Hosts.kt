package com.welvonor.app.data.remote

/**
 * The one host setting: the system property `welvonor.server`, read where the code names a server address.
 * Unset, an address stays as the code gives it; set to a base such as `http://127.0.0.1:8080`, every address
 * the code names goes to that server instead, its path kept.
 */
object Hosts {

    const val PROPERTY = "welvonor.server"

    @JvmStatic
    fun of(address: String): String {
        val server = System.getProperty(PROPERTY) ?: return address
        return address.replaceFirst(Regex("^[a-z]+://[^/]+"), server.trimEnd('/'))
    }
}
