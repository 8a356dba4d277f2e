/*
 * Header row carrying an avatar URL, gender, a chat-request flag, an optional event source and
 * optional match expiry data.
 */
package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO
import com.welvonor.app.data.model.pojo.user.Gender

class IceHeaderThread(var urlAvatar: String, val isChatRequest: Boolean = false,
                      val eventSource: Int? = null, val gender: Gender,
                      val matchExpireTime: MatchExpireDTO?) : BaseThread()
