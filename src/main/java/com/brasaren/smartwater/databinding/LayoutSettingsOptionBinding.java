/*
 * Gives typed access to a single settings row: a chevron icon, a title and a description inside a
 * ConstraintLayout. The inflate overloads inflate the row and call bind. bind looks up the three
 * child views and returns a binding, or throws naming the first one missing.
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

import com.brasaren.smartwater.R;

public final class LayoutSettingsOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  /**
   * Same object as the root returned by getRoot, exposed a second time under its own field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionDesc;

  private LayoutSettingsOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ConstraintLayout layout, @NonNull TextView tvOption,
      @NonNull TextView tvOptionDesc) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.layout = layout;
    this.tvOption = tvOption;
    this.tvOptionDesc = tvOptionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // A missing view breaks out with id still set to it. iv_chevron is checked first, so if it is
    // absent, tv_option and tv_option_desc are never searched.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // The row's own root is taken by cast instead of a lookup, so no id is checked for it. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_desc;
      TextView tvOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDesc == null) {
        break missingId;
      }

      return new LayoutSettingsOptionBinding((ConstraintLayout) rootView, ivChevron, layout, tvOption,
          tvOptionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
