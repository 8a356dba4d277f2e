/*
 * A Throwable subclass with no data, so a catch or type check can single it out.
 */
package com.welvonor.app.auth.bridge

class OpenMainException : Throwable()
