/*
 * Row wrapping one match expiry object, which can be replaced after construction.
 */
package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO

class MatchExpireThread(var matchExpire: MatchExpireDTO): BaseThread()
