/*
 * Collects an optional free-text comment during account deletion, then reports the chosen reasons
 * to the server and either asks for final confirmation or moves to the next deletion screen.
 * newInstance packs a reasons string and a DeleteResponse into the arguments, and onCreateView
 * reads them back and wires the toolbar. onViewCreated wires the send and skip buttons, and both
 * lead into skip(). skip() shows a blocking progress dialog and calls postPreRemove. On success it
 * branches on the stored response: null or typeQuote 1 opens a yes/no dialog that calls
 * deleteAccount, 3 stacks DeleteLastFragment, and any other value stacks DeleteQuoteFragment.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.events.SettingsEvents;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestModelListener;
import com.welvonor.app.presentation.AppDelegate;
import com.welvonor.app.presentation.ui.routing.MainRouter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.viper.Interactor;

import okhttp3.ResponseBody;

public class DeleteCommentFragment extends BaseFragment {

    /**
     * Event names sent to TrackService: the page view is sent once in onViewCreated, and the two
     * click events are sent from the send and skip handlers.
     */
    private final String PAGE_VIEW = "pageview_deleteComment";
    private final String CLICK_SEND = "click_deleteComment_send";
    private final String CLICK_SKIP = "click_deleteComment_skip";

    /**
     * Starts empty and is overwritten from the "reason" argument in onCreateView. onViewCreated
     * calls contains on it, so the argument must be present, as newInstance ensures.
     */
    public String reasons = "";
    /**
     * Can be null. skip() treats null the same as typeQuote 1, while the other branch relies on it
     * being non-null.
     */
    private DeleteResponse mDeleteResponse;
    private EditText mInput;

    /**
     * The only place that writes the "reason" and "response" argument keys, which onCreateView and
     * skip() read back by the same names.
     */
    public static DeleteCommentFragment newInstance(String reasons, DeleteResponse mDeleteResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reasons);
        bundle.putParcelable("response", mDeleteResponse);
        DeleteCommentFragment deleteCommentFragment = new DeleteCommentFragment();
        deleteCommentFragment.setArguments(bundle);
        return deleteCommentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_comment, container, false);

        // The cast requires the host to be an AppCompatActivity. setSupportActionBar must come
        // before getSupportActionBar below, or that call has no action bar to return.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        reasons = getArguments().getString("reason");
        mDeleteResponse = getArguments().getParcelable("response");

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow follows the same path as a close: hide the keyboard, then go
        // back.
        toolbar.setNavigationOnClickListener(v -> onCloseClick());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInput = (EditText) view.findViewById(R.id.input);
        TextView mBtnNext = (TextView) view.findViewById(R.id.btnSend);
        mBtnNext.setOnClickListener((v) -> nextBtn());
        TextView skipView = view.findViewById(R.id.skip);
        skipView.setOnClickListener(v -> skipBtn());

        // Sent with the shared default callback, so the tracking result never affects the screen.
        getMTrackService().trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback);

        // When the reasons string contains the substring "7", the skip button is hidden. The only
        // way forward is then a comment of at least 10 characters.
        if (reasons.contains("7")) skipView.setVisibility(View.GONE);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit from the trimmed text. For example, "  abc  " trims to
                // 3 characters and disables the button, while 10 or more enables it. The state
                // before the first edit comes from the layout.
                mBtnNext.setEnabled(mInput.getText().toString().trim().length() >= 10);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public boolean onCloseClick() {
        UiUtils.closeKeyboard(getActivity());
        getActivity().onBackPressed();
        return true;
    }

    /**
     * The click is tracked before validation, so rejected taps are counted too.
     */
    private void nextBtn() {
        getMTrackService().trackEvent(CLICK_SEND).enqueue(Interactor.mDefaultCallback);
        // Repeats the watcher's 10-character threshold. On failure it shows a toast and returns
        // without calling skip().
        if (mInput.getText().toString().trim().length() < 10) {
            Toast.makeText(getContext(), R.string.min_10_symb, Toast.LENGTH_SHORT).show();
            return;
        }
        skip();
    }

    /**
     * Does no validation, but skip() still sends the comment as feedback if the field happens to
     * hold 10 or more trimmed characters.
     */
    private void skipBtn() {
        getMTrackService().trackEvent(CLICK_SKIP).enqueue(Interactor.mDefaultCallback);
        skip();
    }

    public void skip() {
        UiUtils.closeKeyboard(getActivity());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        // An indeterminate progress dialog that the user cannot cancel. It is dismissed only
        // inside the postPreRemove callbacks, and only while the fragment is still added.
        builder.progress(true, 0);
        builder.cancelable(false);
        MaterialDialog loading = builder.show();

        // Sent as feedback type 2 with the default callback, so its outcome never blocks the
        // deletion flow. Text shorter than 10 characters is not sent at all.
        if (mInput.getText().toString().trim().length() >= 10) {
            getMApiService().feedback(2, mInput.getText().toString().trim()).enqueue(Interactor.mDefaultCallback);
        }

        // Both branches make the same postPreRemove call with the "reason" argument. They differ
        // only in what happens on success.
        if (mDeleteResponse == null || mDeleteResponse.getTypeQuote() == 1) {
            getMApiService().postPreRemove(getArguments().getString("reason"))
                    .enqueue(MiddlewareResponse.getResponseListener(new RequestModelListener<DeleteResponse>() {
                        @Override
                        public void onSuccess(DeleteResponse response) {
                            // Each UI callback checks isAdded first, because getContext and
                            // getActivity are not usable once the fragment has been detached.
                            if (DeleteCommentFragment.this.isAdded()) {
                                loading.dismiss();

                                // The "yes" button gets the grey color and "no" gets the accent
                                // color.
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                                        .title(R.string.delete_account)
                                        .negativeText(R.string.no)
                                        .positiveText(R.string.yes)
                                        .positiveColor(ContextCompat.getColor(getContext(), R.color.md_grey500))
                                        .negativeColor(ContextCompat.getColor(getContext(), R.color.colorAccent))
                                        .onPositive((dialog, which) -> {
                                            // Stays null when the dialog has no input field, which
                                            // happens for any login type other than "sign_in" or
                                            // "sign_up". That null is then passed to
                                            // deleteAccount.
                                            String password = null;
                                            if (dialog.getInputEditText() != null){
                                                password = dialog.getInputEditText().getText().toString();
                                            }
                                            getMApiService().deleteAccount(password).
                                                    enqueue(MiddlewareResponse.getResponseListener(new RequestModelListener<ResponseBody>() {
                                                        @Override
                                                        public void onSuccess(ResponseBody data) {
                                                            // Logout is triggered once the server confirms deletion,
                                                            // even when the user has left this screen.
                                                            AppDelegate.Companion.getBus().post(new SettingsEvents.LogOutEvent());
                                                        }

                                                        @Override
                                                        public void onFailure(ErrorResponse errorResponse) {
                                                            if (DeleteCommentFragment.this.isAdded()) {
                                                                UiUtils.showErrorToast(getMContext(), errorResponse);
                                                            }
                                                        }
                                                    }));
                                        });

                                // The login type stored in the local auth record decides whether
                                // the confirm dialog also asks for a password.
                                String loginType = getMDatabaseHelper().getAuth().getLoginType();
                                if ("sign_in".equals(loginType) || "sign_up".equals(loginType)) {
                                    builder.inputType(129);
                                    // The input callback is empty because the text is read from
                                    // the dialog's input field in onPositive instead.
                                    builder.input(R.string.login_email_hint_pass, 0, false, (dialog, input) -> {
                                    });
                                }

                                builder.build()
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(ErrorResponse errorResponse) {
                            // The fragment stays on this screen with the comment intact, so the
                            // user can try again.
                            if (DeleteCommentFragment.this.isAdded()) {
                                loading.dismiss();
                                UiUtils.showErrorToast(getMContext(), errorResponse);
                            }
                        }
                    }));
        } else {
            // The response of this call is not used. Routing depends on the mDeleteResponse passed
            // to newInstance, and both targets are stacked under the tag "TAG_DELETE_FRAGMENTS" on
            // an activity that must be a MainRouter.
            getMApiService().postPreRemove(getArguments().getString("reason"))
                    .enqueue(MiddlewareResponse.getResponseListener(new RequestModelListener<DeleteResponse>() {
                        @Override
                        public void onSuccess(DeleteResponse response) {
                            if (DeleteCommentFragment.this.isAdded()) {
                                loading.dismiss();

                                // A typeQuote of 3 ends on DeleteLastFragment. Any other value
                                // except 1 opens DeleteQuoteFragment with that type and the stored
                                // quote.
                                if (mDeleteResponse.getTypeQuote() == 3) {
                                    ((MainRouter) getActivity()).stackFragment("TAG_DELETE_FRAGMENTS", DeleteLastFragment.Companion.newInstance());
                                } else {
                                    ((MainRouter) getActivity()).stackFragment("TAG_DELETE_FRAGMENTS", DeleteQuoteFragment.newInstance(mDeleteResponse.getTypeQuote(), mDeleteResponse.getQuote()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(ErrorResponse errorResponse) {
                            // Same failure handling as the other branch: dismiss the loading
                            // dialog and show the server error.
                            if (DeleteCommentFragment.this.isAdded()) {
                                loading.dismiss();
                                UiUtils.showErrorToast(getMContext(), errorResponse);
                            }
                        }
                    }));
        }
    }
}
