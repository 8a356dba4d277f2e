package com.welvonor.app.data.model.pojo.dialog

// 1001 is the default progress dialog type
class ProgressDialog(override val type: Int = 1001) : BaseDialog()
