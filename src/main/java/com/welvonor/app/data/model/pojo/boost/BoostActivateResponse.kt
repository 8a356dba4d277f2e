package com.welvonor.app.data.model.pojo.boost

import com.welvonor.app.data.model.pojo.BaseModel

/**
 * Answer of a boost activation; only the error of BaseModel is read from it.
 */
class BoostActivateResponse : BaseModel() {

    override fun validate(): Boolean = error == null
}
