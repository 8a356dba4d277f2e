/*
 * Static helpers for an Android UI layer: screen metrics and unit conversion, keyboard hiding,
 * date and "last seen" text, view scale and slide animations, error dialogs and toasts, color
 * blending, list skeleton placeholders, and copying a content Uri into a local file. The class
 * holds no state, and the only calls between its methods are overloads delegating to fuller
 * versions, animateInY using pxFromDp, and the Uri copy going through two private file helpers.
 * Each animation method defers its work with view.post so that measured width and height are known
 * once layout has run. animateScaleRepeat leaves its running animator in the view's tag, keyed by
 * the view's id, so other code can find it there.
 */
package com.welvonor.app.presentation.ui.utils.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener;
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UiUtils {

    public static final int IOS11_SCROLLVIEW_HEIGHT = 56;

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Divides by the display density, so at density 2.0, 100 px becomes 50 dp.
     */
    public static float dpFromPx(Context context, int px){
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The cast truncates toward zero: 10.5 dp at density 1.5 is 15.75 and yields 15.
     */
    public static int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * scaledDensity includes the user's font scale, and adding 0.5 before the cast rounds positive
     * values to the nearest pixel: 14 sp at 2.625 is 36.75, plus 0.5 is 37.25, which yields 37.
     */
    public static int pxFromSp(final Context context, float sp){
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * The boolean is resolved through resource qualifiers, so the count is 4 on configurations
     * that mark is_tablet true and 3 otherwise.
     */
    public static int getCellCount(Context context){
        return context.getResources().getBoolean(R.bool.is_tablet) ? 4 : 3;
    }

    /**
     * Hiding needs the window token of the focused view, so this does nothing when the activity is
     * null or nothing has focus.
     */
    public static void closeKeyboard(Activity activity) {
        if(activity == null) return;
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The difference is truncated to whole days, so 36 hours gives 1, and it is negative when
     * newTime is earlier. Both arguments are unboxed, so a null Long throws NullPointerException.
     */
    public static int getDayBetween(Long oldTime, Long newTime){
        long diff = newTime - oldTime;
        return (int)(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
    }

    /**
     * Same as getDayBetween but truncated to whole hours, so 90 minutes gives 1.
     */
    public static int getHoursBetween(Long oldTime, Long newTime){
        long diff = newTime - oldTime;
        return (int)(TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS));
    }

    /**
     * Gives a 24-hour hour:minute string in the default locale and time zone, and null if
     * formatting throws.
     */
    public static String getDialogDate(long date){
        String result = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gives the full month name and a two-digit day in US English, such as "March 05", or null if
     * formatting throws.
     */
    public static String getEventDate(long date){
        String result = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd", Locale.US);
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The prefix is empty when the date falls on today, the "yesterday" string when it is the
     * previous day of the same month and year, and a short "MMM dd" date in all other cases. The
     * time is then appended after a space. For example, if today is the 15th, a stamp on the 14th
     * at 09:05 gives the yesterday string followed by " 09:05".
     */
    public static String getDateDialogFormat(long date, Context context){
        Calendar calendar = Calendar.getInstance();
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentYear = calendar.get(Calendar.YEAR);
        // Today's day, month and year must be read before this line, because the same Calendar is
        // then moved to the given date.
        calendar.setTimeInMillis(date);

        SimpleDateFormat smb = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat sdb = new SimpleDateFormat("MMM dd", Locale.getDefault());

        String sMsgTime = smb.format(calendar.getTime());

        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        String sDate = null;
        if (currentMonth == month && currentYear == year) {
            if (currentDay == day) {
                // An empty prefix still gets the joining space, so the result for today is the
                // time preceded by a single space.
                sDate = "";
            }
            // Only the day numbers are compared inside the current month, so the 1st of a month
            // never shows the last day of the previous month as yesterday. That case gets the date
            // prefix instead.
            if (currentDay - day == 1) {
                if (context != null){
                    sDate = context.getString(R.string.yesterday);
                }else {
                    sDate = "yesterday";
                }
            }
        }
        if (sDate == null) {
            sDate = sdb.format(calendar.getTime());
        }

        sDate += " " + sMsgTime;
        return sDate;
    }

    /**
     * Like getDateDialogFormat, except that a stamp from today returns the bare time with no
     * leading space. The yesterday text is lowercased, and other dates use the full month name, as
     * in "March 05 14:30".
     */
    public static String getDateThreadFormat(long date, Context context){
        Calendar calendar = Calendar.getInstance();
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(date);

        SimpleDateFormat smb = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat sdb = new SimpleDateFormat("MMMM dd", Locale.getDefault());

        String sMsgTime = smb.format(calendar.getTime());

        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        String sDate = null;
        if (currentMonth == month && currentYear == year) {
            if (currentDay - day == 1) {
                if (context != null){
                    sDate = context.getString(R.string.yesterday).toLowerCase(Locale.getDefault());
                }else {
                    sDate = "yesterday";
                }
            }else if (currentDay == day) {
                return sMsgTime;
            }
        }
        if (sDate == null) {
            sDate = sdb.format(calendar.getTime());
        }

        sDate += " " + sMsgTime;
        return sDate;
    }

    /**
     * Looks up the platform dimension resource by name. getIdentifier returns 0 when the name is
     * not found, so the result stays 0 in that case and on versions below KitKat.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static void animateScaleIn(View view, int duration) {
        UiUtils.animateScaleIn(view, duration, null);
    }

        /**
         * The view is hidden and enabled at once, and the animation is built in a posted runnable,
         * after layout has measured the view. The pivot is animated to the center while both
         * scales grow from 0 to 1 over the same duration.
         */
        public static void animateScaleIn(View view, int duration, AbstractImplAnimatorListener listener) {
            view.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
            view.post(() -> {
                ObjectAnimator pivotAnimationX = ObjectAnimator.ofFloat(view, "pivotX", view.getMeasuredWidth()/2);
                ObjectAnimator pivotAnimationY = ObjectAnimator.ofFloat(view, "pivotY", view.getMeasuredHeight()/2);

                ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.f);
                ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.f);


                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(duration);
                animatorSet.playTogether(scaleAnimationX, scaleAnimationY, pivotAnimationX, pivotAnimationY);
                if (listener != null){
                    animatorSet.addListener(listener);
                }
                animatorSet.start();
                // Visibility is set only after start, so the first visible frame is already at
                // scale 0 rather than at full size.
                view.setVisibility(View.VISIBLE);
            });
        }

    public static void animateScaleOut(View view, int duration) {
        UiUtils.animateScaleOut(view, duration, null);
    }

    /**
     * Does nothing if the view is already GONE. Otherwise it disables the view at once so it
     * cannot be used while shrinking, then shrinks it about its center from scale 1 to 0.
     */
    public static void animateScaleOut(View view, int duration, AbstractImplAnimatorListener listener) {
        if (view.getVisibility() == View.GONE){
            return;
        }
        view.setEnabled(false);
        view.post(() -> {
            ObjectAnimator pivotAnimationX = ObjectAnimator.ofFloat(view, "pivotX", view.getMeasuredWidth()/2);
            ObjectAnimator pivotAnimationY = ObjectAnimator.ofFloat(view, "pivotY", view.getMeasuredHeight()/2);

            ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.f, 0f);
            ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(duration);
            animatorSet.playTogether(scaleAnimationX, scaleAnimationY, pivotAnimationX, pivotAnimationY);
            if (listener != null){
                animatorSet.addListener(listener);
            }
            // This internal listener sets the view to GONE when the set ends, so callers do not
            // need to hide it themselves.
            animatorSet.addListener(new AbstractImplAnimatorListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
        });
    }

    /**
     * Pulses the view from scale 1 down to 0.8 and back, repeating without end. The set's duration
     * is applied to each child, so duration is the length of one pulse.
     */
    public static void animateScaleRepeat(View view, int duration) {
        view.post(() -> {
            ObjectAnimator pivotAnimationX = ObjectAnimator.ofFloat(view, "pivotX", view.getMeasuredWidth()/2);
            ObjectAnimator pivotAnimationY = ObjectAnimator.ofFloat(view, "pivotY", view.getMeasuredHeight()/2);

            ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f, 1f);
            ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f, 1f);

            scaleAnimationX.setRepeatCount(ObjectAnimator.INFINITE);
            scaleAnimationY.setRepeatCount(ObjectAnimator.INFINITE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
            animatorSet.playTogether(scaleAnimationX, scaleAnimationY, pivotAnimationX, pivotAnimationY);
            // Stores the set under the view's own id, so that other code can get it from the
            // view's tag and stop the endless pulse.
            view.setTag(view.getId(), animatorSet);

            animatorSet.start();

        });
    }

    public static void animateInY(View view, int duration, boolean fromBottom) {
        animateInY(view, duration, 0, fromBottom);
    }

    /**
     * Animates the absolute Y within the parent. It starts one measured height above the top when
     * fromBottom is true, or one height below it when false, and ends at resultOffsetDp converted
     * to pixels. For example, with a height of 120 px, fromBottom false and an offset of 0, Y
     * moves from 120 to 0.
     */
    public static void animateInY(View view, int duration, float resultOffsetDp, boolean fromBottom) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            int offset = fromBottom ? -view.getMeasuredHeight() : view.getMeasuredHeight();
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.Y, offset, pxFromDp(view.getContext(), resultOffsetDp));
            anim.setDuration(duration);
            anim.start();
            view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Animates the absolute X from minus the measured width when fromRight is true, or plus the
     * width when false, and ends at X 0 in the parent.
     */
    public static void animateInX(View view, int duration, boolean fromRight) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            int offset = fromRight ? -view.getMeasuredWidth() : view.getMeasuredWidth();
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.X, offset, 0);
            anim.setDuration(duration);
            anim.start();
            view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Moves the absolute Y from 0 to one measured height below when toBottom is true, or one
     * height above when false. The view is left at that offset and stays visible when the
     * animation ends.
     */
    public static void animateOutY(View view, int duration, boolean toBottom) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            int offset = toBottom ? view.getMeasuredHeight() : -view.getMeasuredHeight();
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.Y, 0, offset);
            anim.setDuration(duration);
            anim.start();
            view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Moves the absolute X from 0 to one measured width right when toRight is true, or left when
     * false. The view is left there and stays visible.
     */
    public static void animateOutX(View view, int duration, boolean toRight) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            int offset = toRight ? view.getMeasuredWidth() : -view.getMeasuredWidth();
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.X, 0, offset);
            anim.setDuration(duration);
            anim.start();
            view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns silently on a null context, response or error. Otherwise it passes the detail
     * message to the String overload, which also skips a null message.
     */
    public static void showErrorDialog(Context context, @Nullable ErrorResponse response){
        if (context == null || response == null || response.getError() == null){
            return;
        }
        showErrorDialog(context, response.getError().getDetailMessage());
    }

    /**
     * Only a null message is skipped here, so callers must supply a usable context for the dialog
     * builder.
     */
    public static void showErrorDialog(Context context, @Nullable String message){
        if (message == null){
            return;
        }
        new MaterialDialog.Builder(context)
                .title(R.string.general_error)
                .content(message)
                .positiveText(R.string.ok)
                .build()
                .show();

    }

    /**
     * Shows the error's detail message as a long toast, after the same null checks as the dialog
     * overload.
     */
    public static void showErrorToast(Context context, @Nullable ErrorResponse response){
        if (context == null || response == null || response.getError() == null){
            return;
        }
        Toast.makeText(context, response.getError().getDetailMessage(), Toast.LENGTH_LONG).show();
    }

    public static void showErrorToast(Context context, @Nullable String message){
        if (context == null || message == null){
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Converts the elapsed milliseconds to whole seconds, then picks a unit bucket: under 60 s
     * gives seconds, under an hour gives minutes, under a day gives hours, under 30 days gives
     * days, and under 90 days gives months. Anything older gives the long_time_ago string without
     * the "last seen" prefix. For example, 7,200,500 ms is 7,200 s, which gives the hours plural
     * for 2. A lastVisit after nowTime yields a negative count in the seconds bucket.
     */
    public static String getLastSeen(Context context, long lastVisit, long nowTime) {
        long past = (nowTime - lastVisit) / 1000;

        if (past < 60) {
            int value = (int) (TimeUnit.SECONDS.convert(past, TimeUnit.SECONDS));
            return context.getString(R.string.last_seen) + " " + context.getResources().getQuantityString(R.plurals.seconds_ago, value, value);
        } else if (past >= 60 && past < 60 * 60) {
            int value = (int) (TimeUnit.MINUTES.convert(past, TimeUnit.SECONDS));
            return context.getString(R.string.last_seen) + " " + context.getResources().getQuantityString(R.plurals.minutes_ago, value, value);
        } else if (past >= 60 * 60 && past < 60 * 60 * 24) {
            int value = (int) (TimeUnit.HOURS.convert(past, TimeUnit.SECONDS));
            return context.getString(R.string.last_seen) + " " + context.getResources().getQuantityString(R.plurals.hours_ago, value, value);
        } else if (past >= 60 * 60 * 24 && past < 60 * 60 * 24 * 30) {
            int value = (int) (TimeUnit.DAYS.convert(past, TimeUnit.SECONDS));
            return context.getString(R.string.last_seen) + " " + context.getResources().getQuantityString(R.plurals.days_ago, value, value);
        } else if (past >= 60 * 60 * 24 * 30 && past < 60 * 60 * 24 * 90) {
            int value = (int) (TimeUnit.DAYS.convert(past, TimeUnit.SECONDS));
            // Months are whole days divided by 30, so 75 days gives 2.
            value = value / 30;
            return context.getString(R.string.last_seen) + " " + context.getResources().getQuantityString(R.plurals.months_ago, value, value);
        }
        return context.getString(R.string.long_time_ago);
    }

    /**
     * Uses the same buckets as getLastSeen but without the "last seen" prefix, so any threshold
     * change must be made in both methods.
     */
    public static String getLastSeenCenter(Context context, long lastVisit, long nowTime) {
        long past = (nowTime - lastVisit) / 1000;

        if (past < 60) {
            int value = (int) (TimeUnit.SECONDS.convert(past, TimeUnit.SECONDS));
            return context.getResources().getQuantityString(R.plurals.seconds_ago, value, value);
        } else if (past >= 60 && past < 60 * 60) {
            int value = (int) (TimeUnit.MINUTES.convert(past, TimeUnit.SECONDS));
            return context.getResources().getQuantityString(R.plurals.minutes_ago, value, value);
        } else if (past >= 60 * 60 && past < 60 * 60 * 24) {
            int value = (int) (TimeUnit.HOURS.convert(past, TimeUnit.SECONDS));
            return context.getResources().getQuantityString(R.plurals.hours_ago, value, value);
        } else if (past >= 60 * 60 * 24 && past < 60 * 60 * 24 * 30) {
            int value = (int) (TimeUnit.DAYS.convert(past, TimeUnit.SECONDS));
            return context.getResources().getQuantityString(R.plurals.days_ago, value, value);
        } else if (past >= 60 * 60 * 24 * 30 && past < 60 * 60 * 24 * 90) {
            int value = (int) (TimeUnit.DAYS.convert(past, TimeUnit.SECONDS));
            value = value / 30 ;
            return context.getResources().getQuantityString(R.plurals.months_ago, value, value);
        }
        return context.getString(R.string.long_time_ago);
    }

    /**
     * Splits both colors into their red, green and blue channels and blends each one by index as a
     * percentage. Index 0 gives the first color and 100 gives the second. Color.rgb makes the
     * result fully opaque, so any alpha in the inputs is dropped.
     */
    public static int getColorOfDegradate(int firstColor, int secondColor, int index){
        int firstColorRed = Color.red(firstColor);
        int firstColorGreen = Color.green(firstColor);
        int firstColorBlue = Color.blue(firstColor);

        int secondColorRed = Color.red(secondColor);
        int secondColorGreen = Color.green(secondColor);
        int secondColorBlue = Color.blue(secondColor);

        return Color.rgb(
                getColorOfDegradateCalculation(firstColorRed, secondColorRed, index),
                getColorOfDegradateCalculation(firstColorGreen, secondColorGreen, index),
                getColorOfDegradateCalculation(firstColorBlue, secondColorBlue, index)
        );
    }

    private static int getColorOfDegradateCalculation(int firstColorRed, int secondColorRed, int index) {
        // Each channel is blended from the first color's value toward the second's, with index
        // taken as a percentage from 0 to 100. For channels 200 and 100 at index 25:
        // (200*75 + 100*25) / 100 = 175.
        return (firstColorRed * (100 - index) + secondColorRed * index) / 100;
    }

    /**
     * Builds a placeholder for the list that shows 5 copies of the given item layout.
     */
    public static RecyclerSkeleton getSkeleton(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, int layoutId){
        RecyclerSkeleton recyclerSkeleton = new RecyclerSkeleton(recyclerView, layoutManager);
        recyclerSkeleton.setSkeletonItemsCount(5);
        recyclerSkeleton.setSkeletonResId(layoutId);
        return recyclerSkeleton;
    }

    /**
     * Works only for Uris with an authority, such as content Uris. It copies the stream into a
     * local file and returns that file's path, or null when there is no authority or an
     * IOException is caught.
     */
    public static String getPathFromInputStreamUri(Context context, Uri uriPath) {
        InputStream inputStream = null;
        String filePath = null;

        if (uriPath.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uriPath);

                filePath = createTemporalFileFrom(context, inputStream).getPath();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the input stream whether the copy succeeded or failed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1, and returns null for a null stream.
     * The output stream is closed in the finally block, but read and write errors still propagate
     * to the caller.
     */
    private static File createTemporalFileFrom(Context context, InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8192];

            targetFile = createTemporalFile(context);

            OutputStream outputStream = new FileOutputStream(targetFile);

            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }

    /**
     * The name is fixed in the app's external Movies directory, so every copy overwrites the
     * previous one and concurrent copies share one file.
     */
    private static File createTemporalFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "tempVideo.mp4");
    }

    /**
     * Gives the position of value within start to end, halved, then clamped to 0 through 1. For
     * example, value 75 with start 50 and end 100 gives (25 / 50) / 2 = 0.25. Because of the
     * halving, a value at end gives 0.5, and 1 is reached only a full range past end.
     */
    public static float ratio(float value, float start, float end){
        float ratio = (value - start) / (end - start) / 2;
        if (ratio < 0) ratio = 0;
        if (ratio > 1) ratio = 1;
        return ratio;
    }
}
