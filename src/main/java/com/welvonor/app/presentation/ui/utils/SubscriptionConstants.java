/*
 * Constant tables and lookups for purchase contexts. Each CONTEXT_ int names the place in the app
 * where a purchase flow starts, and the ContextPurchase annotation limits annotated parameters to
 * those values. The three static methods turn one context into strings for different uses: a
 * tracking label, a shop slot name and a subscription slot name. The methods keep no state, so the
 * same context always yields the same strings. The mappings differ on purpose from one method to
 * the next, so a caller that needs more than one of them must call each method separately.
 */
package com.welvonor.app.presentation.ui.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members, so callers use it through the class name and never need an instance.
 */
public class SubscriptionConstants {
    /**
     * Stack name given as a string constant so that every place that refers to this stack uses the
     * same value.
     */
    public static final String STACK_NAME_HEARTS = "hearts_stack";
    /**
     * Page view key kept next to the purchase contexts, for callers that track the promo screen.
     */
    public static final String PAGE_VIEW_PROMO_ELIXIR = "pageview_promoElixir";

    /**
     * Context ids are plain ints, so they can travel through bundles and switch statements. A new
     * id must also be added to the ContextPurchase list below and to each mapping method that
     * should know it.
     */
    public static final int CONTEXT_THREAD_FINDER = 1;
    public static final int CONTEXT_THREAD_PROFILE = 2;
    public static final int CONTEXT_FLASHBACK_FINDER = 3;
    public static final int CONTEXT_THREAD = 4;
    public static final int CONTEXT_STICKERS = 5;
    public static final int CONTEXT_UNLOCK_PROFILE = 6;
    public static final int CONTEXT_BOOST = 7;
    public static final int CONTEXT_ALL_SALES = 8;
    public static final int CONTEXT_STEALTH = 9;
    public static final int CONTEXT_ADS = 10;
    public static final int CONTEXT_PROMO_FINDER = 11;
    public static final int CONTEXT_TRIAL = 12;
    public static final int CONTEXT_TRIAL_UPGRADE = 13;
    public static final int CONTEXT_DETAIL_INFO = 14;
    public static final int CONTEXT_SUPPORT = 15;
    public static final int CONTEXT_FILTER_PLUS = 16;
    public static final int CONTEXT_ACTIVITY = 17;
    public static final int CONTEXT_RESPIN = 18;
    public static final int CONTEXT_ROULETTE = 19;
    public static final int CONTEXT_FEATURES = 20;
    public static final int CONTEXT_TRIAL_LIMIT = 21;
    public static final int CONTEXT_CANCEL_SURVEY = 22;
    public static final int CONTEXT_MESSAGE_PRIORITY = 23;
    public static final int CONTEXT_UNLIMITED_LIKES = 24;
    public static final int CONTEXT_ELIXIR_BADGE = 25;
    public static final int CONTEXT_UNBLUR_MY_VISITORS = 26;
    public static final int CONTEXT_BOOST_INTERACTIVE = 27;
    public static final int CONTEXT_BOOST_AS_SUBSCRIPTION = 28;
    public static final int CONTEXT_PAY_TO_REPLY = 29;
    public static final int CONTEXT_BOOST_FROM_EVENTS = 30;
    public static final int CONTEXT_TOP_PICKS = 31;
    public static final int CONTEXT_COMMENT_STORY = 32;
    public static final int CONTEXT_PAY_TO_SEND_RECCOMENDATION = 33;
    public static final int CONTEXT_PAY_TO_REPLY_RECCOMENDATION = 34;
    public static final int CONTEXT_COMMENT_PHOTO = 35;
    public static final int CONTEXT_PUZZLE_FUNNEL = 36;
    public static final int CONTEXT_HOT_STORIES = 37;
    public static final int CONTEXT_POPULARITY = 38;
    public static final int CONTEXT_WINBACK = 39;
    public static final int CONTEXT_COMPATIBILITY_QUIZ = 41;
    public static final int CONTEXT_MARKET = 42;
    public static final int CONTEXT_MATCH_EXTEND = 43;
    public static final int CONTEXT_BOOS_FROM_STAT = 44;

