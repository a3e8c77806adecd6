/*
 * Collects typed references to the views of a device list item: connection, battery, sound and
 * image icons, reconnect and silence chips, nickname and default-label texts, a constraint barrier
 * and an inner ConstraintLayout. inflate builds the layout and calls bind. bind looks up ten
 * children by ID in a fixed order and takes the card from the root itself. A missing child makes
 * bind throw with its resource name, so a partly filled binding is never returned.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper rather than content, yet bind still requires it like any other
   * child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip btnReconnect;

  @NonNull
  public final Chip btnSilence;

  /**
   * The same object as rootView and getRoot().
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSound;

  /**
   * Child ConstraintLayout found under the ID parent. It is distinct from the ViewGroup parent
   * argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDefaultLabel;

  @NonNull
  public final TextView tvNickname;

  private ListItemDeviceBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull Chip btnReconnect, @NonNull Chip btnSilence, @NonNull MaterialCardView card,
      @NonNull ImageView ivBattery, @NonNull ImageView ivConnected, @NonNull ImageView ivImage,
      @NonNull ImageView ivSound, @NonNull ConstraintLayout parent, @NonNull TextView tvDefaultLabel,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnReconnect = btnReconnect;
    this.btnSilence = btnSilence;
    this.card = card;
    this.ivBattery = ivBattery;
    this.ivConnected = ivConnected;
    this.ivImage = ivImage;
    this.ivSound = ivSound;
    this.parent = parent;
    this.tvDefaultLabel = tvDefaultLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card root. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id set first, so only the first gap is reported. If iv_sound
    // and tv_nickname are both missing, the message names iv_sound.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      Chip btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_silence;
      Chip btnSilence = ViewBindings.findChildViewById(rootView, id);
      if (btnSilence == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the root. It
      // throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_connected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_default_label;
      TextView tvDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and card arguments are the same object.
      return new ListItemDeviceBinding((MaterialCardView) rootView, barrier, btnReconnect, btnSilence,
          card, ivBattery, ivConnected, ivImage, ivSound, parent, tvDefaultLabel, tvNickname);
    }
    // Reached only through a break. It converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
