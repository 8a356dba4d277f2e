/*
 * Collects the string values a deep-link key can take, one per screen or action, with the
 * identifier on the left and the matched string on the right. Each is a compile-time constant, so
 * its string is inlined wherever it is used, and code that uses it must be rebuilt for a change to
 * take effect.
 */
package com.welvonor.app.data.model.pojo.utility

object DeepLinkType {
    const val DELETE_ACCAUNT = "delete_account"
    const val BLACKLIST = "blacklist"
    const val CHANGE_PASSWORD = "change_password"
    const val CHANGE_EMAIL = "change_email"
    const val ACCOUNT = "account"
    const val FEEDBACK = "give_feedback"
    const val FEATURE_REQUEST = "feature_requests"
    const val FAQ = "faq"
    const val TERMS = "terms_of_use"
    const val POLICY = "privacy_policy"
    const val THREADS = "thread"
    const val SNAP = "social_snap"
    const val MUTUALS_ON_START = "mutuals_on_start"
    const val PROFILE = "profile"
    const val NOTIFICATIONS = "notifications"
    const val VISITORS = "visitors"
    const val STATISTICS = "statistics"
    const val NOTIFY_SETTINGS = "notification_settings"
    /**
     * Written as one word, like myfeatures and casinoroyal below, so a key spelled with
     * underscores will not match it.
     */
    const val PROFILE_FILLING = "profilefilling"
    const val EDIT_PROFILE = "edit_profile"
    const val MESSAGES = "messages"
    const val ME = "me"
    const val ME_PROFILE = "me_profile"
    const val MY_LIKES = "my_likes"
    const val MY_LIKES_MUTUAL = "my_likes_mutuals"
    const val MY_FEATURES = "myfeatures"
    const val ROULETTE = "casinoroyal"
    const val PROMO_TRIAL = "trial_promo"
    const val PROMO_SALES = "promo_sales"
    const val STORY_BOARD = "stories_tab"
    const val RECORD_STORY = "record_story"
    const val ADD_STORY = "add_story"
    const val MY_STORIES = "my_stories"
    const val EMAIL_PROMPT = "prompt_email"
    const val REWARD_VERIFY = "verify_rewarded"
    const val START_QUIZ = "start_quiz"

    const val WEB = "webview"
    /**
     * The value differs from the identifier: the string matched is idea, not anything derived from
     * the constant's name.
     */
    const val FEATURE_REQUEST_PROGRESS = "idea"
    const val FILTERS = "filters"
    const val VERIFICATION = "verification"
    const val SETTINGS = "settings"

    const val RESTORE_SUB = "subscription_screen_and_restore"
    const val KASHA_UPSALE = "kasha_upsale"

    const val SURVEY = "survey"

    const val BOOST_PROFILE = "boost_profile"

    const val FINDER = "finder"

    const val TOP_PICKS = "top_picks"

}
