/*
 * Holds the ordered list of buttons the login screen shows.
 */
package com.welvonor.app.auth.data

class LoginScreenModel {
    val buttons: ArrayList<AuthForm> = ArrayList()
}
