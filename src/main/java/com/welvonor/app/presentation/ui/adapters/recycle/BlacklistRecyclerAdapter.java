/*
 * Shows blocked users as rows with a name, a round avatar and a remove button. Tapping a row opens
 * that user's profile through the router given by setMainRouter. Tapping remove sends an unblock
 * request through the ApiService given by setApiService and drops the row at once, without waiting
 * for the reply.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;
import com.welvonor.app.presentation.ui.routing.Router;
import com.welvonor.app.viper.Interactor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BlacklistRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Router mRouter;
    private List<User> mUsers;
    private RequestManager glide;
    private String mPageView;
    private ApiService mApiService;


    /**
     * The list is kept by reference, not copied, so removals made here also change the caller's
     * list.
     */
    public BlacklistRecyclerAdapter(RequestManager glide, ArrayList<User> items, String pageView) {
        this.glide = glide;
        this.mUsers = items;
        mPageView = pageView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blacklist, parent, false);
        return new ViewHolderMessage(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final ViewHolderMessage h = (ViewHolderMessage) holder;
        final User u = getItem(position);

        h.text.setText(u.getName());

        // With no avatar the image is cleared through Glide, so a recycled row doesn't keep the
        // previous user's picture.
        if (u.getAvatar() != null) {
            glide.load(u.getAvatar().getUrlS())
                    .apply(RequestOptions.placeholderOf(R.color.image_placeholder)
                            .error(R.color.image_placeholder))
                    .into(h.avatar);

        } else {
            glide.clear(h.avatar);
        }

        // With no router set, a tap on the row does nothing.
        h.itemView.setOnClickListener(v -> {
            if (mRouter != null)
                mRouter.stackFragment(ProfileFragment.Companion.newInstance(u.getId(), mPageView));
        });

        h.remove.setOnClickListener(v -> {
            // The request uses the shared default callback, and the row is removed locally
            // whatever the server answers.
            mApiService.removeBlackList(u.getId()).enqueue(Interactor.mDefaultCallback);
            // NO_POSITION means the holder is no longer tied to an item, so a late click then
            // leaves the list untouched.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read at tap time, not the position captured at bind, because
                // earlier removals shift rows. For example, after row 0 is removed, the row first
                // bound at 2 reports 1.
                mUsers.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    private User getItem(int pos) {
        return mUsers.get(pos);
    }

    public void setMainRouter(Router mainRouter) {
        this.mRouter = mainRouter;
    }

    /**
     * Must be called before any remove tap, since the remove handler calls mApiService directly.
     */
    public void setApiService(ApiService apiService) {
        mApiService = apiService;
    }

    class ViewHolderMessage extends RecyclerView.ViewHolder {

        public TextView text;
        public CircleImageView avatar;
        public ImageButton remove;

        public ViewHolderMessage(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            remove = itemView.findViewById(R.id.remove);
        }

    }

}
