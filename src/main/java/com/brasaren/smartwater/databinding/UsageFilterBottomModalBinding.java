/*
 * Holds typed references to the usage_filter_bottom_modal layout: a ConstraintLayout root with
 * apply and close buttons, a RecyclerView of filter options and a label. Callers create it either
 * with an inflate overload, which routes through bind, or by calling bind directly on an already
 * inflated root. bind checks the four children in a fixed order and throws NullPointerException
 * naming the first ID not found, so a layout that only partly matches never yields a binding.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class UsageFilterBottomModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final TextView tvLabel;

  private UsageFilterBottomModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageButton btnClose,
      @NonNull RecyclerView rvFilterOptions, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.rvFilterOptions = rvFilterOptions;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageFilterBottomModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageFilterBottomModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // while still returning the layout root. The root is added to parent only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.usage_filter_bottom_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageFilterBottomModalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_filter_options;
      RecyclerView rvFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOptions == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All four lookups have passed. The root itself is cast to ConstraintLayout, so the layout's
      // root element must be of that type.
      return new UsageFilterBottomModalBinding((ConstraintLayout) rootView, btnApply, btnClose,
          rvFilterOptions, tvLabel);
    }
    // When rv_filter_options is absent, for example, the message ends with the full resource name
    // that getResourceName returns for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
