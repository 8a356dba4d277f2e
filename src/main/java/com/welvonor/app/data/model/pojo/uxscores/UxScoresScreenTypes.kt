/*
 * Six screen kinds, each paired with its lowercase string code.
 */
package com.welvonor.app.data.model.pojo.uxscores

enum class UxScoresScreenTypes(val type: String) {
    CES("ces"),
    CSAT("csat"),
    NPS("nps"),
    WHY("why"),
    WHAT("what"),
    THANKS("thanks")
}
