/*
 * Two events carry an Int count, plus a refresh signal. Outside code can read the count but can't
 * reassign it from another module.
 */
package com.welvonor.app.data.events

class CountersEvents {
    class Message {

        var number: Int = 0
            internal set

        constructor(number: Int) {
            this.number = number
        }
    }

    class NotificationRefresh

    class Activity {

        var number: Int = 0
            internal set

        constructor(number: Int) {
            this.number = number
        }
    }
}
