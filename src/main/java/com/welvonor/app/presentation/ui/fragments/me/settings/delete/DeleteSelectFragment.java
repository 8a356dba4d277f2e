/*
 * Shows one checkbox per question passed in through the arguments and keeps the ids of the checked
 * ones. When the user continues, it hands those ids on as a single string to the next screen.
 * newInstance stores both the question list and the whole response; onViewCreated reads the list
 * back to build the boxes, and next reads the response back to forward it. Each box's listener
 * keeps mSelected in step with the screen and toggles the accept button.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse;
import com.welvonor.app.presentation.ui.routing.MainRouter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.viper.Interactor;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public class DeleteSelectFragment extends BaseFragment {

    /**
     * Back-stack tag that next passes to MainRouter when it stacks the comment screen.
     */
    public static final String TAG_DELETE_FRAGMENTS = "TAG_DELETE_FRAGMENTS";

    private final String PAGE_VIEW = "pageview_deleteSelectReasons";
    private final String CLICK_CONTINUE = "click_deleteSelectReasons_continue";

    /**
     * Ids of the checked questions. The TreeSet keeps them in ascending order and ignores a
     * repeated add, so the string built from it is sorted whatever order the boxes were ticked in.
     */
    private Set<Integer> mSelected = new TreeSet<>();

    public static DeleteSelectFragment newInstance(DeleteResponse deleteResponse) {
        Bundle args = new Bundle();
        // The raw ArrayList cast relies on getQuestions returning an ArrayList; onViewCreated
        // reads this list back under the same key.
        args.putParcelableArrayList("questions", (ArrayList) deleteResponse.getQuestions());
        // The full response is kept too, because next forwards it to DeleteCommentFragment.
        args.putParcelable("response", deleteResponse);
        DeleteSelectFragment fragment = new DeleteSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_select, container, false);

        // The host must be an AppCompatActivity, since this toolbar becomes its support action bar
        // with the up arrow shown.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Up-arrow taps take the same path as the system back key.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logs the page view; the result goes to the shared default callback.
        getMTrackService().trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback);

        LinearLayout checkGroup = view.findViewById(R.id.checkGroup);
        Button accept = view.findViewById(R.id.accept);
        accept.setOnClickListener(v -> next());

        // One checkbox per question, added in argument order.
        for (DeleteResponse.Questions question : getArguments().<DeleteResponse.Questions>getParcelableArrayList("questions")) {
            checkGroup.addView(generateView(question, accept));
        }
    }

    private AppCompatCheckBox generateView(DeleteResponse.Questions question, View btnSend) {
        AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(getContext());

        appCompatCheckBox.setText(question.getText());
        // The question id doubles as the view id, which the listener reads back into mSelected.
        appCompatCheckBox.setId(question.getId());
        // 56 dp is converted to pixels for the current screen density.
        appCompatCheckBox.setMinHeight(UiUtils.pxFromDp(getContext(), 56));
        appCompatCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        appCompatCheckBox.setTextColor(Color.BLACK);
        appCompatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelected.add(buttonView.getId());
            } else {
                mSelected.remove(buttonView.getId());
            }
            // The button turns on with the first checked box and off again when the last one is
            // cleared.
            btnSend.setEnabled(mSelected.size() > 0);
        });
        return appCompatCheckBox;
    }

    private void next() {
        getMTrackService().trackEvent(CLICK_CONTINUE).enqueue(Interactor.mDefaultCallback);

        // The host activity must implement MainRouter, or this cast throws.
        MainRouter navigator = (MainRouter) getActivity();
        navigator.stackFragment(TAG_DELETE_FRAGMENTS,
                DeleteCommentFragment.newInstance(commaFromArray(), (DeleteResponse) getArguments().getParcelable("response")));
    }

    /**
     * Puts a comma after every id, so ticking 7 then 3 gives "3,7,".
     */
    private String commaFromArray() {
        StringBuilder result = new StringBuilder();
        for (Integer value : mSelected) {
            result.append(value).append(",");
        }
        return result.toString();
    }
}
