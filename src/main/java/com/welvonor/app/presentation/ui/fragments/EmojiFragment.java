/*
 * Shows a grid of emoji that fills the screen width. The listener and the recent-emoji manager
 * must be set through the two setters before the view is created, because onViewCreated reads them
 * once to build the adapter. Header rows (view type 0) stretch across the whole row.
 */
package com.welvonor.app.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.app.R;
import com.welvonor.app.presentation.ui.adapters.recycle.EmojiAdapter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.mad.emojikeyboard.keyboard.OnEmojiClickListener;
import com.mad.emojikeyboard.keyboard.RecentEmojiManager;

public class EmojiFragment extends Fragment {
    private OnEmojiClickListener mOnEmojiClickListener;

    private RecentEmojiManager recentEmojiManager;

    public EmojiFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object is kept across configuration changes, so the listener and manager
        // set through the setters are not lost when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoji, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // Worked example on a screen 1080 px wide at density 3: (1080 − 48) / 168 = 6 columns,
        // because integer division drops the remainder.
        int spanCount = (UiUtils.getWidthPixels(getContext()) - UiUtils.pxFromDp(getContext(), 16)) / UiUtils.pxFromDp(getContext(), 56);

        final EmojiAdapter emojiAdapter = new EmojiAdapter(getContext(), spanCount, recentEmojiManager);
        emojiAdapter.setOnEmojiClickListener(mOnEmojiClickListener);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The anonymous class reads the final locals emojiAdapter and gridLayoutManager,
                // so both must be declared before it.
                return emojiAdapter.getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(emojiAdapter);
    }

    /**
     * Only affects adapters built after this call, since the value is copied into the adapter in
     * onViewCreated.
     */
    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        mOnEmojiClickListener = onEmojiClickListener;
    }

    public void setRecentEmojiManager(RecentEmojiManager recentEmojiManager) {
        this.recentEmojiManager = recentEmojiManager;
    }
}
