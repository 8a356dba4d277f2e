/*
 * Header row with an optional avatar URL, plus a title and subtitle that default to empty.
 */
package com.welvonor.app.data.model.pojo.thread

class SayHiIceHeaderThread(var avatarUrl : String? = null,
                            var title : String = "",
                            var subTitle : String = "") : BaseThread()
