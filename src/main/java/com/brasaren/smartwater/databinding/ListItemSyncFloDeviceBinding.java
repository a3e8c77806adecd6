/*
 * Binds the list_item_sync_flo_device card: an image, an inner ConstraintLayout and a nickname
 * label inside a MaterialCardView root. inflate produces the card and passes it to bind, which
 * looks up the three children by ID and throws naming the first absent one. card is the root
 * itself, so card and getRoot share one object, while parent is a separate child view.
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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class ListItemSyncFloDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvNickname;

  private ListItemSyncFloDeviceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout parent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.card = card;
    this.ivImage = ivImage;
    this.parent = parent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSyncFloDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSyncFloDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the card is returned unattached
    // for the caller to add.
    View root = inflater.inflate(R.layout.list_item_sync_flo_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSyncFloDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // ID is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.parent;
      // Found below the root, so this is an inner layout, not the container passed to inflate.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ListItemSyncFloDeviceBinding((MaterialCardView) rootView, card, ivImage, parent,
          tvNickname);
    }
    // id holds the ID of the failed lookup; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
