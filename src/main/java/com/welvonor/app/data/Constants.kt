/*
 * Collects the app's shared string and int keys: socket message kinds, socket event names, push
 * types, notification channel names and IDs, local broadcast keys and intent tags. Any comparison
 * against a changed value stops matching data that still carries the old text or number.
 */
package com.welvonor.app.data

object Constants {

    /**
     * Unlike the rest of this object, these are plain vals, not const, so they can't be used where
     * a compile-time constant is required, such as annotation arguments.
     */
    object SocketActions {
        val ACTION_RETRY = "retry"
        val ACTION_SHOW_STORY_GUIDLINES = ""
    }

    const val PUSH_CHANNEL_THREAD_NAME = "Messages"
    const val PUSH_CHANNEL_OTHER_NAME = "Other"

    const val KEY_QUICK_REPLY_TEXT = "quick_reply"

    /**
     * Kept distinct because NotificationManager replaces an already shown notification that has
     * the same ID.
     */
    const val PUSH_THREAD_ID = 229
    const val PUSH_ID = 228
    const val WEAR_NOTIFICATION_ID = "hily_wear_82431"

    // Local Broadcast
    const val TAG_LOCAL_BROADCAST = "long_polling_message"
    const val EXTRA_LOCAL_BROADCAST = "extra_message"
    const val ACTION_DEEP_LINK = "com.welvonor.app.DeepLink"

    //Socket messages TYPES
    const val SOCKET_TYPE_MESSAGE = 1
    /**
     * Int codes run 1 through 13, then 19 and 20, with 14 to 18 unassigned here. A new kind must
     * pick a value that isn't already listed.
     */
    const val SOCKET_TYPE_GIF = 2
    const val SOCKET_TYPE_IMAGE = 3
    const val SOCKET_TYPE_LINK = 4
    const val SOCKET_TYPE_LOCATION = 5
    const val SOCKET_TYPE_STICKER = 6
    const val SOCKET_TYPE_ICE_BREAKER = 7
    const val SOCKET_TYPE_VIDEO_MESSAGE = 8
    const val SOCKET_TYPE_VIDEO = 9
    const val SOCKET_TYPE_SUPPORT = 10
    const val SOCKET_TYPE_COMMENT_STORY = 11
    const val SOCKET_TYPE_COMMENT_PHOTO = 12
    const val SOCKET_TYPE_AUDIO_MESSAGE = 13
    const val SOCKET_TYPE_SUPPORT_RATE = 19
    const val SOCKET_TYPE_SNAP_CHAT_BITMOJI = 20

    const val SOCKET_PROMPT_PHOTO = "prompt_photo"
    const val SOCKET_PROMPT_EMAIL = "prompt_email"
    const val SOCKET_PROMPT_GENDER = "prompt_gender"

    // Audio Record Action
    const val SOCKET_TYPE_REC_AUDIO_START = "audiorecStart"
    /**
     * These values are camelCase, unlike the snake_case event names below, and matching is by
     * exact text.
     */
    const val SOCKET_TYPE_REC_AUDIO_STOP = "audiorecFinish"

    // Socket from server TYPES
    const val SOCKET_TYPE_NEW_REACTION = "new_reaction"
    const val SOCKET_TYPE_ONLINE = "become_online"
    const val SOCKET_TYPE_OFFLINE = "become_offline"
    const val SOCKET_TYPE_SPENT_TOP_PICK = "spent_top_pick"
    const val SOCKET_TYPE_WAVE = "wave"
    const val SOCKET_TYPE_LIKE = "like"
    const val SOCKET_TYPE_SUPER_LIKE = "super_like"
    const val SOCKET_TYPE_MUTUAL = "mutual_like"
    const val SOCKET_TYPE_DELETE = "was_deleted"
    const val SOCKET_TYPE_WAS_READ = "was_read"
    /**
     * Unlike the other event names, this is the digit string "100", so it matches only the text
     * "100" and never the Int 100.
     */
    const val SOCKET_TYPE_USER_REMOVE_THREAD = "100"
    const val SOCKET_TYPE_TYPING = "typing"
    const val SOCKET_TYPE_SYSTEM = "system"

