/*
 * An AsyncTask that turns an emoji resource id into a Drawable in doInBackground and sets it on
 * the ImageView in onPostExecute. A positive id is loaded as a drawable resource; any other id is
 * looked up in EmojiManager's resource map and drawn as text by TextEmojiDrawable. The view is
 * held weakly and the context is the application's, so a pending task keeps neither alive.
 */
package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.mad.emojikeyboard.emoji.Emoji;

import java.lang.ref.WeakReference;

/**
 * Loads an emoji's image off the main thread into an ImageView. An emoji with no image of its own
 * (resource 0 or below) is drawn as its text, sized to the view.
 */
public class ImageLoadingTask extends AsyncTask<Integer, Void, Drawable> {
    private final WeakReference<ImageView> imageViewReference;
    private final Context context;

    public ImageLoadingTask(ImageView imageView) {
        imageViewReference = new WeakReference<>(imageView);
        context = imageView.getContext().getApplicationContext();
    }

    @Override
    protected Drawable doInBackground(Integer... resources) {
        // Only the first argument is read; each execute handles one emoji.
        int resource = resources[0];
        if (resource > 0) {
            return AppCompatResources.getDrawable(context, resource);
        }
        Emoji emoji = EmojiManager.getInstance().findEmojiByResource(resource);
        return emoji == null ? null : new TextEmojiDrawable(emoji.getUnicode());
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        ImageView imageView = imageViewReference.get();
        // Nothing is set if the task was cancelled, no drawable was found, or the view has been
        // collected.
        if (!isCancelled() && drawable != null && imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Draws one emoji's text centred in its bounds, as large as the bounds allow.
     */
    private static final class TextEmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textBounds = new Rect();

        TextEmojiDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Text size is 80% of the shorter side, for example 80 px in a 100 by 100 bound.
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.8f);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // getTextBounds measures around the baseline, so subtracting its centre centres the
            // glyph: a bounds centre of 50 and text bounds of -60 to 10 (centre -25) put the
            // baseline at 75.
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the glyph's pixels are painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
