/*
 * String constants for feature keys; being const, each is inlined at every use site.
 */
package com.welvonor.app.data.model.pojo.utility

object EndlessFeatures {
    const val RESPINT = "respin"
    const val UNBLUR = "unblur"
    const val ROLLBACK = "rollback"
    const val BOOST = "boost"
    const val CHAT_REQUEST = "chat_request"
    const val COMPATIBILITY = "compatibility"
    const val PUZZLE_FUNNEL = "puzzle_answers"
}
