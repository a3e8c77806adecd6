/*
 * Gives typed access to a detailed manual override list item whose root is a MaterialCardView. The
 * inflate methods build the tree, and bind uses the root as the card and finds two images, two
 * texts and a LinearLayout by id beneath it. If a child is missing, binding stops with a
 * NullPointerException naming that id, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class ListItemManualOverrideDetailedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as cvItem.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Assigned from the root in bind, with no id lookup, so it always covers the whole item.
   */
  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBtn;

  @NonNull
  public final TextView tvDetail;

  /**
   * Looked up and typed as a LinearLayout, so the view with this id must be one, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvTitle;

  private ListItemManualOverrideDetailedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvItem, @NonNull ImageView ivIcon, @NonNull ImageView ivIconBtn,
      @NonNull TextView tvDetail, @NonNull LinearLayout tvLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivIcon = ivIcon;
    this.ivIconBtn = ivIconBtn;
    this.tvDetail = tvDetail;
    this.tvLayout = tvLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManualOverrideDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManualOverrideDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only lends layout params. addView attaches the card when
    // attachToParent is true and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.list_item_manual_override_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManualOverrideDetailedBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // The cast needs no id and runs before any lookup, so a wrong root type fails with
      // ClassCastException rather than the missing-view path.
      MaterialCardView cvItem = (MaterialCardView) rootView;

      // Lookups follow field order. If ivIcon is present but ivIconBtn is absent, the break leaves
      // id as R.id.ivIconBtn and the message names that view.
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

      return new ListItemManualOverrideDetailedBinding((MaterialCardView) rootView, cvItem, ivIcon,
          ivIconBtn, tvDetail, tvLayout, tvTitle);
    }
    // Reached only through a break; maps id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
