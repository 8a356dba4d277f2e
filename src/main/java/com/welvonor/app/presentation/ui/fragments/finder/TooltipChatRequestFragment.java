/*
 * Shows a chat-request tooltip whose text depends on a flag read from the injected FunnelResponse,
 * and closes itself on any tap. A static factory stores the caller's listener. onViewCreated makes
 * a tap on the root close the tooltip, and a tap on the image notify the listener and then close.
 * Every close goes through onCloseClick, which writes to preferences and then asks the host
 * activity to go back.
 */
package com.welvonor.app.presentation.ui.fragments.finder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;

import javax.inject.Inject;

public class TooltipChatRequestFragment extends BaseFragment {
    /**
     * Set only through newInstance; when it is null the image gets no click handler of its own.
     */
    private TooltipChatRequestFragmentListener mTooltipChatRequestFragmentListener;

    @Inject
    FunnelResponse funnelResponse;

    public interface TooltipChatRequestFragmentListener {
        void onChatRequestBtnClick();
    }

    public static TooltipChatRequestFragment newInstance(TooltipChatRequestFragmentListener tooltipChatRequestFragmentListener) {

        TooltipChatRequestFragment tooltipChatRequestFragment = new TooltipChatRequestFragment();
        tooltipChatRequestFragment.mTooltipChatRequestFragmentListener = tooltipChatRequestFragmentListener;
        return tooltipChatRequestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_chat_request_tooltip, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        TextView contentText = root.findViewById(R.id.tvContent);
        ImageView imageView = root.findViewById(R.id.imageView49);

        root.setOnClickListener(v -> onCloseClick());
        // Both checks matter: the layout may lack that view id, and a fragment may have been built
        // without a listener.
        if (imageView != null && mTooltipChatRequestFragmentListener != null) {
            // The listener is called before onCloseClick, so the callback runs ahead of the back
            // press that dismisses the tooltip.
            imageView.setOnClickListener(v -> {
                mTooltipChatRequestFragmentListener.onChatRequestBtnClick();
                onCloseClick();
            });
        }

        // Needs funnelResponse to have been injected before the view is created; true selects the
        // split wording, false the plain wording.
        if (funnelResponse.getRealFinder()) {
            contentText.setText(R.string.finder_chat_request_tooltip_text_use_split);
        } else {
            contentText.setText(R.string.finder_chat_request_tooltip_text_use);
        }

    }

    @Override
    public boolean onCloseClick() {
        // The preference write comes before onBackPressed, so it happens even if the back press
        // removes this fragment straight away.
        getMPreferencesHelper().setChatRequestTooltip();
        getActivity().onBackPressed();
        return super.onCloseClick();
    }
}
