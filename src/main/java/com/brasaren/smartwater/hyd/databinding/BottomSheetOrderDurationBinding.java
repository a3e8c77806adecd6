/*
 * Inflation and binding run in one direction: an inflate overload builds the view tree and passes
 * its root to bind, or a caller hands bind a root it already holds. bind looks up each required
 * view in a fixed order and throws on the first one it cannot find, so the private constructor is
 * reached only with every view present. The resulting instance holds nothing but the references it
 * was given, and getRoot returns the root bind received.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

/**
 * A view binding class for the bottom_sheet_order_duration.xml layout.
 * Provides direct access to views defined in the layout file.
 */
public final class BottomSheetOrderDurationBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot; the same object passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Slider slider;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvMaxValue;

    @NonNull
    public final TextView tvMinValue;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetOrderDurationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnSave,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextInputEditText inputText,
            @NonNull ImageView ivClose,
            @NonNull Slider slider,
            @NonNull TextInputLayout textInputLayout,
            @NonNull TextView tvMaxValue,
            @NonNull TextView tvMinValue,
            @NonNull TextView tvMinutes,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.constraintLayout = constraintLayout;
        this.inputText = inputText;
        this.ivClose = ivClose;
        this.slider = slider;
        this.textInputLayout = textInputLayout;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvMinutes = tvMinutes;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOrderDurationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOrderDurationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false regardless of the caller's request, because attaching here
        // would make inflate return the parent and bind would then search and cast the wrong view.
        // The parent is still passed so the root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.bottom_sheet_order_duration, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOrderDurationBinding bind(@NonNull View rootView) {
        // Each lookup throws as soon as its view is missing, so only the first absent view in this
        // order is reported, even if later ones are also absent.
        int id = R.id.btnSave;
        // findChildViewById searches beneath rootView and returns null when nothing matches, which
        // is why every result is checked.
        Button btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
            // getResourceName turns the numeric ID into its resource name so the message
            // identifies the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.constraintLayout;
        // A nested ConstraintLayout found beneath the root, separate from rootView.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputText;
        TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.slider;
        Slider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvMaxValue;
        TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
        if (tvMaxValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvMinValue;
        TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
        if (tvMinValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvMinutes;
        TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
        if (tvMinutes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
        return new BottomSheetOrderDurationBinding(
                (ConstraintLayout) rootView,
                btnSave,
                constraintLayout,
                inputText,
                ivClose,
                slider,
                textInputLayout,
                tvMaxValue,
                tvMinValue,
                tvMinutes,
                tvTitle);
    }
}
