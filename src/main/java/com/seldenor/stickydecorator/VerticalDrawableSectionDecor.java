/*
 * Draws each section of a vertical section decoration as a Drawable. onDrawSection asks the
 * subclass for a Drawable, then onDrawDrawable stretches it to the section frame and draws it onto
 * the canvas.
 */
package com.seldenor.stickydecorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class VerticalDrawableSectionDecor extends VerticalSectionDecor {

    @Override
    protected void onDrawSection(Canvas c, int firstVisibleItemPos, Rect sectionFrame, View sectionHeaderView) {
        Drawable drawable = getDrawable(firstVisibleItemPos, sectionFrame, sectionHeaderView);
        onDrawDrawable(c, firstVisibleItemPos, drawable, sectionFrame);
    }

    protected void onDrawDrawable(Canvas c, int firstVisibleItemPos, Drawable sectionDrawable, Rect sectionFrame) {
        sectionDrawable.setBounds(sectionFrame);
        sectionDrawable.draw(c);
    }

    /**
     * The result is used without a null check, so it must not be null.
     */
    protected abstract Drawable getDrawable(int firstVisibleItemPos, Rect sectionFrame, View sectionHeaderView);

}
