/*
 * Shows a grid of the signed-in Facebook user's uploaded photos and lets the user pick one or
 * several of them. downloadItems first makes sure there is a token with the user_photos
 * permission, logging in if needed, and then requests the first page from the Graph API.
 * onNextPage fetches later pages with the after cursor kept in nextPage. Both responses are parsed
 * with Gson into Image objects, which go into the shared images list and the inner adapter. The
 * adapter reports checkbox changes to onItemChecked and onItemUnchecked, which keep checkedItems
 * up to date and, in single mode, lock further choices and pass the pick on at once.
 */
package com.welvonor.app.presentation.ui.fragments.photo.social.facebook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.welvonor.app.R;
import com.welvonor.app.auth.helper.FacebookAuthHelper;
import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.data.model.facebook.photo.Image;
import com.welvonor.app.data.model.facebook.photo.Page;
import com.welvonor.app.presentation.ui.adapters.recycle.PhotoPickerAdapter;
import com.welvonor.app.presentation.ui.fragments.photo.social.BasePhotoPikerFragment;
import com.welvonor.app.presentation.ui.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookPhotoPickerFragment extends BasePhotoPikerFragment<Image> {

    /**
     * Log tag used when a later page fails to parse.
     */
    private final static String TAG = "FacebookPhotoPickerFragment";

    /**
     * Container that receives the empty-state layout when the first load returns no usable data.
     */
    private ViewGroup mFrameView;
    private FacebookPhotoPickerAdapter adapter;
    /**
     * Set only when a login has to start; onActivityResult forwards results to it only while it is
     * non-null.
     */
    private FacebookAuthHelper authHelper;
    /**
     * Paging block from the latest response. onNextPage reads its cursor's next value as the after
     * parameter, and a null value ends paging.
     */
    protected Page nextPage;
    /**
     * Every photo loaded so far, across all pages. The first load hands this same list to
     * adapter.setItems, and later pages are appended to it.
     */
    protected List<Image> images;

    public static FacebookPhotoPickerFragment newInstance(Bundle args) {
        FacebookPhotoPickerFragment fragment = new FacebookPhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the flag under "single_mode", the key isSingleMode reads back.
     */
    public static FacebookPhotoPickerFragment newInstance(boolean singleMode) {
        Bundle args = new Bundle();
        args.putBoolean("single_mode", singleMode);
        FacebookPhotoPickerFragment fragment = new FacebookPhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFrameView = view.findViewById(R.id.frameView);
        toolbarTitle.setText(getString(R.string.facebook_photo_upload_toolbar_title));
        // The response handlers add to this list without a null check, so it has to exist before
        // any request returns.
        images = new ArrayList<>();
    }

    @Override
    protected void downloadItems() {

        // A missing token, or one without "user_photos", starts a login first. On a success that
        // grants it this method runs again, so the request below only goes out once both
        // conditions hold. Cancel, error or a success without it leaves the screen.
        if (AccessToken.getCurrentAccessToken() == null || !AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos")) {
            // Kept in a field so that onActivityResult can pass the login screen's result back to
            // the helper, which then fires the callback below.
            authHelper = new FacebookAuthHelper();
            authHelper.loginByFacebook(this, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos")) {
                        downloadItems();
                    } else {
                        onMenuBackClick();
                    }
                }

                @Override
                public void onCancel() {
                    onMenuBackClick();
                }

                @Override
                public void onError(FacebookException e) {
                    onMenuBackClick();
                }
            });
            return;
        }

        Bundle parameters = new Bundle();
        // These fields are the JSON keys that Gson maps onto Image. The same set is requested
        // again for each later page.
        parameters.putString("fields", "id,images,link,icon");
        // Asks for the photos the current user uploaded, using the user id taken from the token
        // checked above.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                AccessToken.getCurrentAccessToken().getUserId() + "/photos/uploaded",
                parameters,
                HttpMethod.GET,
                response -> {
                    // The response arrives asynchronously and may come after the fragment is
                    // detached, when getContext and the views are no longer usable, so it is then
                    // ignored.
                    if (isAdded()) {
                        if (response == null || response.getJSONObject() == null || !response.getJSONObject().has("data")) {
                            @SuppressLint("InflateParams") View layout = View.inflate(getContext(), R.layout.view_empty_facebook_photos, null);
                            ((ImageView) layout.findViewById(R.id.logo)).setImageResource(R.drawable.ic_empt_photo_facebook);
                            mFrameView.addView(layout);

                            return;
                        }
                        try {
                            // Each element is turned back into a JSON string and parsed by Gson on
                            // its own. A JSONException stops the loop, and the catch only logs it.
                            JSONArray data = response.getJSONObject().getJSONArray("data");
                            JSONObject jso;
                            for (int i = 0; i < data.length(); i++) {
                                jso = data.getJSONObject(i);
                                images.add(new Gson().fromJson(jso.toString(), Image.class));
                            }
                            adapter.setItems(images);
                            // With no paging block, nextPage keeps its previous value, which is
                            // null on a fresh fragment, so onNextPage does nothing.
                            if (response.getJSONObject().has("paging")) {
                                jso = response.getJSONObject().getJSONObject("paging");
                                setNextPage(new Gson().fromJson(jso.toString(), Page.class));
                            }
                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException ex) {
                            AnalyticsLogger.logException(ex);
                        }
                    }
                });
        request.executeAsync();
    }

    @Override
    protected void onNextPage() {
        // Paging stops when there is no stored page or it has no cursor.
        if (nextPage == null || nextPage.getCursor() == null) return;
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,images,link,icon");
        // The cursor from the previous response tells the Graph API where the next page starts.
        parameters.putString("after", nextPage.getCursor().getNext());
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                AccessToken.getCurrentAccessToken().getUserId() + "/photos/uploaded",
                parameters,
                HttpMethod.GET,
                response -> {
                    // Unlike the first load, a missing or empty response shows nothing here.
                    // isLoading is reset for every response.
                    isLoading = false;
                    if (isAdded() && response != null && response.getJSONObject() != null && response.getJSONObject().has("data")) {
                        try {
                            JSONArray data = response.getJSONObject().getJSONArray("data");
                            JSONObject jso;
                            // New items are gathered separately so that insertItems receives only
                            // this page while images still grows by the same items.
                            List<Image> list = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                jso = data.getJSONObject(i);
                                list.add(new Gson().fromJson(jso.toString(), Image.class));
                            }
                            images.addAll(list);
                            adapter.insertItems(list);
                            if (response.getJSONObject().has("paging")) {
                                jso = response.getJSONObject().getJSONObject("paging");
                                setNextPage(new Gson().fromJson(jso.toString(), Page.class));
                            } else {
                                // A page without paging clears nextPage, so every later onNextPage
                                // call returns at its first check.
                                setNextPage(null);
                            }
                            isLoading = false;

                        } catch (JSONException ex) {
                            AnalyticsLogger.logException(ex);
                            Logger.logD(TAG, ex.getMessage());
                        }
                    }
                });
        request.executeAsync();
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        // Glide.with(this) ties image loads to this fragment's lifecycle. The single-mode flag and
        // cell size are fixed when the adapter is created.
        adapter = new FacebookPhotoPickerFragment.FacebookPhotoPickerAdapter(isSingleMode(), getCellSize(), Glide.with(this));
        recyclerView.setAdapter(adapter);
        // The fragment itself receives the adapter's check and uncheck events.
        adapter.setOnCheckedItemListener(this);
    }

    @Override
    protected boolean isSingleMode() {
        // With no arguments or no "single_mode" key the picker runs in multi mode.
        if (getArguments() != null) {
            if (getArguments().containsKey("single_mode")) {
                return getArguments().getBoolean("single_mode");
            }
        }
        return false;
    }

    @Override
    public void onItemChecked(Image item) {
        // in single mode only one photo can be checked at a time
        if (isSingleMode() && checkedItems.isEmpty()) {
            checkedItems.add(item);
            adapter.setBlockCheck(true);
            adapter.notifyDataSetChanged();
            processSelectedPhotos();

        } else if (!isSingleMode()) {
            checkedItems.add(item);
        }

        Logger.logD("Checked", "Item added: " + item.getId());
        Logger.logD("Checked", "List size: " + checkedItems.size());
    }

    @Override
    public void onItemUnchecked(Image item) {
        // Matches by getId rather than by reference, so an equal photo from another object is
        // removed too, and so is every entry that shares the id.
        for (Iterator<Image> iterator = checkedItems.iterator(); iterator.hasNext(); ) {
            Image photo = iterator.next();
            if (photo.getId().equals(item.getId())) {
                iterator.remove();
                Logger.logD("Checked", "Item removed: " + item.getId());
                Logger.logD("Checked", "List size: " + checkedItems.size());
            }
        }

        // if there are no checked photos
        // we must allow to check photos again
        if (isSingleMode() && checkedItems.isEmpty()) {
            adapter.setBlockCheck(false);
            adapter.notifyDataSetChanged();
        }
    }

    protected void setNextPage(Page nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // authHelper is null unless downloadItems started a login. Forwarding the result first
        // lets the Facebook callback run before the base class sees it.
        if (authHelper != null) {
            authHelper.setOnActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds each Image to a square cell with a checkbox and mirrors checkbox clicks into the
     * Image's checked flag and the listener.
     */
    private class FacebookPhotoPickerAdapter extends PhotoPickerAdapter<Image> {

        /**
         * When true, checkboxes are hidden and a pick comes only through the cell's checked
         * listener.
         */
        private boolean isSingleMode;

        FacebookPhotoPickerAdapter(boolean isSingle, int cellSize, RequestManager glide) {
            super(cellSize, glide);
            this.isSingleMode = isSingle;
        }

        @NonNull
        @Override
        public PhotoPickerAdapter<Image>.PhotoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_photo_picker, parent, false);
            return new PhotoPickerAdapter.PhotoPickerViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoPickerAdapter.PhotoPickerViewHolder holder, int position) {
            Image image = getItem(position);

            // Width and height both equal getCellSize, so each cell is square.
            holder.getImageView().setLayoutParams(new FrameLayout.LayoutParams(getCellSize(), getCellSize()));

            if (isSingleMode) {
                holder.getCheckBox().setVisibility(View.GONE);
            } else {
                holder.getCheckBox().setVisibility(View.VISIBLE);
            }

            // Loads the URL held in the image's original source, scaled to the cell size and
            // center-cropped.
            glide.load(getPhotoUrl(image)).apply(RequestOptions.centerCropTransform().override(getCellSize(), getCellSize())).into(holder.getImageView());

            holder.getCheckBox().setChecked(image.isChecked());
            // While blockCheck is set, only the box that is already checked stays enabled, so in
            // single mode the user can only undo the current pick.
            if (blockCheck && !holder.getCheckBox().isChecked()) {
                holder.getCheckBox().setEnabled(false);
            } else {
                holder.getCheckBox().setEnabled(true);
            }
            holder.setOnCheckedListener(view -> {
                // Only a box that is checked while the model is still unchecked counts as a new
                // check. Every other combination sets the model from the box and goes to
                // onItemUnchecked.
                if (holder.getCheckBox().isChecked() && !image.isChecked()) {
                    image.setChecked(holder.getCheckBox().isChecked());
                    if (getOnCheckedItemListener() != null) {
                        getOnCheckedItemListener().onItemChecked(image);
                    }

                } else {
                    image.setChecked(holder.getCheckBox().isChecked());
                    if (getOnCheckedItemListener() != null) {
                        getOnCheckedItemListener().onItemUnchecked(image);
                    }
                }
            });

        }

        private String getPhotoUrl(Image item) {
            return item.getOriginalSource().getSource();
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so an item's id changes whenever items before it are
            // inserted or removed.
            return position;
        }
    }
}
