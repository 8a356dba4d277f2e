/*
 * A Throwable that carries a GlobalKasha, so whoever catches it gets that value.
 */
package com.welvonor.app.auth.bridge

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha

class OpenKashaException(val globalKasha: GlobalKasha) : Throwable()