    const val SOCKET_TYPE_REPORT = "report"
    const val SOCKET_TYPE_CHAT_REQUEST = "chat_request"
    const val SOCKET_TYPE_ACCEPT_CHAT_REQUEST = "chat_request_accepted"

    const val SOCKET_TYPE_LIMIT_LIKE = "likes_limit"
    const val SOCKET_TYPE_LIKE_MOTIVATION = "likes_motivation"

    const val SOCKET_TYPE_STORY_LIKE = "story_like"
    const val SOCKET_TYPE_STORY_APPROVED = "story_approved"
    const val SOCKET_TYPE_STORY_DISAPPROVED = "story_disapproved"

    const val SOCKET_TYPE_STORY_UPLOAD = "story_upload"
    const val SOCKET_TYPE_STORY_UPLOAD_ERROR = "story_upload_error"

    const val SOCKET_TYPE_COMPATIBILITY_REQUEST = "compatibility_request"
    const val SOCKET_TYPE_COMPATIBILITY_QUIZ_SUCCESS = "compatibility_quiz_success"
    const val SOCKET_TYPE_COMPATIBILITY_COMPLETED_QUIZ = "compatibility_completed_quiz"
    const val SOCKET_TYPE_COMPATIBILITY_QUIZ_CAN_QUIT = "compatibility_quiz_can_quit"

    const val SOCKET_TYPE_NEW_LIMITED_LIKES_CONFIG = "new_limited_likes_configuration"

    const val SOCKET_TYPE_COUNTERS = "counters"

    /**
     * This camelCase value sits among snake_case neighbours; it must be copied exactly.
     */
    const val SOCKET_TYPE_RATE_THE_APP = "showRateTheApp"

    const val SOCKET_TYPE_COMMON_INAPP = "info_message"
    const val SOCKET_TYPE_MESSAGE_SENT_FAILED = "message_sent_failed"
    const val SOCKET_TYPE_MESSAGE_SENT_SUCCESS = "message_sent_success"

    const val SOCKET_TYPE_PROMO_TOP_VISIBILITY = "promo_popularity"
    const val SOCKET_TYPE_PROMO_POPUP = "promo_popup"

    const val SOCKET_UX_SCORE = "ux_score"
    const val SOCKET_TYPE_PUZZLE_ANSWERS = "puzzle_answers"
    const val SOCKET_TYPE_CLEAN_USER = "clean_user"
    const val SOCKET_TYPE_FEATURE = "update_features"

    const val SOCKET_TYPE_FILTERS_CHANGE = "filters_change"

    //CHAT_REQUEST TYPES
    const val CHAT_REQUEST_TYPE_DEFAULT = "default"
    const val CHAT_REQUEST_TYPE_DEEP = "deep"

    //type for local broadcast
    const val PUSH_TYPE_MESSAGE = 1
    /**
     * Push type ints are not declared in numeric order (LIKE is 5, MUTUAL is 2). Values 4, 6 and 7
     * are unused, and SILENCE sits apart at 401, so check the whole list before adding a value.
     */
    const val PUSH_TYPE_LIKE = 5
    const val PUSH_TYPE_MUTUAL = 2
    const val PUSH_TYPE_NEED_PHOTO = 3
    const val PUSH_TYPE_CHAT_REQUEST = 8
    const val PUSH_TYPE_NOTIFICATION = 9
    const val PUSH_TYPE_BILLING = 10
    const val PUSH_TYPE_BOOST = 11
    const val PUSH_TYPE_LOGIN = 12
    const val PUSH_TYPE_PROFILE = 13
    const val PUSH_TYPE_ADS = 14
    const val PUSH_TYPE_SILENCE = 401


    // Snap intent TAGS
    const val INTENT_TAG_SHOW_REG_STEPS_FOR_SNAP = "INTENT_TAG_SHOW_REG_STEPS_FOR_SNAP"
    const val INTENT_TAG_SHOW_REG_AFTER_KASHA = "INTENT_TAG_SHOW_REG_AFTER_KASHA"
    const val INTENT_TAG_SNAP_NAME = "INTENT_TAG_SNAP_NAME"
}
