package com.snapchat.kit.sdk.bitmoji.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Bitmoji Kit's icon of the user's Bitmoji. With no account connected there is no
 * Bitmoji, so the icon is an empty ImageView; clicks go to the container the app listens on.
 */
public class BitmojiIconFragment extends Fragment {

    public BitmojiIconFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView icon = new ImageView(inflater.getContext());
        icon.setClickable(false);
        return icon;
    }
}
