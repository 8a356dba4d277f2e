/*
 * Wraps a single argument-free Core event class.
 */
package com.welvonor.app.data.events

class FBEvent {

    class Core
}
