/*
 * Common base for profile list items, each of which reports an integer view type.
 */
package com.welvonor.app.data.model.pojo.profile

abstract class BaseProfileInfo {

    abstract val type: Int
}
