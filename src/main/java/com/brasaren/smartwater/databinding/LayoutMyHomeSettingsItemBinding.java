package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * A view binding class for the {@code layout_my_home_settings_item.xml} layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsItemBinding implements ViewBinding {
    /** The root layout of the view. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The image view that represents the chevron icon. */
    @NonNull
    public final ImageView ivChevron;

    /** The text view that represents the subtitle. */
    @NonNull
    public final TextView tvSubTitle;

    /** The text view that represents the temperature label. */
    @NonNull
    public final TextView tvTemperatureLimitLabel;

    /**
     * Private so that only bind creates instances, and every field holds a view that was actually
     * found.
     */
    private LayoutMyHomeSettingsItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChevron,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTemperatureLimitLabel
    ) {
        this.rootView = rootView;
        this.ivChevron = ivChevron;
        this.tvSubTitle = tvSubTitle;
        this.tvTemperatureLimitLabel = tvTemperatureLimitLabel;
    }

    /**
     * Returns the root layout of the view.
     *
     * @return The root layout.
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
     * @return An instance of {@link LayoutMyHomeSettingsItemBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsItemBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False keeps the return value as the layout root. The parent, if given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_my_home_settings_item, parent, false);

        if (attachToParent) {
            // Attaching is done by hand so bind gets the root. A true attachToParent with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the layout.
     *
     * @param rootView The root view.
     * @return An instance of {@link LayoutMyHomeSettingsItemBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            // Checked in this order. The first missing view ends the search and is the one
            // reported.
            id = R.id.iv_chevron;
            ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivChevron == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_limit_label;
            TextView tvTemperatureLimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureLimitLabel == null) {
                break missingId;
            }

            // Other bindings also call bind on included views, so any view passed here must be a
            // ConstraintLayout. Otherwise this cast throws ClassCastException, but only after all
            // three children were found.
            return new LayoutMyHomeSettingsItemBinding(
                    (ConstraintLayout) rootView,
                    ivChevron,
                    tvSubTitle,
                    tvTemperatureLimitLabel
            );
        }

        // Missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break out of the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