    /**
     * SOURCE retention keeps the annotation out of the class files, so the check is done by lint
     * at build time only. An int outside this list passed to an annotated parameter is flagged
     * there but still runs, and then falls to the default branch of each method.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            CONTEXT_THREAD,
            CONTEXT_THREAD_FINDER,
            CONTEXT_THREAD_PROFILE,
            CONTEXT_FLASHBACK_FINDER,
            CONTEXT_UNLOCK_PROFILE,
            CONTEXT_STICKERS,
            CONTEXT_BOOST,
            CONTEXT_STEALTH,
            CONTEXT_ALL_SALES,
            CONTEXT_ADS,
            CONTEXT_PROMO_FINDER,
            CONTEXT_TRIAL,
            CONTEXT_TRIAL_UPGRADE,
            CONTEXT_DETAIL_INFO,
            CONTEXT_SUPPORT,
            CONTEXT_FILTER_PLUS,
            CONTEXT_ACTIVITY,
            CONTEXT_RESPIN,
            CONTEXT_ROULETTE,
            CONTEXT_FEATURES,
            CONTEXT_TRIAL_LIMIT,
            CONTEXT_CANCEL_SURVEY,
            CONTEXT_MESSAGE_PRIORITY,
            CONTEXT_UNLIMITED_LIKES,
            CONTEXT_ELIXIR_BADGE,
            CONTEXT_UNBLUR_MY_VISITORS,
            CONTEXT_BOOST_INTERACTIVE,
            CONTEXT_BOOST_AS_SUBSCRIPTION,
            CONTEXT_PAY_TO_REPLY,
            CONTEXT_BOOST_FROM_EVENTS,
            CONTEXT_TOP_PICKS,
            CONTEXT_COMMENT_STORY,
            CONTEXT_PAY_TO_SEND_RECCOMENDATION,
            CONTEXT_PAY_TO_REPLY_RECCOMENDATION,
            CONTEXT_COMMENT_PHOTO,
            CONTEXT_PUZZLE_FUNNEL,
            CONTEXT_HOT_STORIES,
            CONTEXT_POPULARITY,
            CONTEXT_WINBACK,
            CONTEXT_COMPATIBILITY_QUIZ,
            CONTEXT_MARKET,
            CONTEXT_MATCH_EXTEND,
            CONTEXT_BOOS_FROM_STAT,
    })
    public @interface ContextPurchase {
    }

    /**
     * Gives the tracking label for a context. Most ids have their own label, but
     * CONTEXT_THREAD_FINDER, CONTEXT_THREAD_PROFILE, CONTEXT_STICKERS and CONTEXT_ACTIVITY have no
     * case here. For those ids the method returns null, so callers must handle a null label.
     */
    public static String getTrackPurchaseCtx(@ContextPurchase int ctx) {
        switch (ctx) {
            case SubscriptionConstants.CONTEXT_FLASHBACK_FINDER:
                return "rollback";
            case SubscriptionConstants.CONTEXT_THREAD:
                return "chat_request";
            case SubscriptionConstants.CONTEXT_UNLOCK_PROFILE:
                return "unblur";
            // CONTEXT_BOOST and CONTEXT_BOOST_FROM_EVENTS get different labels here,
            // "boost_profile" and "boost_from_events". In getShopPurchaseSlot the same two ids
            // share the slot "boost_profile", so tracking can tell them apart while the shop
            // cannot.
            case SubscriptionConstants.CONTEXT_BOOST:
                return "boost_profile";
            case SubscriptionConstants.CONTEXT_ALL_SALES:
                return "promo_sales";
            case SubscriptionConstants.CONTEXT_STEALTH:
                return "stealth_mode";
            case SubscriptionConstants.CONTEXT_ADS:
                return "no_ads";
            case SubscriptionConstants.CONTEXT_PROMO_FINDER:
                return "promo_finder";
            case SubscriptionConstants.CONTEXT_TRIAL:
                return "kasha";
            case SubscriptionConstants.CONTEXT_TRIAL_UPGRADE:
                return "kasha_update";
            case SubscriptionConstants.CONTEXT_DETAIL_INFO:
                return "detail_info";
            case SubscriptionConstants.CONTEXT_SUPPORT:
                return "support";
            case SubscriptionConstants.CONTEXT_FILTER_PLUS:
                return "filter";
            case SubscriptionConstants.CONTEXT_RESPIN:
                return "respin";
            case SubscriptionConstants.CONTEXT_ROULETTE:
                return "roulette";
            case SubscriptionConstants.CONTEXT_FEATURES:
                return "my_features";
            case SubscriptionConstants.CONTEXT_COMMENT_STORY:
                return "comment_story";
            case SubscriptionConstants.CONTEXT_TRIAL_LIMIT:
                return "trial_limit_upgrade";
            case SubscriptionConstants.CONTEXT_CANCEL_SURVEY:
                return "cancel_survey";
            case SubscriptionConstants.CONTEXT_MESSAGE_PRIORITY:
                return "message_priority";
            case SubscriptionConstants.CONTEXT_UNLIMITED_LIKES:
                return "unlimited_likes";
            case SubscriptionConstants.CONTEXT_BOOST_INTERACTIVE:
                return "interactive_boost_profile";
            case SubscriptionConstants.CONTEXT_ELIXIR_BADGE:
                return "elixir_badge";
            case SubscriptionConstants.CONTEXT_BOOST_AS_SUBSCRIPTION:
                return "boost_as_subscription";
            case SubscriptionConstants.CONTEXT_PAY_TO_REPLY:
                return "pay-to-reply";
            case SubscriptionConstants.CONTEXT_UNBLUR_MY_VISITORS:
                return "unblur_my_visitors";
            case SubscriptionConstants.CONTEXT_BOOST_FROM_EVENTS:
                return "boost_from_events";
            case SubscriptionConstants.CONTEXT_TOP_PICKS:
                return "top_picks";
            case SubscriptionConstants.CONTEXT_PAY_TO_SEND_RECCOMENDATION:
                return "pay_to_send";
            case SubscriptionConstants.CONTEXT_PAY_TO_REPLY_RECCOMENDATION:
                return "pay_to_reply2";
            case SubscriptionConstants.CONTEXT_COMMENT_PHOTO:
                return "comment_photo";
            case SubscriptionConstants.CONTEXT_PUZZLE_FUNNEL:
                return "photo_puzzles";
            case SubscriptionConstants.CONTEXT_HOT_STORIES:
                return "hot_stories";
            case SubscriptionConstants.CONTEXT_POPULARITY:
                return "top_visibility";
            case SubscriptionConstants.CONTEXT_WINBACK:
                return "winbackPromo";
            case SubscriptionConstants.CONTEXT_COMPATIBILITY_QUIZ:
                return "compatibility_quiz";
            case SubscriptionConstants.CONTEXT_MARKET:
                return "shop";
            case SubscriptionConstants.CONTEXT_MATCH_EXTEND:
                return "extend_match";
            case SubscriptionConstants.CONTEXT_BOOS_FROM_STAT:
                return "boost_from_statistics";
        }
        // Reached for any id with no case above, including values outside the annotation's list;
        // the result is null, not an empty string.
        return null;
    }

