// Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs), whose served build is pre-AndroidX.
// Written from the app's call sites: MaterialDialog.Builder with the options the app sets, and the dialog
// members it calls. The dialog is an AndroidX AlertDialog: title, message, icon, up to two buttons, and
// a body that is a custom view, a list (plain or single choice), a text input or a progress bar.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder mBuilder;
    private View mCustomView;
    private EditText mInput;
    private ListView mList;
    private int mSelectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context, 0);
        mBuilder = builder;
        mSelectedIndex = builder.selectedIndex;

        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.iconRes != 0) {
            setIcon(builder.iconRes);
        }
        if (builder.content != null && !builder.progress) {
            setMessage(builder.content);
        }
        if (builder.positiveText != null) {
            // These are AlertDialog buttons, so each click on them also dismisses the dialog. The
            // library dismisses only while its Builder's autoDismiss is set, which is its default.
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> onPositive());
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, w) -> onNegative());
        }
        setCancelable(builder.cancelable);
        if (builder.showListener != null) {
            setOnShowListener(builder.showListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }

        View body = null;
        // Here a custom view takes the body even when items, input or progress are also set, and
        // content still shows as the message. The library's Builder instead throws
        // IllegalStateException when customView is combined with content or with items.
        if (builder.customView != null) {
            mCustomView = builder.customView;
            body = mCustomView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(mCustomView);
                body = scroll;
            }
        } else if (builder.items != null) {
            body = createList();
        } else if (builder.inputCallback != null) {
            body = createInput();
        } else if (builder.progress) {
            body = createProgress();
        }
        if (body != null) {
            setView(body);
        }
    }

    public final Builder getBuilder() {
        return mBuilder;
    }

    @Nullable
    public final View getCustomView() {
        return mCustomView;
    }

    @Nullable
    public final EditText getInputEditText() {
        return mInput;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && mBuilder.positiveColorSet) {
            positive.setTextColor(mBuilder.positiveColor);
        }
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null && mBuilder.negativeColorSet) {
            negative.setTextColor(mBuilder.negativeColor);
        }
        if (mBuilder.titleGravity != GravityEnum.START) {
            View title = findViewById(androidx.appcompat.R.id.alertTitle);
            if (title instanceof TextView) {
                ((TextView) title).setGravity(mBuilder.titleGravity.getGravityInt() | Gravity.CENTER_VERTICAL);
            }
        }
        updateInputState();
    }

    private void onPositive() {
        if (mBuilder.onPositiveCallback != null) {
            mBuilder.onPositiveCallback.onClick(this, DialogAction.POSITIVE);
        }
        if (mInput != null && mBuilder.inputCallback != null) {
            mBuilder.inputCallback.onInput(this, mInput.getText());
        }
        if (mList != null && mBuilder.listCallbackSingleChoice != null) {
            CharSequence text = mSelectedIndex >= 0 && mSelectedIndex < mBuilder.items.size()
                    ? mBuilder.items.get(mSelectedIndex) : null;
            View itemView = mSelectedIndex >= 0
                    ? mList.getChildAt(mSelectedIndex - mList.getFirstVisiblePosition()) : null;
            mBuilder.listCallbackSingleChoice.onSelection(this, itemView, mSelectedIndex, text);
        }
    }

    private void onNegative() {
        if (mBuilder.onNegativeCallback != null) {
            mBuilder.onNegativeCallback.onClick(this, DialogAction.NEGATIVE);
        }
    }

    private View createList() {
        Context context = mBuilder.context;
        mList = new ListView(context);
        boolean singleChoice = mBuilder.listCallbackSingleChoice != null;
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context,
                singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                mBuilder.items);
        mList.setAdapter(adapter);
        if (singleChoice) {
            mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (mSelectedIndex >= 0 && mSelectedIndex < mBuilder.items.size()) {
                mList.setItemChecked(mSelectedIndex, true);
            }
            mList.setOnItemClickListener((parent, view, position, id) -> mSelectedIndex = position);
        } else {
            mList.setOnItemClickListener((parent, view, position, id) -> {
                if (mBuilder.listCallback != null) {
                    mBuilder.listCallback.onSelection(this, view, position, mBuilder.items.get(position));
                }
                dismiss();
            });
        }
        return mList;
    }

    private View createInput() {
        Context context = mBuilder.context;
        mInput = new EditText(context);
        if (mBuilder.inputType != -1) {
            mInput.setInputType(mBuilder.inputType);
        }
        if (mBuilder.inputHint != null) {
            mInput.setHint(mBuilder.inputHint);
        }
        if (mBuilder.inputPrefill != null) {
            mInput.setText(mBuilder.inputPrefill);
            mInput.setSelection(mInput.getText().length());
        }
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateInputState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return padded(mInput);
    }

    /** With empty input not allowed, the positive button is enabled only while the field holds text. */
    private void updateInputState() {
        if (mInput == null || mBuilder.inputAllowEmpty) {
            return;
        }
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(mInput.getText().toString().trim().length() > 0);
        }
    }

    private View createProgress() {
        Context context = mBuilder.context;
        LinearLayout layout = new LinearLayout(context);
        ProgressBar bar;
        if (mBuilder.progressHorizontal || !mBuilder.progressIndeterminate) {
            layout.setOrientation(LinearLayout.VERTICAL);
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(mBuilder.progressIndeterminate);
            if (!mBuilder.progressIndeterminate) {
                bar.setMax(mBuilder.progressMax);
            }
            if (mBuilder.content != null) {
                layout.addView(contentView(context));
            }
            layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            layout.addView(bar);
            if (mBuilder.content != null) {
                TextView text = contentView(context);
                text.setPadding(dp(16), 0, 0, 0);
                layout.addView(text);
            }
        }
        return padded(layout);
    }

    private TextView contentView(Context context) {
        TextView text = new TextView(context);
        text.setText(mBuilder.content);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return text;
    }

    private View padded(View child) {
        LinearLayout frame = new LinearLayout(mBuilder.context);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setPadding(dp(24), dp(16), dp(24), dp(8));
        frame.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private int dp(int value) {
        return Math.round(value * mBuilder.context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected GravityEnum titleGravity = GravityEnum.START;
        protected CharSequence content;
        protected int iconRes;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColor;
        protected boolean positiveColorSet;
        protected int negativeColor;
        protected boolean negativeColorSet;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected View customView;
        protected boolean wrapInScrollView;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnShowListener showListener;
        protected List<CharSequence> items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected int selectedIndex = -1;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty = true;
        protected InputCallback inputCallback;
        protected int inputType = -1;
        protected boolean progress;
        protected boolean progressIndeterminate;
        protected int progressMax;
        protected boolean progressHorizontal;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder titleGravity(@NonNull GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            this.positiveColorSet = true;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            this.negativeColorSet = true;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder dismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder showListener(@NonNull DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder items(@NonNull Collection<?> collection) {
            List<CharSequence> list = new ArrayList<>(collection.size());
            for (Object item : collection) {
                list.add(item.toString());
            }
            this.items = list;
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill, boolean allowEmptyInput,
                             @NonNull InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill,
                             @NonNull InputCallback callback) {
            return input(hint, prefill, true, callback);
        }

        public Builder input(int hintRes, int prefillRes, boolean allowEmptyInput, @NonNull InputCallback callback) {
            return input(hintRes == 0 ? null : context.getText(hintRes),
                    prefillRes == 0 ? null : context.getText(prefillRes), allowEmptyInput, callback);
        }

        public Builder input(int hintRes, int prefillRes, @NonNull InputCallback callback) {
            return input(hintRes, prefillRes, true, callback);
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.progressHorizontal = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
