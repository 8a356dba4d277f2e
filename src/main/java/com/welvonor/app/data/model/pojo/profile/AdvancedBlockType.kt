/*
 * Lists the kinds of advanced profile block, with ERROR for unknown names.
 */
package com.welvonor.app.data.model.pojo.profile

enum class AdvancedBlockType {

    ERROR, BASIC, APPEARANCE, HABIT, PERSONAL
}
