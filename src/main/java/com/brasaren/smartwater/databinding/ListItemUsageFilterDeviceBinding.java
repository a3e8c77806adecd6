/*
 * Binds the list_item_usage_filter_device row: a checkbox, a circle image and a name label in a
 * ConstraintLayout. inflate builds the row and passes it to bind, which looks up the three
 * children by ID in order and throws a NullPointerException naming the first absent one.
 * clContainer is the root itself, so clContainer and getRoot return the same object.
 */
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.R;

public final class ListItemUsageFilterDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvName;

  private ListItemUsageFilterDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivCircle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clContainer = clContainer;
    this.ivCircle = ivCircle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams; adding happens only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_usage_filter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageFilterDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // Checked first, so when checkbox and tv_name are both absent the error names checkbox.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The container is the root, cast rather than looked up, so it cannot be reported missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemUsageFilterDeviceBinding((ConstraintLayout) rootView, checkbox, clContainer,
          ivCircle, tvName);
    }
    // Reached only through a break; id is the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
