/*
 * Binds a small layout whose ConstraintLayout root holds one MaterialButton, two ImageViews and a
 * TextView. Inflation and binding follow the same path: the inflate overloads build the tree, and
 * bind resolves the four children by id before the private constructor stores them. A missing
 * child ends binding with a NullPointerException that names it.
 */
package com.brasaren.smartwater.vak.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.vak.R;

public final class LayoutPresetEmptyListVakBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreatePreset;

  @NonNull
  public final ImageView ivCheckedBackground;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvEmpty;

  private LayoutPresetEmptyListVakBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreatePreset, @NonNull ImageView ivCheckedBackground,
      @NonNull ImageView ivVideoPlay, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnCreatePreset = btnCreatePreset;
    this.ivCheckedBackground = ivCheckedBackground;
    this.ivVideoPlay = ivVideoPlay;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresetEmptyListVakBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresetEmptyListVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even with a parent. Attachment happens below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_preset_empty_list_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresetEmptyListVakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets every failed lookup jump to one shared error path with a single break.
    missingId: {
      id = R.id.btnCreatePreset;
      MaterialButton btnCreatePreset = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePreset == null) {
        break missingId;
      }

      id = R.id.ivCheckedBackground;
      ImageView ivCheckedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedBackground == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
      return new LayoutPresetEmptyListVakBinding((ConstraintLayout) rootView, btnCreatePreset,
          ivCheckedBackground, ivVideoPlay, tvEmpty);
    }
    // Turns the stored numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
