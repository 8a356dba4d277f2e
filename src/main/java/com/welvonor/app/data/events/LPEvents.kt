/*
 * Wraps one argument-free Connect event class.
 */
package com.welvonor.app.data.events

class LPEvents {

    class Connect
}
