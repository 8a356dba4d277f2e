/*
 * Builds the center screen's display list from a response. On a first load it prepends extra
 * events, a date header for the first Center, and optional top and winback promos, and it appends
 * a bottom promo when the boost place allows it. On every load it then inserts a header between
 * adjacent Center items whose titles differ. On a first load only, a new-reactions entry goes near
 * the top.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.notificationcenter.CenterBottomPromo
import com.welvonor.app.data.model.pojo.notificationcenter.CenterHeader
import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse
import com.welvonor.app.data.model.pojo.notificationcenter.CenterTopPromo
import com.welvonor.app.data.model.pojo.notificationcenter.CenterWinbackPromoHeader
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.presentation.ui.utils.ui.getCenterTitle

internal fun CenterPresenter.generateCenterModelItems(
        model: CenterResponse, onMore: Boolean
): ArrayList<Any> {
    // The cast does not copy, so every insert below changes model.items itself.
    val list = model.items as ArrayList<Any>

    if (list.isNotEmpty()) {
        if (!onMore) { //place bubbles and header at first
            if (model.extraEvents.isNotEmpty()) {
                list.addAll(0, generateExtraEvents(model.extraEvents, model.extraTitle
                    ?: ""))
            }

            try {
                // The first header goes just after the last extra event, or at 0 when there are
                // none, and only if a Center sits there. Any exception is logged and skipped.
                val centerItem = list.asSequence().filterIndexed { index, any ->
                    index == (if (model.extraEvents.isNotEmpty()) {
                        if (model.items.isNotEmpty()) list.indexOf(model.extraEvents.last()) + 1 else list.indexOf(
                            model.extraEvents.last()
                        )
                    } else 0) && any is Center
                }
                        .firstOrNull() as? Center

                centerItem?.also { center ->
                    list.add(
                        if (model.extraEvents.isNotEmpty()) {
                            if (model.items.isNotEmpty()) list.indexOf(model.extraEvents.last()) + 1 else list.indexOf(
                                model.extraEvents.last()
                            )
                        } else 0,
                        CenterHeader(getCenterTitle(context, center.ts, System.currentTimeMillis()), center.id)
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsLogger.logException(e)
            }

            if (model.showBoostPromo)
                // Each later insert at 0 pushes earlier ones down, so from the top the order ends
                // as winback header, top promo, then extra events.
                list.add(
                    0, CenterTopPromo(
                        if (preferencesHelper.funnelSettings.realFinder)
                            R.string.events_top_promo_matches_split
                        else R.string.events_top_promo_matches
                )
            )

            model.winbackPromo?.let {
                list.add(0, CenterWinbackPromoHeader(it))
            }

            // Either the events place or the both place matches, compared ignoring case.
            if (BoostPlace.EVENTS.place.equals(funnelResponse.boostPlace, true) or
                    BoostPlace.BOTH.place.equals(funnelResponse.boostPlace, true)
            ) {
                val itemsCount = list.count { it is Center }

                // Only Center items are counted, not headers or promos. With 9 the bottom promo is
                // appended; with 10 it is not.
                if (itemsCount < 10) {
                    list.add(
                        CenterBottomPromo(
                            "${
                                if (funnelResponse.realFinder)
                                    context.getString(R.string.events_bottom_promo_title_split)
                                else context.getString(R.string.events_bottom_promo_title)
                            } \uD83D\uDE80",
                            "${if (funnelResponse.realFinder)
                                context.getString(R.string.events_bottom_sub_title_split)
                            else context.getString(R.string.events_bottom_sub_title)}"
                        )
                    )
                }
            }
        }

        try {
            // On load more the scan starts at 0, since indexOf(list[0]) finds that element's first
            // occurrence.
            val start = if (onMore) list.indexOf(list[0])
            else {
                if (model.extraEvents.isEmpty()) 0
                else list.indexOf(model.extraEvents.last())
            }
            // The bound is re-read on each pass, so pairs shifted on by inserted headers are checked too.
            var i = start - 1
            while (++i < list.size) {
                // Only two consecutive Center items are compared, so a header already between them
                // prevents a duplicate. For titles A, A, B, one header goes between the second A
                // and B.
                if (list[i] is Center && (list.size > (i + 1) && list[i + 1] is Center)) {
                    val center = list[i] as Center
                    val nextCenter = if (list.size > (i + 1)) list[i + 1] as Center else null
                    if (nextCenter == null) break
                    if (getCenterTitle(context,
                            nextCenter.ts,
                            System.currentTimeMillis()
                        ) != getCenterTitle(context, center.ts, System.currentTimeMillis())
                    ) {

                        list.add(
                            i + 1, CenterHeader(
                                getCenterTitle(context, nextCenter.ts, System.currentTimeMillis()),
                                nextCenter.id
                            )
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsLogger.logException(e)
        }
    }

    if (!onMore) {
        // New reactions need users and a nonzero count, and they are added even when the item list
        // is empty. They go at index 1 under the boost promo when more than one entry exists,
        // otherwise at 0.
        model.newReactions?.also {
            if (it.users.isNotEmpty() && it.count != 0) {
                if (model.showBoostPromo && list.size > 1) list.add(1, it)
                else list.add(0, it)
            }
        }
    }

    return list
}
