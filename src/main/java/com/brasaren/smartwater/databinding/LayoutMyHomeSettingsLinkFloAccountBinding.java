package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

/**
 * A view binding class for the layout_my_home_settings_link_flo_account.xml layout file.
 *
 * @noinspection NullableProblems
 */
public final class LayoutMyHomeSettingsLinkFloAccountBinding implements ViewBinding {
    /** The root layout of the view. */
    @NonNull
    private final LinearLayout rootView;

    /** The button to link a Flo account. */
    @NonNull
    public final Button btnLinkFloAccount;

    /** The button to unlink a Flo account. */
    @NonNull
    public final Button btnUnlinkFloAccount;

    /** The layout that contains the Flo account settings. */
    @NonNull
    public final LinearLayout layout;

    /** The material card view that contains the unlink account settings. */
    @NonNull
    public final MaterialCardView mcUnlinkAccount;

    /** The text view that represents the authentication status label. */
    @NonNull
    public final TextView tvAuthenticationStatusLabel;

    /** The text view that represents the email label. */
    @NonNull
    public final TextView tvEmailLabel;

    /** The text view that represents the title. */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind creates instances, with every field set to a found view.
     */
    private LayoutMyHomeSettingsLinkFloAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnLinkFloAccount,
            @NonNull Button btnUnlinkFloAccount,
            @NonNull LinearLayout layout,
            @NonNull MaterialCardView mcUnlinkAccount,
            @NonNull TextView tvAuthenticationStatusLabel,
            @NonNull TextView tvEmailLabel,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnLinkFloAccount = btnLinkFloAccount;
        this.btnUnlinkFloAccount = btnUnlinkFloAccount;
        this.layout = layout;
        this.mcUnlinkAccount = mcUnlinkAccount;
        this.tvAuthenticationStatusLabel = tvAuthenticationStatusLabel;
        this.tvEmailLabel = tvEmailLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root layout of the view.
     *
     * @return The root layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @return An instance of {@link LayoutMyHomeSettingsLinkFloAccountBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsLinkFloAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the layout to the parent.
     * @return An instance of {@link LayoutMyHomeSettingsLinkFloAccountBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsLinkFloAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False makes the inflater return the layout root instead of the parent. The parent, if
        // any, still supplies layout params.
        View root = inflater.inflate(R.layout.layout_my_home_settings_link_flo_account, parent, false);

        if (attachToParent) {
            // Manual attach keeps bind working on the root. A true attachToParent with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the layout.
     *
     * @param rootView The root view.
     * @return An instance of {@link LayoutMyHomeSettingsLinkFloAccountBinding}.
     */
    @NonNull
    public static LayoutMyHomeSettingsLinkFloAccountBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Views are checked in order, and the first one missing stops the search.
        missingId:
        {
            id = R.id.btn_link_flo_account;
            Button btnLinkFloAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkFloAccount == null) {
                break missingId;
            }

            id = R.id.btn_unlink_flo_account;
            Button btnUnlinkFloAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlinkFloAccount == null) {
                break missingId;
            }

            // The layout field is the root view itself, so it needs no lookup and can never be
            // missing. This cast runs after the two button lookups, so a root that is not a
            // LinearLayout fails with ClassCastException before the remaining children are
            // checked.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.mc_unlink_account;
            MaterialCardView mcUnlinkAccount = ViewBindings.findChildViewById(rootView, id);
            if (mcUnlinkAccount == null) {
                break missingId;
            }

            id = R.id.tv_authentication_status_label;
            TextView tvAuthenticationStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthenticationStatusLabel == null) {
                break missingId;
            }

            id = R.id.tv_email_label;
            TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and layout are the same object.
            return new LayoutMyHomeSettingsLinkFloAccountBinding(
                    (LinearLayout) rootView,
                    btnLinkFloAccount,
                    btnUnlinkFloAccount,
                    layout,
                    mcUnlinkAccount,
                    tvAuthenticationStatusLabel,
                    tvEmailLabel,
                    tvTitle
            );
        }

        // Missing id
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message names just the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
