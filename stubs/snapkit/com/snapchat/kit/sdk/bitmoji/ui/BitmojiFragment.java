package com.snapchat.kit.sdk.bitmoji.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Bitmoji Kit's picker. No Snapchat account is connected, so it has no Bitmoji to
 * offer: it lays out as an empty area and never calls OnBitmojiSelectedListener.
 */
public class BitmojiFragment extends Fragment {
    public BitmojiFragment() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static class Builder {

        Builder() {
        }

        /**
         * The empty picker has no search bar; the setting changes nothing.
         */
        public Builder withShowSearchBar(boolean showSearchBar) {
            return this;
        }

        /**
         * The empty picker has no search pills; the setting changes nothing.
         */
        public Builder withShowSearchPills(boolean showSearchPills) {
            return this;
        }

        public BitmojiFragment build() {
            return new BitmojiFragment();
        }
    }
}
