/*
 * Builds and drives a GIF picker panel inside a host ViewGroup, with a search field, buttons, a
 * horizontal RecyclerView, a placeholder and a progress bar. GIFs are fetched through an
 * Interactor, which reports back through the ApiCallback methods. Opening with an empty list loads
 * trending GIFs, and submitting text starts a search. Scrolling near the end asks for more
 * trending or search results, depending on whether a search term is set. Results build up in
 * mGifList, which is cleared on each new search and on hide.
 */
package com.mad.giphy;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.giphy.api.ImplInteractor;
import com.mad.giphy.interfaces.ApiCallback;
import com.mad.giphy.interfaces.Callback;
import com.mad.giphy.interfaces.Interactor;
import com.mad.giphy.model.Gif;

import java.util.ArrayList;
import java.util.List;

public class Giphy implements ApiCallback {
    private ViewGroup mRootView;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ImageButton btnSearch;
    private EditText mInputView;
    private GifRecyclerAdapter mAdapter;
    private List<Gif> mGifList;

    private String searchTerm;

    private Callback mCallback;
    private Interactor mInteractor;
    private TextView mPlaceHolder;
    private ProgressBar mProgressBar;
    private boolean isShow;
    private EndlessRecyclerOnScrollListener mScrollListener;

    /**
     * Only reachable through Builder. The root must not be null, because its context is read
     * before init runs.
     */
    private Giphy(ViewGroup view, Callback callback, Interactor interactor) {
        mRootView = view;
        mCallback = callback;
        mInteractor = interactor;
        mContext = view.getContext();
        mGifList = new ArrayList<>();
        init();
    }

    private void init() {
        View childView = View.inflate(mContext, R.layout.view_giphy, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerView = childView.findViewById(R.id.recyclerView);
        childView.findViewById(R.id.clearBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        btnSearch = childView.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchGifs(mInputView.getText().toString());
            }
        });

        mInputView = childView.findViewById(R.id.inputView);
        // Returning false leaves the editor action to the default handling after a search is
        // started.
        mInputView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchGifs(mInputView.getText().toString());
                }
                return false;
            }
        });

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mScrollListener = new EndlessRecyclerOnScrollListener(mContext, linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // An empty term means the list holds trending GIFs, so paging continues them;
                // otherwise it continues the last search.
                if (TextUtils.isEmpty(searchTerm))
                    mInteractor.loadMoreTrendGifs();
                else
                    mInteractor.searchMoreGifsByName(searchTerm);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
        mAdapter = new GifRecyclerAdapter(mRootView.getContext());
        mAdapter.setCallback(mCallback);
        mRecyclerView.setAdapter(mAdapter);

        mPlaceHolder = childView.findViewById(R.id.textView);
        mProgressBar = childView.findViewById(R.id.progressBar);
        // Registers this object so load results arrive in onGifsLoaded or onGifsLoadFailed.
        mInteractor.setApiCallbackListener(this);
        mRootView.setVisibility(View.GONE);
        mRootView.addView(childView);
    }

    public void show() {
        isShow = true;
        mRootView.setVisibility(View.VISIBLE);
        // Trending GIFs are fetched only when the list is empty, which is always so after hide
        // because hide clears the list.
        if (mGifList.size() > 0) {
            mRootView.setVisibility(View.VISIBLE);
        } else
            mInteractor.loadTrendGifs();
        if (mCallback != null) mCallback.onOpen();
        mInputView.requestFocus();
    }

    public void hide() {
        // Clearing here drops the results, the search term and the paging state, so the next show
        // starts again from trending.
        isShow = false;
        clearMemory();
        mRootView.setVisibility(View.GONE);
        if (mCallback != null) mCallback.onClose();
    }

    public boolean isShow() {
        return isShow;
    }

    public void searchGifs(String text) {
        // Empty text is ignored. Clearing first and handing the emptied list to the adapter lets
        // onGifsLoaded treat the reply as a first batch and scroll to the start.
        if (!TextUtils.isEmpty(text)) {
            clearMemory();
            mAdapter.setItemsList(mGifList);
            mProgressBar.setVisibility(View.VISIBLE);
            // Kept so the scroll listener pages through this search rather than trending.
            searchTerm = text;
            mInteractor.searchGifsByName(text);
        }
    }

    @Override
    public void onGifsLoaded(List<Gif> gifs) {
        // Hides the spinner shown by searchGifs, whether or not the batch is empty.
        mProgressBar.setVisibility(View.GONE);
        // The first non-empty batch replaces the adapter list and scrolls to the start. The root is
        // made visible again only while the picker is open. Later batches, and empty first
        // results, are appended instead.
        if (mGifList.size() == 0 && gifs.size() > 0) {
            mGifList.addAll(gifs);
            mAdapter.setItemsList(mGifList);
            mRecyclerView.scrollToPosition(0);
            if (isShow) mRootView.setVisibility(View.VISIBLE);
        } else {
            mGifList.addAll(gifs);
            mAdapter.updateList(gifs);
        }
    }

    @Override
    public void onGifsLoadFailed() {
        // Shows the placeholder text; clearMemory hides it again on the next search or hide.
        mProgressBar.setVisibility(View.GONE);
        mPlaceHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the search term to empty so onLoadMore falls back to trending. Also resets the scroll
     * listener, so paging restarts at page 1 and waits for the next batch.
     */
    public void clearMemory() {
        mGifList.clear();
        searchTerm = "";
        mAdapter.destroy();
        mScrollListener.refresh();
        mPlaceHolder.setVisibility(View.GONE);
    }

    public View currentFocus() {
        return mInputView;
    }


    public static class Builder {
        private RecyclerView mRecyclerView;
        private ViewGroup mRootView;
        private Callback mCallback;
        /**
         * Defaults to ImplInteractor unless setInteractor replaces it.
         */
        private Interactor mInteractor = new ImplInteractor();

        public Builder setRootView(ViewGroup viewGroup) {
            this.mRootView = viewGroup;
            return this;
        }

        public Builder setOnSelectedCalback(Callback callback) {
            mCallback = callback;
            return this;
        }

        public Builder setInteractor(Interactor interactor) {
            mInteractor = interactor;
            return this;
        }

        public Giphy build() {
            return new Giphy(mRootView, mCallback, mInteractor);
        }
    }
}
