/*
 * Groups events for deep links, UI display, visitors and blocking.
 */
package com.welvonor.app.data.events

class ContractEvents {

    class DeepLinkEvent(val deepLink: String)
    class ShowUI

    class UpdateVisitorsEvents
    class BlockMutualEvent(val isBlocked: Boolean)
}
