/*
 * Row holding paired icebreakers and the adapter listener that receives their events.
 */
package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter

class IceListHeaderThread(
    var iceBreakers: ArrayList<IceBreakerListItem>,
    val listener: IceBreakersRecyclerAdapter.IceBreakersEventListener,
) : BaseThread()
