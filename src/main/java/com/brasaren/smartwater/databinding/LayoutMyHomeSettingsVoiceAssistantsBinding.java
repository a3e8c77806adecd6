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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

/**
 * A view binding class for the {@code layout_my_home_settings_voice_assistants.xml} layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsVoiceAssistantsBinding implements ViewBinding {
    /** The root layout of the view. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The card view for the Amazon container. */
    @NonNull
    public final MaterialCardView cvAmazonContainer;

    /** The card view for the Google container. */
    @NonNull
    public final MaterialCardView cvGoogleContainer;

    /** The image view for the Alexa icon. */
    @NonNull
    public final ImageView ivAlexa;

    /** The image view for the Google icon. */
    @NonNull
    public final ImageView ivGoogle;

    /** The container for the Amazon settings. */
    @NonNull
    public final ConstraintLayout mcvAmazonContainer;

    /** The container for the Google settings. */
    @NonNull
    public final ConstraintLayout mcvGoogleContainer;

    /** The text view for the hint text for Alexa linking. */
    @NonNull
    public final TextView tvAlexaLinkingLabel;

    /** The text view for the label text for Amazon settings. */
    @NonNull
    public final TextView tvAmazonLabel;

    /** The text view for the label text for the Google Assistant. */
    @NonNull
    public final TextView tvGoogleAssistantLabel;

    /** The text view for the hint text for Google linking. */
    @NonNull
    public final TextView tvGoogleLinkingLabel;

    /** The text view for the label text for voice assistant settings. */
    @NonNull
    public final TextView tvVoiceAssistantLabel;

    /**
     * Private so that only bind creates instances, and all eleven fields hold views that were
     * found.
     */
    private LayoutMyHomeSettingsVoiceAssistantsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvAmazonContainer,
            @NonNull MaterialCardView cvGoogleContainer,
            @NonNull ImageView ivAlexa,
            @NonNull ImageView ivGoogle,
            @NonNull ConstraintLayout mcvAmazonContainer,
            @NonNull ConstraintLayout mcvGoogleContainer,
            @NonNull TextView tvAlexaLinkingLabel,
            @NonNull TextView tvAmazonLabel,
            @NonNull TextView tvGoogleAssistantLabel,
            @NonNull TextView tvGoogleLinkingLabel,
            @NonNull TextView tvVoiceAssistantLabel
    ) {
        this.rootView = rootView;
        this.cvAmazonContainer = cvAmazonContainer;
        this.cvGoogleContainer = cvGoogleContainer;
        this.ivAlexa = ivAlexa;
        this.ivGoogle = ivGoogle;
        this.mcvAmazonContainer = mcvAmazonContainer;
        this.mcvGoogleContainer = mcvGoogleContainer;
        this.tvAlexaLinkingLabel = tvAlexaLinkingLabel;
        this.tvAmazonLabel = tvAmazonLabel;
        this.tvGoogleAssistantLabel = tvGoogleAssistantLabel;
        this.tvGoogleLinkingLabel = tvGoogleLinkingLabel;
        this.tvVoiceAssistantLabel = tvVoiceAssistantLabel;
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
     * @return An instance of {@link LayoutMyHomeSettingsVoiceAssistantsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsVoiceAssistantsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsVoiceAssistantsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsVoiceAssistantsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False makes the inflater return the layout root instead of the parent, while the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.layout_my_home_settings_voice_assistants, parent, false);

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
     * @return An instance of {@link LayoutMyHomeSettingsVoiceAssistantsBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsVoiceAssistantsBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Eleven lookups run in this order, and the first missing one ends the search. If a view
        // with a matching ID has a different type, the generic result throws ClassCastException at
        // its assignment rather than being reported as missing.
        missingId:
        {
            id = R.id.cv_amazon_container;
            MaterialCardView cvAmazonContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvAmazonContainer == null) {
                break missingId;
            }

            id = R.id.cv_google_container;
            MaterialCardView cvGoogleContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvGoogleContainer == null) {
                break missingId;
            }

            id = R.id.iv_alexa;
            ImageView ivAlexa = ViewBindings.findChildViewById(rootView, id);
            if (ivAlexa == null) {
                break missingId;
            }

            id = R.id.iv_google;
            ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle == null) {
                break missingId;
            }

            // The cv and mcv IDs are separate views: cards here and ConstraintLayouts below.
            // Swapping the types in the layout causes a ClassCastException, not a missing-view
            // error.
            id = R.id.mcv_amazon_container;
            ConstraintLayout mcvAmazonContainer = ViewBindings.findChildViewById(rootView, id);
            if (mcvAmazonContainer == null) {
                break missingId;
            }

            id = R.id.mcv_google_container;
            ConstraintLayout mcvGoogleContainer = ViewBindings.findChildViewById(rootView, id);
            if (mcvGoogleContainer == null) {
                break missingId;
            }

            id = R.id.tv_alexa_linking_label;
            TextView tvAlexaLinkingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlexaLinkingLabel == null) {
                break missingId;
            }

            id = R.id.tv_amazon_label;
            TextView tvAmazonLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAmazonLabel == null) {
                break missingId;
            }

            id = R.id.tv_google_assistant_label;
            TextView tvGoogleAssistantLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleAssistantLabel == null) {
                break missingId;
            }

            id = R.id.tv_google_linking_label;
            TextView tvGoogleLinkingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleLinkingLabel == null) {
                break missingId;
            }

            id = R.id.tv_voice_assistant_label;
            TextView tvVoiceAssistantLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceAssistantLabel == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so missing children are reported
            // before a wrong root type.
            return new LayoutMyHomeSettingsVoiceAssistantsBinding(
                    (ConstraintLayout) rootView,
                    cvAmazonContainer,
                    cvGoogleContainer,
                    ivAlexa,
                    ivGoogle,
                    mcvAmazonContainer,
                    mcvGoogleContainer,
                    tvAlexaLinkingLabel,
                    tvAmazonLabel,
                    tvGoogleAssistantLabel,
                    tvGoogleLinkingLabel,
                    tvVoiceAssistantLabel
            );
        }

        // Missing id
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message names just the first missing view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }
}
