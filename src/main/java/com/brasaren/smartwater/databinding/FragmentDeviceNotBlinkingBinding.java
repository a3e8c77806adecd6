/*
 * Binds the not-blinking layout's confirm button, close image, two text views and instructions
 * container to typed fields. inflate builds the view tree from the layout and hands its root to
 * bind. bind finds each view by id in a fixed order and stops at the first one missing, reporting
 * that view's resource name in a NullPointerException. Only when all five are found does the
 * private constructor run, so every field of a returned binding is non-null.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentDeviceNotBlinkingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound as a TextView even though its id starts with iv, so only TextView methods are
     * reachable through it.
     */
    @NonNull
    public final TextView ivMore;

    /**
     * Also a TextView despite the iv prefix.
     */
    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final LinearLayout llInstructionsContainer;

    private FragmentDeviceNotBlinkingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull ImageView ivClose, @NonNull TextView ivMore,
            @NonNull TextView ivTitle, @NonNull LinearLayout llInstructionsContainer) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivTitle = ivTitle;
        this.llInstructionsContainer = llInstructionsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceNotBlinkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceNotBlinkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root, not the parent, reaches bind; the parent only
        // lends layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_not_blinking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceNotBlinkingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id still naming that view.
        int id;
        // Lookups run in field order; if both iv_more and iv_title are absent, the break happens
        // at iv_more, so the error names iv_more and iv_title is never searched.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_more;
            TextView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_title;
            TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_instructions_container;
            LinearLayout llInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInstructionsContainer == null) {
                break missingId;
            }

            return new FragmentDeviceNotBlinkingBinding((ConstraintLayout) rootView, btnConfirm,
                    ivClose, ivMore, ivTitle, llInstructionsContainer);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
