/*
 * Defines the string constants that name notification settings parameters, in two groups: one
 * whose values begin with inAppPush and one whose values begin with notify.
 */
package com.welvonor.app.data.model.pojo.settings.notifications

object NotificationsKeys {
    const val KEY_IN_APP_PARAM_LIKE = "inAppPushLike"
    const val KEY_IN_APP_PARAM_MSG = "inAppPushMessage"
    const val KEY_IN_APP_PARAM_ONLINE = "inAppPushUserOnline"
    const val KEY_IN_APP_PARAM_PUSH = "inAppPush"
    const val KEY_IN_APP_PARAM_REQUEST = "inAppPushRequest"
    const val KEY_IN_APP_PARAM_VIBRATION = "inAppPushVibration"
    const val KEY_PARAM_DND = "notifyDnd"
    const val KEY_PARAM_LIKE = "notifyPushLike"
    const val KEY_PARAM_MSG = "notifyPushMessage"
    const val KEY_PARAM_MUTUAL = "notifyPushMutual"
    const val KEY_PARAM_PUSH = "notifyPush"
}
