/*
 * Gives typed access to the views of the list_item_device_settings layout: a card root, two
 * images, an inner constraint layout and a nickname text. Both inflate overloads create the view
 * tree and pass its root to bind, which looks up each child by id and builds the instance. bind
 * also accepts a root inflated elsewhere.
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

public final class ListItemDeviceSettingsBinding implements ViewBinding {
  /**
   * Same object as card, because bind casts the root itself to serve as the card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvNickname;

  private ListItemDeviceSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivChevron, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout parent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.card = card;
    this.ivChevron = ivChevron;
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
  public static ListItemDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params, while attachment happens only through
    // the addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing child view can be reported by name.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // The labeled block lets any failed lookup skip the return with id still set to that view's
    // id. Only the first missing id in order is reported, so with iv_image and tv_nickname both
    // absent the message names iv_image.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ListItemDeviceSettingsBinding((MaterialCardView) rootView, card, ivChevron,
          ivImage, parent, tvNickname);
    }
    // getResourceName expands the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
