/*
 * Null check that throws IllegalArgumentException with the given message and otherwise returns the
 * reference.
 */
package com.mad.emojikeyboard.keyboard;

final class Utils {
    private Utils() {
    }

    static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }
}
