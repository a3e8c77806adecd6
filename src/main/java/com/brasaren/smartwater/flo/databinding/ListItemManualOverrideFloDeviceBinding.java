/*
 * Gives typed access to a manual override item for a device, with a ConstraintLayout root holding
 * a header text and a card. The inflate methods build the tree, and bind finds all seven children
 * by id, the card included, unlike layouts where the root itself serves as the card. If any lookup
 * fails, binding stops with a NullPointerException naming that id; otherwise all fields are set
 * and never reassigned.
 */
package com.brasaren.smartwater.flo.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class ListItemManualOverrideFloDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id under the root, not the root itself, so it can be styled apart from the
   * header above it.
   */
  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBtn;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as a LinearLayout, so the view with this id must be one, or bind throws a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvTitle;

  private ListItemManualOverrideFloDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull ImageView ivIcon, @NonNull ImageView ivIconBtn,
      @NonNull TextView tvDetail, @NonNull TextView tvHeader, @NonNull LinearLayout tvLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivIcon = ivIcon;
    this.ivIconBtn = ivIconBtn;
    this.tvDetail = tvDetail;
    this.tvHeader = tvHeader;
    this.tvLayout = tvLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManualOverrideFloDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManualOverrideFloDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only provides layout params. addView attaches the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_manual_override_flo_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManualOverrideFloDeviceBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // Seven lookups run in field order, starting with the card. The first null breaks out with id
    // on that view, so with tvHeader and tvTitle both absent, the message names R.id.tvHeader.
    missingId: {
      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconBtn;
      ImageView ivIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBtn == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemManualOverrideFloDeviceBinding((ConstraintLayout) rootView, cvItem, ivIcon,
          ivIconBtn, tvDetail, tvHeader, tvLayout, tvTitle);
    }
    // Only reached via a break; turns id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
