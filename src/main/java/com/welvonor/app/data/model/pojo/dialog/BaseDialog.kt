/*
 * Base for dialog models; each subclass supplies its own integer type.
 */
package com.welvonor.app.data.model.pojo.dialog

abstract class BaseDialog {
    abstract val type: Int
}
