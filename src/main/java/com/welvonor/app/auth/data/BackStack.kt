/*
 * Names a back stack for each auth flow; General has a null name.
 */
package com.welvonor.app.auth.data

sealed class BackStack(val stackName: String?) {
    class General : BackStack(null)
    class Login : BackStack("login")
    class Registration : BackStack("reg")
    class Recovery : BackStack("recover")
    class Forget : BackStack("forget")
}
