/*
 * Parses an ad-configuration JSON string on a background thread into an Ads object and hands the
 * result, or the parse error message, back through a listener on the main thread. Parsing runs in
 * a fixed order: the "design" section names a design for each placement by its placement key, and
 * the "slots", "frequency" and "delay" sections are then keyed by those design values rather than
 * by placement keys. The design pass must therefore come first. Placements sharing a design end up
 * with the same slot, frequency and delay. Top-level flow, lifetime and partner id are read last
 * and bundled with the placements.
 */
package com.welvonor.app.data.util.ads;

import android.os.Handler;
import android.os.Looper;

import com.welvonor.app.data.model.pojo.ads.Ads;
import com.welvonor.app.presentation.ui.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsResponseParser {

    /**
     * Keys read directly under the "ads" object; design, slots, frequency and delay are nested
     * objects, while flow, lifetime and partnerId are plain values.
     */
    private static final String KEY_ROOT_ADS = "ads";
    private static final String KEY_ROOT_DESIGN = "design";
    private static final String KEY_ROOT_SLOTS = "slots";
    private static final String KEY_ROOT_FREQUENCY = "frequency";
    private static final String KEY_ROOT_DELAY = "delay";
    private static final String KEY_ROOT_FLOW = "flow";
    private static final String KEY_ROOT_LIFETIME = "lifetime";
    private static final String KEY_ROOT_PARTNER_ID = "partnerId";
    /**
     * Placement keys; each is matched, ignoring case, against the key names inside the "design"
     * section.
     */
    private static final String KEY_ON_START = "onStart";
    private static final String KEY_APP_DAY = "appOfDay";
    private static final String KEY_FINDER_CARD = "finderCard";
    private static final String KEY_FINDER_INTERSTITIAL = "finderInterstitialStandard";
    private static final String KEY_FINDER_INTERSTITIAL_NATIVE = "finderInterstitialNative";
    private static final String KEY_REWARDED_FREE = "rewardedFree";
    private static final String KEY_REWARDED_PROMO = "rewardedPromo";
    private static final String KEY_REWARDED_STORY = "rewardedStory";
    private static final String KEY_MESSAGE_SENT = "messageSent";
    private static final String KEY_STORY_INTERSTITIAL = "storyInterstitial";
    private static final String KEY_STORY_LIST = "storyList";
    private static final String KEY_REWARDED_UNBLUR = "rewardedUnblur";
    private static final String KEY_REWARDED_CHAT = "rewardedChat";

    /**
     * Set once in the constructor and only read afterwards, so repeated parseResponse calls
     * reparse the same string and notify the same listener.
     */
    private String mStringResponse;
    private OnAdsParseListener mListener;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread whichever
     * thread built this parser or ran the parse.
     */
    private Handler mHandler;

    public AdsResponseParser(String stringResponse, OnAdsParseListener listener) {
        mStringResponse = stringResponse;
        mListener = listener;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns at once; each call starts a new thread, so two calls give two independent parses and
     * two callbacks. Only JSONException is turned into onParseFailed; any other exception thrown
     * on the worker thread sends no callback.
     */
    public void parseResponse() {
        new Thread(() -> {
            try {
                startParse();
            } catch (JSONException e) {
                // The message is captured here and delivered later on the main thread, after the
                // worker thread may already have finished.
                mHandler.post(() -> mListener.onParseFailed(e.getMessage()));
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Builds every placement with its default key, fills its fields
     * section by section, and posts the assembled Ads on success; any JSONException propagates to
     * parseResponse.
     */
    private void startParse() throws JSONException {

        // Each placement starts with only its default key; fields whose section or entry is absent
        // keep whatever initial values the Ad constructor gives them.
        Ads.Ad onStart = new Ads.Ad(KEY_ON_START);
        Ads.Ad appOfDay = new Ads.Ad(KEY_APP_DAY);
        Ads.Ad finderCard = new Ads.Ad(KEY_FINDER_CARD);
        Ads.Ad finderInterstitial = new Ads.Ad(KEY_FINDER_INTERSTITIAL);
        Ads.Ad finderInterstitialNative = new Ads.Ad(KEY_FINDER_INTERSTITIAL_NATIVE);
        Ads.Ad rewardedFree = new Ads.Ad(KEY_REWARDED_FREE);
        Ads.Ad rewardedPromo = new Ads.Ad(KEY_REWARDED_PROMO);
        Ads.Ad messageSent = new Ads.Ad(KEY_MESSAGE_SENT);
        Ads.Ad rewardedUnblur = new Ads.Ad(KEY_REWARDED_UNBLUR);
        Ads.Ad rewardedChat = new Ads.Ad(KEY_REWARDED_CHAT);
        Ads.Ad rewardedStory = new Ads.Ad(KEY_REWARDED_STORY);
        Ads.Ad storyInterstitial = new Ads.Ad(KEY_STORY_INTERSTITIAL);
        Ads.Ad storyList = new Ads.Ad(KEY_STORY_LIST);


        // A malformed string throws JSONException here, and a missing or non-object "ads" entry
        // throws on the next line; both end in onParseFailed.
        JSONObject json = new JSONObject(mStringResponse);

        JSONObject adsJson = json.getJSONObject(KEY_ROOT_ADS);
        Logger.logI("AdsResponseParser", adsJson.toString());

        // Each of the four sections is optional, checked with has(), so a response without
        // "design" still parses. If the entry is present but is not an object, getJSONObject
        // throws and the whole parse fails.
        if (adsJson.has(KEY_ROOT_DESIGN)) {
            JSONObject designJson = adsJson.getJSONObject(KEY_ROOT_DESIGN);
            Iterator<String> designKeys = designJson.keys();

            //fill design
            while (designKeys.hasNext()) {
                String key = designKeys.next();
                // The checks are separate ifs rather than else-if, so each design key is tested
                // against all placements; keys that match no placement are ignored.
                if (onStart.getDefaultKey().equalsIgnoreCase(key))
                    onStart.setDesign(designJson.getString(key));
                if (appOfDay.getDefaultKey().equalsIgnoreCase(key))
                    appOfDay.setDesign(designJson.getString(key));
                if (finderCard.getDefaultKey().equalsIgnoreCase(key))
                    finderCard.setDesign(designJson.getString(key));
                if (rewardedFree.getDefaultKey().equalsIgnoreCase(key)) {
                    rewardedFree.setDesign(designJson.getString(key));
                }
                if (rewardedPromo.getDefaultKey().equalsIgnoreCase(key)) {
                    rewardedPromo.setDesign(designJson.getString(key));
                }
                if (finderInterstitial.getDefaultKey().equalsIgnoreCase(key)) {
                    finderInterstitial.setDesign(designJson.getString(key));
                }
                if (finderInterstitialNative.getDefaultKey().equalsIgnoreCase(key)) {
                    finderInterstitialNative.setDesign(designJson.getString(key));
                }
                if (messageSent.getDefaultKey().equalsIgnoreCase(key)) {
                    messageSent.setDesign(designJson.getString(key));
                }
                if (rewardedUnblur.getDefaultKey().equalsIgnoreCase(key)) {
                    rewardedUnblur.setDesign(designJson.getString(key));
                }
                if (rewardedChat.getDefaultKey().equalsIgnoreCase(key)) {
                    rewardedChat.setDesign(designJson.getString(key));
                }
                if (rewardedStory.getDefaultKey().equalsIgnoreCase(key)) {
                    rewardedStory.setDesign(designJson.getString(key));
                }
                if (storyInterstitial.getDefaultKey().equalsIgnoreCase(key)) {
                    storyInterstitial.setDesign(designJson.getString(key));
                }
                if (storyList.getDefaultKey().equalsIgnoreCase(key)) {
                    storyList.setDesign(designJson.getString(key));
                }
            }
        }

        // Slots are keyed by design value, not placement key. For example, design
        // {"finderCard":"grid"} sets finderCard's design to "grid", and slots {"grid":"s1"} then
        // gives finderCard slot "s1". Running this loop before the design loop would match against
        // designs that have not yet been read.
        if (adsJson.has(KEY_ROOT_SLOTS)) {
            JSONObject slotsJson = adsJson.getJSONObject(KEY_ROOT_SLOTS);
            Iterator<String> slotsKeys = slotsJson.keys();

            //fill slots
            while (slotsKeys.hasNext()) {
                String key = slotsKeys.next();
                // Several placements may have the same design, and every one of them whose design
                // matches this key gets the same slot.
                if (onStart.getDesign().equalsIgnoreCase(key))
                    onStart.setSlot(slotsJson.getString(key));
                if (appOfDay.getDesign().equalsIgnoreCase(key))
                    appOfDay.setSlot(slotsJson.getString(key));
                if (finderCard.getDesign().equalsIgnoreCase(key))
                    finderCard.setSlot(slotsJson.getString(key));
                if (finderInterstitial.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitial.setSlot(slotsJson.getString(key));
                }
                if (finderInterstitialNative.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitialNative.setSlot(slotsJson.getString(key));
                }
                if (rewardedFree.getDesign().equalsIgnoreCase(key)) {
                    rewardedFree.setSlot(slotsJson.getString(key));
                }
                if (rewardedPromo.getDesign().equalsIgnoreCase(key)) {
                    rewardedPromo.setSlot(slotsJson.getString(key));
                }
                if (messageSent.getDesign().equalsIgnoreCase(key)) {
                    messageSent.setSlot(slotsJson.getString(key));
                }
                if (rewardedUnblur.getDesign().equalsIgnoreCase(key)) {
                    rewardedUnblur.setSlot(slotsJson.getString(key));
                }
                if (rewardedChat.getDesign().equalsIgnoreCase(key)) {
                    rewardedChat.setSlot(slotsJson.getString(key));
                }
                if (rewardedStory.getDesign().equalsIgnoreCase(key)) {
                    rewardedStory.setSlot(slotsJson.getString(key));
                }
                if (storyInterstitial.getDesign().equalsIgnoreCase(key)) {
                    storyInterstitial.setSlot(slotsJson.getString(key));
                }
                if (storyList.getDesign().equalsIgnoreCase(key)) {
                    storyList.setSlot(slotsJson.getString(key));
                }
            }
        }

        // Same design-keyed matching as slots, but each value is read with getInt. A value that
        // cannot be read as an int throws JSONException, which discards all placements already
        // filled and reports failure.
        if (adsJson.has(KEY_ROOT_FREQUENCY)) {
            JSONObject frequencyJson = adsJson.getJSONObject(KEY_ROOT_FREQUENCY);
            Iterator<String> frequencyKeys = frequencyJson.keys();

            //fill frequency
            while (frequencyKeys.hasNext()) {
                String key = frequencyKeys.next();
                // If onStart and appOfDay share design "full", a frequency entry {"full":3} sets
                // frequency 3 on both.
                if (onStart.getDesign().equalsIgnoreCase(key))
                    onStart.setFrequency(frequencyJson.getInt(key));
                if (appOfDay.getDesign().equalsIgnoreCase(key))
                    appOfDay.setFrequency(frequencyJson.getInt(key));
                if (finderCard.getDesign().equalsIgnoreCase(key))
                    finderCard.setFrequency(frequencyJson.getInt(key));
                if (finderInterstitial.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitial.setFrequency(frequencyJson.getInt(key));
                }
                if (finderInterstitialNative.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitialNative.setFrequency(frequencyJson.getInt(key));
                }
                if (rewardedFree.getDesign().equalsIgnoreCase(key)) {
                    rewardedFree.setFrequency(frequencyJson.getInt(key));
                }
                if (rewardedPromo.getDesign().equalsIgnoreCase(key)) {
                    rewardedPromo.setFrequency(frequencyJson.getInt(key));
                }
                if (messageSent.getDesign().equalsIgnoreCase(key)) {
                    messageSent.setFrequency(frequencyJson.getInt(key));
                }
                if (rewardedUnblur.getDesign().equalsIgnoreCase(key)) {
                    rewardedUnblur.setFrequency(frequencyJson.getInt(key));
                }
                if (rewardedChat.getDesign().equalsIgnoreCase(key)) {
                    rewardedChat.setFrequency(frequencyJson.getInt(key));
                }
                if (rewardedStory.getDesign().equalsIgnoreCase(key)) {
                    rewardedStory.setFrequency(frequencyJson.getInt(key));
                }
                if (storyInterstitial.getDesign().equalsIgnoreCase(key)) {
                    storyInterstitial.setFrequency(frequencyJson.getInt(key));
                }
                if (storyList.getDesign().equalsIgnoreCase(key)) {
                    storyList.setFrequency(frequencyJson.getInt(key));
                }
            }
        }

        // Works like the frequency pass: integer values keyed by design name, applied to every
        // placement whose design matches.
        if (adsJson.has(KEY_ROOT_DELAY)) {
            JSONObject delayJson = adsJson.getJSONObject(KEY_ROOT_DELAY);
            Iterator<String> delay = delayJson.keys();

            //fill delay
            while (delay.hasNext()) {
                String key = delay.next();
                if (onStart.getDesign().equalsIgnoreCase(key))
                    onStart.setDelay(delayJson.getInt(key));
                if (appOfDay.getDesign().equalsIgnoreCase(key))
                    appOfDay.setDelay(delayJson.getInt(key));
                if (finderCard.getDesign().equalsIgnoreCase(key))
                    finderCard.setDelay(delayJson.getInt(key));
                if (finderInterstitial.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitial.setDelay(delayJson.getInt(key));
                }
                if (finderInterstitialNative.getDesign().equalsIgnoreCase(key)) {
                    finderInterstitialNative.setDelay(delayJson.getInt(key));
                }
                if (rewardedFree.getDesign().equalsIgnoreCase(key)) {
                    rewardedFree.setDelay(delayJson.getInt(key));
                }
                if (rewardedPromo.getDesign().equalsIgnoreCase(key)) {
                    rewardedPromo.setDelay(delayJson.getInt(key));
                }
                if (messageSent.getDesign().equalsIgnoreCase(key)) {
                    messageSent.setDelay(delayJson.getInt(key));
                }
                if (rewardedUnblur.getDesign().equalsIgnoreCase(key)) {
                    rewardedUnblur.setDelay(delayJson.getInt(key));
                }
                if (rewardedChat.getDesign().equalsIgnoreCase(key)) {
                    rewardedChat.setDelay(delayJson.getInt(key));
                }
                if (rewardedStory.getDesign().equalsIgnoreCase(key)) {
                    rewardedStory.setDelay(delayJson.getInt(key));
                }
                if (storyInterstitial.getDesign().equalsIgnoreCase(key)) {
                    storyInterstitial.setDelay(delayJson.getInt(key));
                }
                if (storyList.getDesign().equalsIgnoreCase(key)) {
                    storyList.setDelay(delayJson.getInt(key));
                }
            }
        }


        // optString and optInt do not throw, so a missing flow, lifetime or partnerId falls back
        // to the org.json defaults, with lifetime becoming 0, instead of failing the parse. The
        // placement arguments must follow the order of the Ads constructor's parameters.
        Ads ads = new Ads(adsJson.optString(KEY_ROOT_FLOW), adsJson.optInt(KEY_ROOT_LIFETIME), adsJson.optString(KEY_ROOT_PARTNER_ID),
                onStart, appOfDay, finderCard, finderInterstitial, finderInterstitialNative, rewardedFree, rewardedPromo,
                messageSent, rewardedUnblur, rewardedChat, rewardedStory, storyInterstitial, storyList);

        Logger.logI("AdsResponseParser", ads.toString());
        //give result
        mHandler.post(() -> mListener.onResponseParsed(ads));
    }


    /**
     * Callbacks for parseResponse, run on the main thread. onResponseParsed receives the fully
     * built Ads, and onParseFailed receives the JSONException message. Only one of the two is sent
     * for a given JSONException or success.
     */
    public interface OnAdsParseListener {
        void onResponseParsed(Ads ads);

        void onParseFailed(String message);
    }
}
