/*
 * Binds a bottom-sheet layout with a save button, a close icon, a title, a subtitle and a
 * RecyclerView, five required children. bind looks up each one under the given root, stops at the
 * first missing view and reports its id; only a full set reaches the private constructor. The
 * binding holds the RecyclerView as it was inflated and sets no adapter or layout manager, so
 * callers supply both before the list can show rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWaterRestrictOverrideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  /**
   * A bare RecyclerView; nothing in this class attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView overrideList;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetWaterRestrictOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView ivClose, @NonNull RecyclerView overrideList,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.overrideList = overrideList;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without a container.
   */
  @NonNull
  public static BottomSheetWaterRestrictOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWaterRestrictOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added below only on request, so a null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(-2080112629, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWaterRestrictOverrideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = -2080178062;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = -2080177925;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The list is the third of five lookups, so a missing save button or close icon is reported
      // first even if the list is absent too.
      id = -2080177794;
      RecyclerView overrideList = ViewBindings.findChildViewById(rootView, id);
      if (overrideList == null) {
        break missingId;
      }

      id = -2080177625;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast still requires a ConstraintLayout root.
      return new BottomSheetWaterRestrictOverrideBinding((ConstraintLayout) rootView, btnSave,
          ivClose, overrideList, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup, turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
