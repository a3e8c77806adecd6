/*
 * Binds the warranty confirmation screen, whose root is a ScrollView, to its two buttons, card,
 * two images and two texts. inflate builds the tree without attaching it during inflation,
 * optionally adds it to the parent, then calls bind. bind resolves the seven child ids in order
 * and throws a NullPointerException naming the first absent one, so a returned binding holds every
 * view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentDeviceWarrantyConfirmationBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot returns a ScrollView and bind requires one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnCustomizeDevice;

    @NonNull
    public final Button btnVisitWebsite;

    /**
     * A MaterialCardView; bind's assignment fails with ClassCastException if the card id belongs
     * to a different view type.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivCheckmark;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final TextView tvConfirmation;

    @NonNull
    public final TextView tvCongratulations;

    private FragmentDeviceWarrantyConfirmationBinding(@NonNull ScrollView rootView,
            @NonNull Button btnCustomizeDevice, @NonNull Button btnVisitWebsite,
            @NonNull MaterialCardView card, @NonNull ImageView ivCheckmark,
            @NonNull ImageView ivDevice, @NonNull TextView tvConfirmation,
            @NonNull TextView tvCongratulations) {
        this.rootView = rootView;
        this.btnCustomizeDevice = btnCustomizeDevice;
        this.btnVisitWebsite = btnVisitWebsite;
        this.card = card;
        this.ivCheckmark = ivCheckmark;
        this.ivDevice = ivDevice;
        this.tvConfirmation = tvConfirmation;
        this.tvCongratulations = tvCongratulations;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceWarrantyConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceWarrantyConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the returned view the layout root; attaching happens below instead, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_warranty_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if a lookup fails the root stays attached to the parent while
        // the exception propagates.
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceWarrantyConfirmationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id still naming that view.
        int id;
        // With btn_visit_website and iv_device both missing, the second lookup breaks and the
        // message names btn_visit_website; iv_device is not checked.
        missingId: {
            id = R.id.btn_customize_device;
            Button btnCustomizeDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomizeDevice == null) {
                break missingId;
            }

            id = R.id.btn_visit_website;
            Button btnVisitWebsite = ViewBindings.findChildViewById(rootView, id);
            if (btnVisitWebsite == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_checkmark;
            ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckmark == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.tv_confirmation;
            TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_congratulations;
            TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulations == null) {
                break missingId;
            }

            // Cast last, after all lookups; a root that is not a ScrollView throws
            // ClassCastException here rather than a missing-view error.
            return new FragmentDeviceWarrantyConfirmationBinding((ScrollView) rootView,
                    btnCustomizeDevice, btnVisitWebsite, card, ivCheckmark, ivDevice, tvConfirmation,
                    tvCongratulations);
        }
        // getResourceName returns the failing id's package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
