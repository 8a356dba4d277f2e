/*
 * Lists places to pick, and each row's kind comes from the place's own ID, because getItemViewType
 * returns getID(). ID 0 uses the current-location layout, ID 1 the header layout, and any other ID
 * the regular place layout. Binding fills an ID 0 row with its name and raw coordinates, and an ID
 * -1 row with a picture, street and distance. Tapping either kind hands the place to the
 * LocationSelect listener if one is set.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.location.LocationFbResponse;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LocationFbResponse.LocationPlace> mPlaces;
    private RequestManager glide;
    private LocationSelect mLocationSelect;

    public LocationAdapter(RequestManager glide, List<LocationFbResponse.LocationPlace> items) {
        this.glide = glide;
        this.mPlaces = items;
    }

    public void setLocationSelect(LocationSelect locationSelect) {
        mLocationSelect = locationSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the place ID itself, so the branches test IDs rather than indexes into a
        // fixed table of types.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_me, parent, false);
            return new Holder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_header, parent, false);
            return new HeaderHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
            return new Holder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only IDs 0 and -1 are bound; a header row with ID 1 keeps its inflated layout as is.
        if (getItemViewType(position) == 0) {
            final Holder h = (Holder) holder;
            final LocationFbResponse.LocationPlace l = mPlaces.get(position);

            h.textTitle.setText(l.getName());
            // Shows the coordinates as latitude, then longitude, joined by a comma and a space,
            // for example "52.5, 13.4".
            h.textAddress.setText(l.getLocation().getLatitude() + ", " + l.getLocation().getLongitude());
            h.itemView.setOnClickListener(v -> {
                if (mLocationSelect != null)
                    mLocationSelect.onSelect(l);
            });
        } else if (getItemViewType(position) == -1) {
            final Holder h = (Holder) holder;
            final LocationFbResponse.LocationPlace l = mPlaces.get(position);

            // A colour placeholder shows while the picture loads and on error, and centerCrop
            // fills the square image view.
            glide.load(l.getPicture().getData().getUrl()).apply(RequestOptions.placeholderOf(R.color.image_placeholder).error(R.color.image_placeholder).centerCrop()).into(h.imageView);
            h.textTitle.setText(l.getName());
            h.textAddress.setText(l.getLocation().getStreet());
            // The cast to int drops the fraction, so a distance of 123.9 is shown as "123 m".
            h.textDistance.setText((int) l.getLocation().getDistance() + " m");
            h.itemView.setOnClickListener(v -> {
                if (mLocationSelect != null)
                    mLocationSelect.onSelect(l);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with equal IDs share a view type, so RecyclerView may reuse a holder across them.
        return mPlaces.get(position).getID();
    }

    @Override
    public int getItemCount() {
        return mPlaces.size();
    }

    /**
     * Finds no child views, since header rows are never bound.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textTitle;
        public TextView textAddress;
        public TextView textDistance;

        public Holder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textTitle = itemView.findViewById(R.id.textTitle);
            textAddress = itemView.findViewById(R.id.textAddress);
            textDistance = itemView.findViewById(R.id.textDistance);
        }
    }

    /**
     * Receives the tapped place from either bound row kind.
     */
    public interface LocationSelect {
        void onSelect(LocationFbResponse.LocationPlace location);
    }

}
