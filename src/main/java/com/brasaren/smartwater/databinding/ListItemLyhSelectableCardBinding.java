/*
 * Binds the list_item_lyh_selectable_card layout: a linear-layout root with a material card, a
 * check image, and item and section title texts. bind finds four children in order and takes
 * parent from the root itself. The parameter named parent in inflate is the container passed in,
 * not this field.
 */
package com.brasaren.smartwater.databinding;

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
import com.brasaren.smartwater.R;

public final class ListItemLyhSelectableCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView ivItemCheck;

  /**
   * Same object as the root view, set by casting in bind.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemLyhSelectableCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull ImageView ivItemCheck,
      @NonNull LinearLayout parent, @NonNull TextView tvItemTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivItemCheck = ivItemCheck;
    this.parent = parent;
    this.tvItemTitle = tvItemTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLyhSelectableCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLyhSelectableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by addView below, so true with a null container throws there.
    View root = inflater.inflate(R.layout.list_item_lyh_selectable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLyhSelectableCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing child view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view; only the first failure in order is
    // reported.
    missingId: {
      id = R.id.cv_item;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      // The root is cast, not searched; a non-LinearLayout root throws ClassCastException after
      // cv_item and iv_item_check were found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // tv_title and tv_item_title are separate ids; both must exist for the binding to be built.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemLyhSelectableCardBinding((LinearLayout) rootView, cvItem, ivItemCheck,
          parent, tvItemTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
