/*
 * A one-field text editor screen. The caller passes the starting text, labels and a length limit
 * as arguments, plus a callback that receives the edited text. onViewCreated copies the arguments
 * into the views, caps input at the limit, and keeps the button enabled only while the field is
 * non-empty. The button calls the callback only when the text differs from the starting text, then
 * leaves through the activity's back press. The menu icon checks for changes first and offers a
 * save-or-discard dialog when the text was edited.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvonor.app.R;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;

public class TextEditorFragment extends Fragment {

    /**
     * Kept only on this instance, not in the arguments. If the system rebuilds the fragment, the
     * callback is null and save only closes the screen.
     */
    private OnEdited mOnEdited;
    private Button mBtnNext;
    private TextInputEditText mInput;
    /**
     * Starting text. It stays null only when the arguments have no "text" key, and save and
     * onBackClick compare the field against it.
     */
    private String mCurrentText;

    /**
     * The "text" key is left out when currentText is null. A "size" above 1 labels the button
     * Next; otherwise it reads Save.
     */
    public static TextEditorFragment newInstance(int size, String hint, String subhint, String currentText, String title, int maxLength, OnEdited onEdited) {
        Bundle args = new Bundle();
        if (currentText != null)
            args.putString("text", currentText);
        args.putString("hint", hint);
        args.putString("subhint", subhint);
        args.putString("title", title);
        args.putInt("length", maxLength);
        args.putInt("size", size);

        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setOnEdited(onEdited);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "hint" key is stored, so onViewCreated builds the label from the title. With no "size",
     * the button defaults to Save.
     */
    public static TextEditorFragment newInstance(String currentText, String title, int maxLength, OnEdited onEdited) {
        Bundle args = new Bundle();
        args.putString("text", currentText);
        args.putString("title", title);
        args.putInt("length", maxLength);

        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setOnEdited(onEdited);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.title);
        mInput = view.findViewById(R.id.edit);
        final TextInputLayout inputLayout = view.findViewById(R.id.tiEdit);
        mBtnNext = view.findViewById(R.id.btnNext);
        mBtnNext.setOnClickListener(v -> save());

        // Example: the second overload called with null text still stores the key. getString then
        // returns the "" default, so mCurrentText becomes "" rather than null.
        if (getArguments().containsKey("text")) {
            mCurrentText = getArguments().getString("text", "");
        }
        String titleText = getArguments().getString("title", "");
        final int maxLength = getArguments().getInt("length", 250);

        title.setText(titleText);

        // With an empty starting text the button starts disabled. The watcher added below does not
        // fire for the initial setText, so this check sets the starting state.
        if (mCurrentText == null || mCurrentText.length() == 0) {
            mBtnNext.setEnabled(false);
        }

        // The LengthFilter stops typing past maxLength, and the counter shows progress such as
        // 12/250.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        mInput.setFilters(FilterArray);
        inputLayout.setCounterEnabled(true);
        inputLayout.setCounterMaxLength(maxLength);

        // The presence of the "hint" key picks the labelling. The subhint becomes the field's hint
        // and the hint becomes the floating label; otherwise the label is text_editor_hint
        // formatted with the lowercased title, for example "about" for a title of "About".
        if (getArguments().containsKey("hint")) {
            mInput.setHint(getArguments().getString("subhint"));
            mInput.setText(mCurrentText);
            inputLayout.setHint(getArguments().getString("hint"));
        } else {
            inputLayout.setHint(getString(R.string.text_editor_hint, titleText.toLowerCase()));
            mInput.setText(mCurrentText);
        }

        mInput.requestFocus();
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enablement depends only on the field being non-empty, even when the text equals
                // the starting value. In that case save closes the screen without calling the
                // callback.
                if (editable.length() > 0) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });

        if (getArguments().getInt("size", 1) > 1) {
            mBtnNext.setText(getString(R.string.next));
        } else {
            mBtnNext.setText(getString(R.string.save));
        }

        // Forces the soft keyboard open for the focused field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(mInput.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);

        view.findViewById(R.id.ic_menu).setOnClickListener(v -> onBackClick());
    }

    /**
     * Example: starting "Hi" and input "Hi" closes with no callback; starting "Hi" and input
     * "Hello" sends "Hello". The screen closes in every case.
     */
    private void save() {
        if (mOnEdited != null) {
            if (mCurrentText == null && mInput.getText().toString().length() != 0) {
                mOnEdited.onEdit(mInput.getText().toString());
            }else if (!mCurrentText.equals(mInput.getText().toString())) {
                mOnEdited.onEdit(mInput.getText().toString());
            }
        }
        closeWindow();
    }

    /**
     * Empty input closes at once with no prompt, even if the starting text was not empty. An
     * unchanged, non-empty text also closes without a prompt.
     */
    private void onBackClick() {
        if (mInput.getText().toString().length() == 0) {
            closeWindow();
        }else if (mCurrentText == null && mInput.getText().toString().length() > 0) {
            showDialog();
        } else if (mCurrentText != null  && !mCurrentText.equals(mInput.getText().toString())) {
            showDialog();
        } else {
            closeWindow();
        }
    }

    /**
     * Hides the keyboard before handing off to the activity's back press.
     */
    private void closeWindow() {
        UiUtils.closeKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    public void setOnEdited(OnEdited onEdited) {
        mOnEdited = onEdited;
    }

    public interface OnEdited {
        void onEdit(String text);
    }

    /**
     * Save reruns the comparison and closes the screen. Discard dismisses the dialog and closes
     * without calling the callback.
     */
    private void showDialog() {
        UiUtils.closeKeyboard(getActivity());
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.save_changes))
                .content(getString(R.string.already_data_entered))
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.discard))
                .onPositive((dialog, which) -> save())
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    closeWindow();
                }).show();
    }
}
