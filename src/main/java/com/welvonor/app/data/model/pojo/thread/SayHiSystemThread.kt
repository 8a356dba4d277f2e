/*
 * A BaseThread entry holding a title and a subtitle, both empty by default.
 */
package com.welvonor.app.data.model.pojo.thread

class SayHiSystemThread(
    var title: String = "", var subTitle: String = ""
) : BaseThread()
