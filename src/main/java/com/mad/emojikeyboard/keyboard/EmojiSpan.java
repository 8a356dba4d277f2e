/*
 * Draws an emoji drawable resource inside text as a square of the given size. getDrawable loads
 * the resource on its first call, sets its bounds to size by size and caches it, so later calls
 * return the same instance.
 */
package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

final class EmojiSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int resourceId;
    private final int size;

    /**
     * Null until the first getDrawable call.
     */
    private Drawable drawable;

    EmojiSpan(final Context context, @DrawableRes final int resourceId, final int size) {
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable =
                    Utils.checkNotNull(AppCompatResources.getDrawable(context, resourceId), "emoji drawable == null");
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

}
