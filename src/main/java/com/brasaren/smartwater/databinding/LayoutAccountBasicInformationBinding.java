/*
 * Inflates or wraps the account basic information row layout and resolves its chevron image and
 * two text views, exposing the root ConstraintLayout both through getRoot and as the layout field.
 * Both inflate overloads end in bind, which throws naming the first absent id in the order
 * iv_chevron, tv_description, tv_option.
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

public final class LayoutAccountBasicInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  /**
   * The same object as the root view; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOption;

  private LayoutAccountBasicInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ConstraintLayout layout,
      @NonNull TextView tvDescription, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.layout = layout;
    this.tvDescription = tvDescription;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBasicInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // This cast sits between two lookups and does not change id. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here, so with a LinearLayout root and
      // tv_description also missing, the caller sees ClassCastException, not the missing-view
      // message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new LayoutAccountBasicInformationBinding((ConstraintLayout) rootView, ivChevron,
          layout, tvDescription, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
