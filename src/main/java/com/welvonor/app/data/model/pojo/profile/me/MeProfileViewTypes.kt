/*
 * Gives each row kind a fixed integer from 0 to 10, in declaration order. No two entries share a
 * value, so an Int identifies one entry.
 */
package com.welvonor.app.data.model.pojo.profile.me

enum class MeProfileViewTypes(val type: Int) {
    HEADER(0),
    FEATURES(1),
    STORIES(2),
    VISITORS(3),
    COMPLETE_PROFILE(4),
    VERIFICATION(5),
    INCOGNITO_MODE(6),
    INVITE_FRIENDS(7),
    IDEAS(8),
    COMPATIBILITY_PROGRESS(9),
    STATISTICS(10)
}
