/*
 * Converts dp to pixels with the system display density; dp2px truncates, so 3 dp at density 1.5
 * gives 4.
 */
package com.seldenor.stickydecorator;

import android.content.res.Resources;
import android.util.DisplayMetrics;

abstract class Util {

    static float dpToPxF(int dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    static int dp2px(int dp) {
        return (int) dpToPxF(dp);
    }

}
