/*
 * Shows a quote passed in through the arguments and offers three ways out of the account deletion
 * flow. Chance logs a click, switches to the FINDER tab and clears the TAG_DELETE_FRAGMENTS stack
 * group. Deactivate asks the server to deactivate the account and, only on success, opens
 * DeactivateAccountFragment and logs the click. Proceed opens a yes/no dialog, adding a masked
 * password field for e-mail logins, and on yes sends the delete request, whose success posts a
 * logout event. Network callbacks check isAdded before they use the activity or show a toast,
 * because a reply can arrive after the fragment has left its activity.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.events.SettingsEvents;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestModelListener;
import com.welvonor.app.presentation.AppDelegate;
import com.welvonor.app.presentation.ui.activities.main.TabControl;
import com.welvonor.app.presentation.ui.routing.MainRouter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.viper.Interactor;

import okhttp3.ResponseBody;

public class DeleteQuoteFragment extends BaseFragment {

    /**
     * Assigned in onViewCreated, so it is null until the view exists.
     */
    private TextView mQuote;

    /**
     * Both values go into the arguments, which the view callbacks read back later; a null quote is
     * allowed and handled in onViewCreated.
     */
    public static DeleteQuoteFragment newInstance(int type, String quote) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("quote", quote);

        DeleteQuoteFragment fragment = new DeleteQuoteFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getArguments().getInt("type");
        final View root = inflater.inflate(R.layout.fragment_quots_1, container, false);

        // This is logged in onCreateView, so it repeats whenever a new view is created for the
        // same fragment instance.
        getMTrackService().trackEvent("pageview_show_deleteQuoteHearts").enqueue(Interactor.mDefaultCallback);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(view1 -> getActivity().onBackPressed());

        mQuote = view.findViewById(R.id.txt);
        final String text = getArguments().getString("quote");

        // A missing quote sets empty text, so the layout's own text in that view is always
        // replaced.
        if (text != null) {
            mQuote.setText(text);
        } else {
            mQuote.setText("");
        }

        view.findViewById(R.id.btnChance).setOnClickListener(view1 -> onChanceClick());
        view.findViewById(R.id.btnDeactive).setOnClickListener(view1 -> onDeactivateClick());
        view.findViewById(R.id.btnProc).setOnClickListener(view1 -> onProceedClick());
    }

    /**
     * The TAG_DELETE_FRAGMENTS name is the one DeletePromoFragment stacks under, so clearing it
     * removes the screens stacked with that name after the tab switch.
     */
    private void onChanceClick() {
        getMTrackService().trackEvent("click_deleteQuote_chance").enqueue(Interactor.mDefaultCallback);
        ((MainRouter) getActivity()).selectTab(TabControl.FINDER, "pageview_quote");
        ((MainRouter) getActivity()).clearStackByName("TAG_DELETE_FRAGMENTS");
    }

    /**
     * Unlike the other buttons, this one logs its click only after the server reports success, so
     * a failed deactivation shows an error toast and sends no tracking event.
     */
    private void onDeactivateClick() {

         getMApiService().deactivateAccount()
                 .enqueue(MiddlewareResponse.getResponseListener(new RequestModelListener<ResponseBody>() {
                     @Override
                     public void onSuccess(ResponseBody response) {
                         // This guard covers a reply that arrives after detach, when getActivity
                         // would be null and the MainRouter cast call would fail.
                         if (isAdded()) {
                             ((MainRouter) getActivity()).stackFragment(DeactivateAccountFragment.Companion.newInstance());
                             getMTrackService().trackEvent("click_deleteQuote_deactivate").enqueue(Interactor.mDefaultCallback);
                         }
                     }

                     @Override
                     public void onFailure(ErrorResponse error) {
                         if (isAdded()) {
                             UiUtils.showErrorToast(getContext(), error);
                         }
                     }
                 }));


    }

    private void onProceedClick() {

        // The positive handler is attached before the password input is configured further down;
        // this works because it runs only after show, by which point any input field already
        // exists.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.delete_account)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.md_grey500))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.colorAccent))
                .onPositive((d, which) -> {
                    // Stays null when the dialog has no input field, which is the case for any
                    // login type other than sign_in and sign_up, so deleteAccount then receives
                    // null.
                    String password = null;
                    if (d.getInputEditText() != null) {
                        password = d.getInputEditText().getText().toString();
                    }

                    getMApiService().deleteAccount(password)
                            .enqueue(MiddlewareResponse.getResponseListener(new RequestModelListener<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody response) {
                                    // Logout is triggered through the app-wide bus event, even when
                                    // the user has left this screen. Tracking follows only while the
                                    // fragment is still attached.
                                    AppDelegate.Companion.getBus().post(new SettingsEvents.LogOutEvent());
                                    if (isAdded()) {
                                        getMTrackService().trackEvent("click_deleteQuote_delete").enqueue(Interactor.mDefaultCallback);
                                    }
                                }

                                @Override
                                public void onFailure(ErrorResponse error) {
                                    // On failure the user stays on this screen with an error
                                    // toast, and no logout event is posted.
                                    if (isAdded()) {
                                        UiUtils.showErrorToast(getMContext(), error);
                                    }
                                }
                            }));
                });

        // Accounts with e-mail login must confirm deletion with their password
        String loginType = getMDatabaseHelper().getAuth().getLoginType();
        // Putting the literal first means a null login type just adds no password field, but
        // getAuth() itself must return non-null here.
        if ("sign_in".equals(loginType) || "sign_up".equals(loginType)) {
            // Hides the typed characters as a password.
            dialog.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Uses the hint from resources with no prefill and disallows empty input; the callback
            // is empty because the text is read in the positive handler instead.
            dialog.input(R.string.login_email_hint_pass, 0, false, (dialog1, input) -> {
            });
        }
        // Nothing further happens until the user picks yes or no in the dialog.
        dialog.build().show();

    }
}
