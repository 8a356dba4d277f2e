/*
 * Shows a full-screen dialog with a transparent background that lists deleted photos in a
 * three-column grid. getInstance packs the photo list into the fragment arguments under the
 * "images" key. onCreateView inflates the layout and fades it in. onViewCreated reads the list
 * back and binds it to the grid through PhotoDeletedRecyclerAdapter, using Glide for images.
 * Pressing accept sends an acknowledgement request and closes the dialog.
 */
package com.welvonor.app.presentation.ui.dialogs.deletedphotos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.user.Image;
import com.welvonor.app.presentation.ui.adapters.recycle.PhotoDeletedRecyclerAdapter;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment;
import com.welvonor.app.viper.Interactor;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class PhotoDeleteDialogFragment extends BaseDialogFragment {

    /**
     * Keeps the list in the arguments Bundle rather than a field, because fragment arguments are
     * restored when the fragment is recreated. The "images" key must match the one read in
     * onViewCreated.
     */
    public static PhotoDeleteDialogFragment getInstance(ArrayList<Image> images) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("images", images);
        PhotoDeleteDialogFragment fragment = new PhotoDeleteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a no-action-bar AppCompat theme with STYLE_NORMAL, so the dialog does not show a
        // title bar.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.dialog_photo_deleted, container, false);
        // Fades the root view from fully transparent to opaque over 300 ms each time the view is
        // created.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        alphaAnimation.setDuration(300);
        view.startAnimation(alphaAnimation);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView photosView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.accept).setOnClickListener(v -> {
            // The request is enqueued asynchronously and the dialog is dismissed at once, without
            // waiting for the response. The result goes to the shared default callback.
            mApiService.photosDeletedAccept().enqueue(Interactor.mDefaultCallback);
            PhotoDeleteDialogFragment.this.dismiss();
        });
        photosView.setLayoutManager(new GridLayoutManager(getContext(),3));
        ArrayList<Image> images =getArguments().getParcelableArrayList("images");
        photosView.setAdapter(new PhotoDeletedRecyclerAdapter(Glide.with(this),images));
    }
}
