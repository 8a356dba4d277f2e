/*
 * Two argument-free events: reload and open filter.
 */
package com.welvonor.app.data.events

class FinderEvents {
    class ReloadEvent
    class OpenFilter
}
