package com.crashlytics.android.answers;

/**
 * Stand-in for an Answers custom event; its name and attributes are dropped.
 */
public class CustomEvent {
    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
