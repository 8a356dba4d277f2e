/*
 * A LinearLayout that inflates a countdown banner and drives its ProgressWheel, showing the
 * remaining time as mm:ss text and the elapsed share as an arc. startTimer takes a total duration
 * and a remaining duration in milliseconds; both are wrapped in Date but used only as durations,
 * not wall-clock times. It draws the starting state at once, then runs a CountDownTimer over the
 * remaining time that redraws the wheel every second. On each tick and on finish it also calls an
 * optional OnTimerUpdateListener.
 */
package com.welvonor.app.presentation.ui.views.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velnetia.progresswheel.ProgressWheel;
import com.welvonor.app.R;

import java.util.Date;
import java.util.Locale;

public class TimerViewAdBanner extends LinearLayout {

    private ProgressWheel mProgress;

    public interface OnTimerUpdateListener {
        void onTimerUpdate(long millisLeft);
        void onTimerFinish();
    }

    public TimerViewAdBanner(Context context) {
        super(context);
        init(context);
    }

    public TimerViewAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimerViewAdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimerViewAdBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        // Inflated with a null root, so the layout is created detached and then attached as this
        // banner's only child.
        View mView = inflate(context, R.layout.view_countdown_banner, null);
        addView(mView);
        mProgress = findViewById(R.id.ratingProgressBar);
    }

    public void startTimer(long resetDate, long lastDate) {
        startTimer(resetDate, lastDate, null);
    }

    public void startTimer(long resetDate, long lastDate, final OnTimerUpdateListener listener) {
        final Date mLastDate = new Date(lastDate);
        final Date mResetDate = new Date(resetDate);

        // Show the initial time and progress
        onPrepareTimer(mLastDate, mResetDate);

        // Counts down from the remaining milliseconds, ticking every 1000 ms; each tick's argument
        // is the time still left.
        new CountDownTimer(mLastDate.getTime(), 1000) {
            @Override
            public void onTick(long l) {
                onProgressTimer(l, mResetDate);
                if (listener != null) {
                    listener.onTimerUpdate(l);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onTimerFinish();
                }
            }
        }.start();
    }

    private void onPrepareTimer(Date mLastDate, Date mResetDate) {
        // donePercent is really the remaining share of the total, and the arc covers the rest. For
        // example, 30000 left of 120000 gives 25, then 360 - 25*360/100 = 270 degrees. A total of
        // 0 throws ArithmeticException from the long division.
        int donePercent = (int) (mLastDate.getTime() * 100 / mResetDate.getTime());
        final int timerDegrees = 360 - (donePercent * 360 / 100);
        // Convert date value to mm:ss format
        mProgress.setText(formatTime(mLastDate));
        // Set progress view degrees
        mProgress.setProgress(timerDegrees);
    }

    private String formatTime(Date date) {
        long ms = date.getTime();
        // Minutes are not wrapped at 60. For example, 125000 ms gives "02:05" and 3900000 ms gives
        // "65:00".
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, (ms / 1000) % 60);
    }

    private void onProgressTimer(long l, Date mResetDate) {
        // Parsing value from milliseconds
        final Date mDateInstance = new Date(l);
        // Same arithmetic as onPrepareTimer, applied to the tick's remaining milliseconds, so the
        // arc grows as time runs out.
        int donePercent = (int) (l * 100 / mResetDate.getTime());
        int timerDegrees = 360 - (donePercent * 360 / 100);

        // Convert date value to mm:ss format
        mProgress.setText(formatTime(mDateInstance));

        // Set progress view degrees
        mProgress.setProgress(timerDegrees);
    }
}
