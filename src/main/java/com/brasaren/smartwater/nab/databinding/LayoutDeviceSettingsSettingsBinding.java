/*
 * Binds layout_device_settings_settings, a LinearLayout-rooted layout, to nine typed children: two
 * cards, a Chip, a chevron image, a header and four text views. inflate inflates the layout and
 * hands the root to bind. bind checks the ids in name order and builds the binding only if every
 * lookup finds a view; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brasaren.smartwater.nab.databinding;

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
import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.nab.R;

public final class LayoutDeviceSettingsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardNotifications;

  @NonNull
  public final MaterialCardView cardPowerOutage;

  /**
   * Typed as Chip. Because findChildViewById is generic, a view of another type under
   * chip_power_outage surfaces as a ClassCastException at the assignment in bind, not as the
   * missing-view error.
   */
  @NonNull
  public final Chip chipPowerOutage;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNotificationsLabel;

  @NonNull
  public final TextView tvNotificationsSubtitle;

  @NonNull
  public final TextView tvPowerOutageDescription;

  @NonNull
  public final TextView tvPowerOutageLabel;

  /**
   * Private and called only by bind, once all nine children are non-null.
   */
  private LayoutDeviceSettingsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardNotifications, @NonNull MaterialCardView cardPowerOutage,
      @NonNull Chip chipPowerOutage, @NonNull ImageView ivChevron, @NonNull TextView tvHeader,
      @NonNull TextView tvNotificationsLabel, @NonNull TextView tvNotificationsSubtitle,
      @NonNull TextView tvPowerOutageDescription, @NonNull TextView tvPowerOutageLabel) {
    this.rootView = rootView;
    this.cardNotifications = cardNotifications;
    this.cardPowerOutage = cardPowerOutage;
    this.chipPowerOutage = chipPowerOutage;
    this.ivChevron = ivChevron;
    this.tvHeader = tvHeader;
    this.tvNotificationsLabel = tvNotificationsLabel;
    this.tvNotificationsSubtitle = tvNotificationsSubtitle;
    this.tvPowerOutageDescription = tvPowerOutageDescription;
    this.tvPowerOutageLabel = tvPowerOutageLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the root to a container
    // and gives it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the attachToParent request is honoured
    // below through addView.
    View root = inflater.inflate(R.layout.layout_device_settings_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.card_notifications;
      MaterialCardView cardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardNotifications == null) {
        break missingId;
      }

      id = R.id.card_power_outage;
      MaterialCardView cardPowerOutage = ViewBindings.findChildViewById(rootView, id);
      if (cardPowerOutage == null) {
        break missingId;
      }

      // Looked up by name order like the others, so a missing chip is reported before any missing
      // chevron, header or text view.
      id = R.id.chip_power_outage;
      Chip chipPowerOutage = ViewBindings.findChildViewById(rootView, id);
      if (chipPowerOutage == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_notifications_label;
      TextView tvNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_notifications_subtitle;
      TextView tvNotificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_power_outage_description;
      TextView tvPowerOutageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOutageDescription == null) {
        break missingId;
      }

      id = R.id.tv_power_outage_label;
      TextView tvPowerOutageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOutageLabel == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after every child has been found.
      return new LayoutDeviceSettingsSettingsBinding((LinearLayout) rootView, cardNotifications,
          cardPowerOutage, chipPowerOutage, ivChevron, tvHeader, tvNotificationsLabel,
          tvNotificationsSubtitle, tvPowerOutageDescription, tvPowerOutageLabel);
    }
    // Converts the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
