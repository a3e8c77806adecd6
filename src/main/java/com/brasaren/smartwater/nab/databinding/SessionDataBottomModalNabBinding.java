/*
 * Binds the session_data_bottom_modal_nab layout, a ConstraintLayout root whose one required child
 * is a RecyclerView. inflate builds the layout detached, attaches it only when asked, and passes
 * the root to bind. bind finds the RecyclerView by id and builds the binding, or throws naming the
 * missing id.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.nab.R;

public final class SessionDataBottomModalNabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSessionData;

    private SessionDataBottomModalNabBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSessionData) {
        this.rootView = rootView;
        this.rvSessionData = rvSessionData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionDataBottomModalNabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionDataBottomModalNabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.session_data_bottom_modal_nab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionDataBottomModalNabBinding bind(@NonNull View rootView) {
        // With a single child to find, a plain if replaces the labelled block used for multi-view
        // layouts.
        int id = R.id.rvSessionData;
        RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, id);
        if (rvSessionData == null) {
            // getResourceName turns the numeric id into its readable package:id/name form for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child is found, so a root that is not a ConstraintLayout
        // fails with ClassCastException.
        return new SessionDataBottomModalNabBinding((ConstraintLayout) rootView, rvSessionData);
    }
}
