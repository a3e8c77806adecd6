/*
 * Binds the list_row_decision_path layout: a ConstraintLayout root holding a decision button and a
 * path image. inflate builds the layout and delegates to bind. bind finds both children by id in
 * order, then either returns an instance holding them or throws a NullPointerException naming the
 * first id not found.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class ListRowDecisionPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDecision;

  @NonNull
  public final ImageView ivPathImage;

  private ListRowDecisionPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDecision, @NonNull ImageView ivPathImage) {
    this.rootView = rootView;
    this.btnDecision = btnDecision;
    this.ivPathImage = ivPathImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowDecisionPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowDecisionPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_row_decision_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowDecisionPathBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_decision is checked first, so when both children are absent the message names it
      // rather than iv_path_image.
      id = R.id.btn_decision;
      MaterialButton btnDecision = ViewBindings.findChildViewById(rootView, id);
      if (btnDecision == null) {
        break missingId;
      }

      id = R.id.iv_path_image;
      ImageView ivPathImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPathImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups have succeeded; a root
      // of another type fails with ClassCastException.
      return new ListRowDecisionPathBinding((ConstraintLayout) rootView, btnDecision, ivPathImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
