// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview), which the registry does not serve.
// The app inflates it from a layout and calls only TextView members on it. Like the library's view, text
// longer than a few lines is cut with a "Read more" link, and the full text with "Read less" is shown
// after a tap.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "... ";
    private static final String TRIM_COLLAPSED_TEXT = "Read more";
    private static final String TRIM_EXPANDED_TEXT = " Read less";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean collapsed = true;

    public ReadMoreTextView(@NonNull Context context) {
        this(context, null);
    }

    public ReadMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        super.setText(displayedText(), type);
    }

    private CharSequence displayedText() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String link;
        if (collapsed) {
            builder.append(fullText, 0, TRIM_LENGTH).append(ELLIPSIS);
            link = TRIM_COLLAPSED_TEXT;
        } else {
            builder.append(fullText);
            link = TRIM_EXPANDED_TEXT;
        }
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                collapsed = !collapsed;
                ReadMoreTextView.super.setText(displayedText(), bufferType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(getCurrentTextColor());
                paint.setFakeBoldText(true);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
