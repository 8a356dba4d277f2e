/*
 * Holds a mutable shown flag and a last-shown Long, starting false and zero.
 */
package com.welvonor.app.data.model.pojo.utility

class RateApp {
    var isShown: Boolean = false
    var lastTimeShow: Long = 0
}