    /**
     * Gives the shop slot for a context. Only twelve contexts have a slot here; every other
     * context, such as CONTEXT_TRIAL or CONTEXT_ADS, returns null. Callers should check for null
     * before they open the shop.
     */
    public static String getShopPurchaseSlot(@ContextPurchase int ctx) {
        switch (ctx) {
            // CONTEXT_THREAD shares the slot "chat_promo_bottle" with the six contexts grouped
            // further down. Seven contexts in all therefore open the same slot.
            case SubscriptionConstants.CONTEXT_THREAD:
                return "chat_promo_bottle";
            case SubscriptionConstants.CONTEXT_UNLOCK_PROFILE:
                return "notifications_promo_bottle";
            case SubscriptionConstants.CONTEXT_BOOST:
            // Falls through, so both boost contexts return "boost_profile".
            case SubscriptionConstants.CONTEXT_BOOST_FROM_EVENTS:
                return "boost_profile";
            case SubscriptionConstants.CONTEXT_STICKERS:
                return "stickers_promo_bottle";
            case SubscriptionConstants.CONTEXT_FLASHBACK_FINDER:
                return "flashback_promo_bottle";
            case SubscriptionConstants.CONTEXT_MARKET:
                return "shop";
            // This run of six case labels falls through to one return. For example,
            // CONTEXT_COMMENT_PHOTO (35) passes through to "chat_promo_bottle", the same slot as
            // CONTEXT_THREAD.
            case SubscriptionConstants.CONTEXT_PAY_TO_REPLY:
            case SubscriptionConstants.CONTEXT_TOP_PICKS:
            case SubscriptionConstants.CONTEXT_COMMENT_STORY:
            case SubscriptionConstants.CONTEXT_PAY_TO_SEND_RECCOMENDATION:
            case SubscriptionConstants.CONTEXT_PAY_TO_REPLY_RECCOMENDATION:
            case SubscriptionConstants.CONTEXT_COMMENT_PHOTO:
                return "chat_promo_bottle";
            case SubscriptionConstants.CONTEXT_PUZZLE_FUNNEL:
                return "puzzle_promo_bottle";
        }
        // Any context not listed above, for instance CONTEXT_STEALTH (9), ends here with null.
        return null;
    }

    /**
     * Unlike the two methods above, this one never returns null. Only two contexts get their own
     * slot, and every other id, listed or not, gets "elixir_promo".
     */
    public static String getElixirSubscribeSlot(@ContextPurchase int ctx) {
        switch (ctx) {
            case SubscriptionConstants.CONTEXT_TRIAL_UPGRADE:
                return "trial_upgrade";
            // CONTEXT_MARKET maps to "shop" in the other two methods but to "elixir" here, so each
            // use needs its own call.
            case SubscriptionConstants.CONTEXT_MARKET:
                return "elixir";
        }
        // Default for every other context. For example, CONTEXT_TRIAL (12) returns "elixir_promo",
        // while CONTEXT_TRIAL_UPGRADE (13) returns "trial_upgrade".
        return "elixir_promo";
    }
}
