/*
 * Event that carries a single Int code.
 */
package com.welvonor.app.data.events

class NetEvents(val code: Int)
