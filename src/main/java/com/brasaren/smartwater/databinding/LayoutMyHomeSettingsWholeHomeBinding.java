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

import com.brasaren.smartwater.R;

/**
 * A view binding class for the layout_my_home_settings_whole_home.xml layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsWholeHomeBinding implements ViewBinding {
    /* Root layout of the view */
    @NonNull
    private final ConstraintLayout rootView;

    /* Layout part for the my home settings item. */
    @NonNull
    public final LayoutMyHomeSettingsItemBinding myHomeLayout;

    /* Text view for the temperature limit subtitle in the settings screen. */
    @NonNull
    public final TextView temperatureLimitSubtitle;

    /* Text view for the temperature limit label in the settings screen. */
    @NonNull
    public final TextView tvTemperatureLimitLabel;

    /**
     * Private so that only bind creates instances. myHomeLayout arrives already bound.
     */
    private LayoutMyHomeSettingsWholeHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutMyHomeSettingsItemBinding myHomeLayout,
            @NonNull TextView temperatureLimitSubtitle,
            @NonNull TextView tvTemperatureLimitLabel
    ) {
        this.rootView = rootView;
        this.myHomeLayout = myHomeLayout;
        this.temperatureLimitSubtitle = temperatureLimitSubtitle;
        this.tvTemperatureLimitLabel = tvTemperatureLimitLabel;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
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
     * @return An instance of {@link LayoutMyHomeSettingsWholeHomeBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsWholeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsWholeHomeBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsWholeHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False keeps the returned view as the layout root. The parent, if given, still supplies
        // layout params.
        var view = inflater.inflate(R.layout.layout_my_home_settings_whole_home, parent, false);
        if (attachToParent) {
            // Attached by hand so that bind gets the root. A true attachToParent with a null
            // parent throws NullPointerException.
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds the layout.
     *
     * @param rootView The root view of the layout.
     * @return An instance of {@link LayoutMyHomeSettingsWholeHomeBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsWholeHomeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            // The included layout is checked first. Its nested bind runs before the two text views
            // are looked up.
            id = R.id.my_home_layout;
            View myHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (myHomeLayout == null) {
                break missingId;
            }
            // Throws its own NullPointerException for a view missing inside the included layout,
            // and that exception bypasses the missingId break. The included view must also be a
            // ConstraintLayout.
            var myHomeLayoutBinding = LayoutMyHomeSettingsItemBinding.bind(myHomeLayout);

            id = R.id.temperature_limit_subtitle;
            TextView temperatureLimitSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (temperatureLimitSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_limit_label;
            TextView tvTemperatureLimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureLimitLabel == null) {
                break missingId;
            }

            // The root is cast only after every lookup and the nested bind succeeded.
            return new LayoutMyHomeSettingsWholeHomeBinding(
                    (ConstraintLayout) rootView,
                    myHomeLayoutBinding,
                    temperatureLimitSubtitle,
                    tvTemperatureLimitLabel
            );
        }

        // Missing id
        var resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message names just the first missing view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }

}
