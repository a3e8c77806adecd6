/*
 * Holds typed references to the views of a confirmation layout: a title, content text, a close
 * icon, a progress bar and two buttons, one a MaterialButton and one a plain Button. inflate
 * creates the layout and delegates to bind, which finds each child by id in declaration order and
 * throws on the first one absent, so a returned instance always has all six references set.
 * getRoot exposes the ConstraintLayout root.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetRemoveConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this id must be a MaterialButton or a subclass; any
   * other view type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialButton btnKeepPreset;

  @NonNull
  public final Button btnRemovePreset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetRemoveConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnKeepPreset, @NonNull Button btnRemovePreset,
      @NonNull ImageView ivClose, @NonNull ProgressBar progress, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKeepPreset = btnKeepPreset;
    this.btnRemovePreset = btnRemovePreset;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRemoveConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoveConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view; adding it to
    // parent only when attachToParent is set means bind always receives the inflated root, never
    // the parent.
    View root = inflater.inflate(-2147155967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup breaks out with id still naming that view, so later views are not
    // searched; for example, a missing progress bar stops the search before tvContent and tvTitle
    // are tried.
    missingId: {
      id = -2147286983;
      MaterialButton btnKeepPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepPreset == null) {
        break missingId;
      }

      id = -2147286979;
      Button btnRemovePreset = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePreset == null) {
        break missingId;
      }

      id = -2147286896;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = -2147286824;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = -2147286771;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = -2147286720;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after six successful lookups; rootView must itself be a ConstraintLayout or
      // the cast throws.
      return new BottomSheetRemoveConfirmationBinding((ConstraintLayout) rootView, btnKeepPreset,
          btnRemovePreset, ivClose, progress, tvContent, tvTitle);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
