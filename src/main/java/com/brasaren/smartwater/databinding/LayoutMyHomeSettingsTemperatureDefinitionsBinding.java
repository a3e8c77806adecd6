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
 * A view binding class for the {@code layout_my_home_settings_temperature_definitions.xml} layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsTemperatureDefinitionsBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The layout for the cold means settings. */
    @NonNull
    public final LayoutMyHomeSettingsItemBinding layoutColdMeans;

    /** The layout for the hot means settings. */
    @NonNull
    public final LayoutMyHomeSettingsItemBinding layoutHotMeans;

    /** The layout for the warm means settings. */
    @NonNull
    public final LayoutMyHomeSettingsItemBinding layoutWarmMeans;

    /** The subtitle for the temperature definitions settings. */
    @NonNull
    public final TextView temperatureDefinitionsSubtitle;

    /** The label for the temperature definitions settings. */
    @NonNull
    public final TextView tvTemperatureDefinitionsLabel;

    /**
     * Private so that only bind creates instances. Each nested binding is fully bound before it is
     * stored.
     */
    private LayoutMyHomeSettingsTemperatureDefinitionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutMyHomeSettingsItemBinding layoutColdMeans,
            @NonNull LayoutMyHomeSettingsItemBinding layoutHotMeans,
            @NonNull LayoutMyHomeSettingsItemBinding layoutWarmMeans,
            @NonNull TextView temperatureDefinitionsSubtitle,
            @NonNull TextView tvTemperatureDefinitionsLabel
    ) {
        this.rootView = rootView;
        this.layoutColdMeans = layoutColdMeans;
        this.layoutHotMeans = layoutHotMeans;
        this.layoutWarmMeans = layoutWarmMeans;
        this.temperatureDefinitionsSubtitle = temperatureDefinitionsSubtitle;
        this.tvTemperatureDefinitionsLabel = tvTemperatureDefinitionsLabel;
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
     * @return An instance of {@link LayoutMyHomeSettingsTemperatureDefinitionsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsTemperatureDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsTemperatureDefinitionsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsTemperatureDefinitionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False keeps the returned view as the layout root. The parent, if given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_my_home_settings_temperature_definitions, parent, false);

        if (attachToParent) {
            // Attached by hand so that bind gets the root. A true attachToParent with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the layout.
     *
     * @param rootView The root view.
     * @return An instance of {@link LayoutMyHomeSettingsTemperatureDefinitionsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsTemperatureDefinitionsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            // Each included view is found and then bound right away, in the order cold, hot, warm.
            // An error inside the cold layout is therefore reported before a missing hot layout.
            id = R.id.layout_cold_means;
            View layoutColdMeans = ViewBindings.findChildViewById(rootView, id);
            if (layoutColdMeans == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming a view inside the
            // included layout. That exception leaves this method directly, not through the
            // missingId break.
            LayoutMyHomeSettingsItemBinding layoutColdMeansBinding = LayoutMyHomeSettingsItemBinding.bind(layoutColdMeans);

            id = R.id.layout_hot_means;
            View layoutHotMeans = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotMeans == null) {
                break missingId;
            }
            // Same rule as the cold layout. This included view must also be a ConstraintLayout, or
            // the nested bind throws ClassCastException.
            LayoutMyHomeSettingsItemBinding layoutHotMeansBinding = LayoutMyHomeSettingsItemBinding.bind(layoutHotMeans);

            id = R.id.layout_warm_means;
            View layoutWarmMeans = ViewBindings.findChildViewById(rootView, id);
            if (layoutWarmMeans == null) {
                break missingId;
            }
            LayoutMyHomeSettingsItemBinding layoutWarmMeansBinding = LayoutMyHomeSettingsItemBinding.bind(layoutWarmMeans);

            id = R.id.temperature_definitions_subtitle;
            TextView temperatureDefinitionsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (temperatureDefinitionsSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_definitions_label;
            TextView tvTemperatureDefinitionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureDefinitionsLabel == null) {
                break missingId;
            }

            // The root is cast only after every child and nested binding succeeded.
            return new LayoutMyHomeSettingsTemperatureDefinitionsBinding(
                    (ConstraintLayout) rootView,
                    layoutColdMeansBinding,
                    layoutHotMeansBinding,
                    layoutWarmMeansBinding,
                    temperatureDefinitionsSubtitle,
                    tvTemperatureDefinitionsLabel
            );
        }

        // Missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break out of the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
