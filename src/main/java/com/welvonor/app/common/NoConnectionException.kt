/*
 * One shared IOException instance meaning no network connection is available.
 */
package com.welvonor.app.common

import java.io.IOException

object NoConnectionException : IOException()
