/*
 * Binds the views of the list_item_session_nab layout into one object, so callers can reach each
 * child without repeated lookups. Both inflate overloads build the view tree from the layout, add
 * it to a parent only when asked, and hand the root to bind. bind looks up nine child views by id
 * and either builds the binding or throws an exception naming the first id it could not find. The
 * layout's root must itself be a MaterialCardView, and it is exposed both through getRoot() and as
 * the card field.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class ListItemSessionNabBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icWaterIn;

    @NonNull
    public final ImageView icWaterOut;

    @NonNull
    public final TextView tvEmptyTime;

    @NonNull
    public final TextView tvEmptyVolume;

    @NonNull
    public final TextView tvFillTime;

    @NonNull
    public final TextView tvFillVolume;

    @NonNull
    public final TextView tvTimestamp;

    @NonNull
    public final LinearLayout waterInLayout;

    @NonNull
    public final LinearLayout waterOutLayout;

    private ListItemSessionNabBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card, @NonNull ImageView icWaterIn,
            @NonNull ImageView icWaterOut, @NonNull TextView tvEmptyTime,
            @NonNull TextView tvEmptyVolume, @NonNull TextView tvFillTime,
            @NonNull TextView tvFillVolume, @NonNull TextView tvTimestamp,
            @NonNull LinearLayout waterInLayout, @NonNull LinearLayout waterOutLayout) {
        this.rootView = rootView;
        this.card = card;
        this.icWaterIn = icWaterIn;
        this.icWaterOut = icWaterOut;
        this.tvEmptyTime = tvEmptyTime;
        this.tvEmptyVolume = tvEmptyVolume;
        this.tvFillTime = tvFillTime;
        this.tvFillVolume = tvFillVolume;
        this.tvTimestamp = tvTimestamp;
        this.waterInLayout = waterInLayout;
        this.waterOutLayout = waterOutLayout;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSessionNabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root gets no layout params
        // from a parent and stays detached, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSessionNabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.list_item_session_nab, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand, after inflation; parent must be non-null whenever
            // attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSessionNabBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        MaterialCardView card = (MaterialCardView) rootView;

        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.icWaterIn;
            // A null result means no view under rootView carries this id, which leaves the block
            // early with id set.
            ImageView icWaterIn = ViewBindings.findChildViewById(rootView, id);
            if (icWaterIn == null) {
                break missingId;
            }

            id = R.id.icWaterOut;
            ImageView icWaterOut = ViewBindings.findChildViewById(rootView, id);
            if (icWaterOut == null) {
                break missingId;
            }

            id = R.id.tvEmptyTime;
            TextView tvEmptyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTime == null) {
                break missingId;
            }

            id = R.id.tvEmptyVolume;
            TextView tvEmptyVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyVolume == null) {
                break missingId;
            }

            id = R.id.tvFillTime;
            TextView tvFillTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFillTime == null) {
                break missingId;
            }

            id = R.id.tvFillVolume;
            TextView tvFillVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvFillVolume == null) {
                break missingId;
            }

            id = R.id.tvTimestamp;
            TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tvTimestamp == null) {
                break missingId;
            }

            id = R.id.waterInLayout;
            LinearLayout waterInLayout = ViewBindings.findChildViewById(rootView, id);
            if (waterInLayout == null) {
                break missingId;
            }

            id = R.id.waterOutLayout;
            LinearLayout waterOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (waterOutLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; rootView is cast again and also
            // passed as card, so both fields point at one view.
            return new ListItemSessionNabBinding((MaterialCardView) rootView, card, icWaterIn,
                    icWaterOut, tvEmptyTime, tvEmptyVolume, tvFillTime, tvFillVolume, tvTimestamp,
                    waterInLayout, waterOutLayout);
        }
        // For example, if tvFillTime is absent, id still equals R.id.tvFillTime and the message
        // ends with its full resource name in the form package:id/tvFillTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
