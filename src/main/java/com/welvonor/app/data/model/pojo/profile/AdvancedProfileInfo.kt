/*
 * Wraps an extended profile section together with an icon resource id and turns the section name
 * into an AdvancedBlockType.
 */
package com.welvonor.app.data.model.pojo.profile

import com.welvonor.app.data.model.pojo.user.ExtendedProfile

data class AdvancedProfileInfo(val info : ExtendedProfile, val icResId : Int) : BaseProfileInfo() {

    override val type: Int
        get() = 3

    /**
     * Matching ignores case, so "Habits" gives HABIT; a null name falls to ERROR like any unknown
     * one.
     */
    fun getBlockType(): AdvancedBlockType {
        return when(info.name?.toLowerCase()){
            "basic" -> AdvancedBlockType.BASIC
            "appearance" -> AdvancedBlockType.APPEARANCE
            "personal" -> AdvancedBlockType.PERSONAL
            "habits" -> AdvancedBlockType.HABIT
            else -> AdvancedBlockType.ERROR
        }
    }

    companion object {
        /**
         * Does the same mapping as the instance method, but for a non-null name; note the key is
         * plural "habits" while the constant is HABIT.
         */
        fun getBlockType(name: String): AdvancedBlockType {
            return when(name.toLowerCase()){
                "basic" -> AdvancedBlockType.BASIC
                "appearance" -> AdvancedBlockType.APPEARANCE
                "personal" -> AdvancedBlockType.PERSONAL
                "habits" -> AdvancedBlockType.HABIT
                else -> AdvancedBlockType.ERROR
            }
        }
    }
}
