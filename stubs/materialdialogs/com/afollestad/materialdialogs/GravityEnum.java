/*
 * Maps alignments to Android Gravity constants.
 */
package com.afollestad.materialdialogs;

import android.view.Gravity;

/** Horizontal alignment of the dialog title. */
public enum GravityEnum {
    START(Gravity.START),
    CENTER(Gravity.CENTER_HORIZONTAL),
    END(Gravity.END);

    private final int mGravity;

    GravityEnum(int gravity) {
        mGravity = gravity;
    }

    public int getGravityInt() {
        return mGravity;
    }
}
