/*
 * Event carrying a user ID that may be null.
 */
package com.welvonor.app.data.events

class ComplaintEvents(val userId: Long?)
