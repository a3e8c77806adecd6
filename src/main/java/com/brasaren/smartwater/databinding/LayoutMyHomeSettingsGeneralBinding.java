package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.R;

/**
 * A view binding class for the {@code layout_my_home_settings_general.xml} layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsGeneralBinding implements ViewBinding {
    /** The root layout of the view. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The card that contains the general settings. */
    @NonNull
    public final MaterialCardView card;

    /** The chip group that contains the units chips. */
    @NonNull
    public final ChipGroup cgUnits;

    /** The chip that represents the imperial unit. */
    @NonNull
    public final Chip chipImperial;

    /** The chip that represents the metric unit. */
    @NonNull
    public final Chip chipMetrics;

    /** The text view that represents the general label. */
    @NonNull
    public final TextView tvGeneralLabel;

    /** The text view that represents the label. */
    @NonNull
    public final TextView tvLabel;

    private LayoutMyHomeSettingsGeneralBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull ChipGroup cgUnits,
            @NonNull Chip chipImperial,
            @NonNull Chip chipMetrics,
            @NonNull TextView tvGeneralLabel,
            @NonNull TextView tvLabel
    ) {
        this.rootView = rootView;
        this.card = card;
        this.cgUnits = cgUnits;
        this.chipImperial = chipImperial;
        this.chipMetrics = chipMetrics;
        this.tvGeneralLabel = tvGeneralLabel;
        this.tvLabel = tvLabel;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @return An instance of {@link LayoutMyHomeSettingsGeneralBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsGeneralBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsGeneralBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False is passed on purpose. The inflater then returns the layout's own root rather than
        // the parent, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_my_home_settings_general, parent, false);

        if (attachToParent) {
            // Attaching happens here instead, so bind always receives the layout root. If
            // attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the layout.
     *
     * @param rootView The root view.
     * @return An instance of {@link LayoutMyHomeSettingsGeneralBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsGeneralBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Lookups run in this order and stop at the first missing view. Only that one is reported,
        // and later views are not checked.
        missingId:
        {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cg_units;
            ChipGroup cgUnits = ViewBindings.findChildViewById(rootView, id);
            if (cgUnits == null) {
                break missingId;
            }

            id = R.id.chip_imperial;
            Chip chipImperial = ViewBindings.findChildViewById(rootView, id);
            if (chipImperial == null) {
                break missingId;
            }

            id = R.id.chip_metrics;
            Chip chipMetrics = ViewBindings.findChildViewById(rootView, id);
            if (chipMetrics == null) {
                break missingId;
            }

            id = R.id.tv_general_label;
            TextView tvGeneralLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneralLabel == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a root of the wrong type fails with ClassCastException.
            return new LayoutMyHomeSettingsGeneralBinding(
                    (ConstraintLayout) rootView,
                    card,
                    cgUnits,
                    chipImperial,
                    chipMetrics,
                    tvGeneralLabel,
                    tvLabel
            );
        }

        // Missing id
        var resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message names the first missing view's resource, not
        // every missing one.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }
}
