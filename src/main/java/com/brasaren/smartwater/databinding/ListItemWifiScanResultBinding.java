/*
 * Gives typed access to the views of the list_item_wifi_scan_result layout, whose root is a
 * MaterialCardView. inflate creates the layout and hands its root to bind. bind takes the root
 * itself as the card and looks up three children by id. It builds an instance only when all three
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class ListItemWifiScanResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final TextView tvSsid;

  private ListItemWifiScanResultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivLocked, @NonNull ImageView ivRssi,
      @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.card = card;
    this.ivLocked = ivLocked;
    this.ivRssi = ivRssi;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWifiScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWifiScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_wifi_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWifiScanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root itself rather than a child, so it needs no lookup and can never be
      // reported missing. A root that is not a MaterialCardView fails here with
      // ClassCastException, before any child is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      // Example: with iv_locked and iv_rssi found but tv_ssid absent, id holds R.id.tv_ssid at the
      // break, and the exception message carries that resource's name.
      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      return new ListItemWifiScanResultBinding((MaterialCardView) rootView, card, ivLocked, ivRssi,
          tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
