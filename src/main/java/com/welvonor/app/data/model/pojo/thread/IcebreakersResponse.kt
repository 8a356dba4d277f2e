/*
 * Response holding icebreakers that always passes validation and regroups them into pairs in
 * shuffled order.
 */
package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.data.model.pojo.BaseModel

class IcebreakersResponse : BaseModel() {
    val icebreakers: ArrayList<IceBreaker> = arrayListOf()

    override fun validate(): Boolean {
        return true
    }

    fun getIceList(): ArrayList<IceBreakerListItem> {
        val iceList = ArrayList<IceBreakerListItem>()
        // Only odd indices create a pair, joining item i-1 with item i; with five items, indices 1
        // and 3 give two pairs and the fifth item is left out.
        for (i in icebreakers.indices) {
            if (i % 2 != 0) {
                val iceBreakerListItem = IceBreakerListItem()
                if (i - 1 >= 0) {
                    iceBreakerListItem.topIce = icebreakers[i - 1]
                    iceBreakerListItem.bottomIce = icebreakers[i]
                } else {
                    iceBreakerListItem.topIce = icebreakers[i]
                }
                iceList.add(iceBreakerListItem)
            }
        }
        iceList.shuffle()
        return iceList
    }
}
