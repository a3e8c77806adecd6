/*
 * Binds the second temperature control layout, whose root is a ScrollView rather than a
 * ConstraintLayout, with getRoot narrowed to that type. It exposes ten views: a motion control
 * text view, a Material stop button and card, a hot/cold image, a progress bar and five text
 * views. Both inflate paths reach bind, which looks the ten ids up in a fixed order and throws
 * naming the first absent one, so a built binding has every field set.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentTemperatureMqtt2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses the same id, btn_motion_control, and the same TextView type as the temperature
   * definitions binding.
   */
  @NonNull
  public final TextView btnMotionControl;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView ivHotCold;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvHotColdHeader;

  @NonNull
  public final TextView tvHotColdLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperatureGoal;

  @NonNull
  public final TextView tvTemperatureLabel;

  private FragmentTemperatureMqtt2Binding(@NonNull ScrollView rootView,
      @NonNull TextView btnMotionControl, @NonNull MaterialButton btnStop,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView ivHotCold,
      @NonNull ProgressBar progress, @NonNull TextView tvHotColdHeader,
      @NonNull TextView tvHotColdLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvTemperatureGoal, @NonNull TextView tvTemperatureLabel) {
    this.rootView = rootView;
    this.btnMotionControl = btnMotionControl;
    this.btnStop = btnStop;
    this.cardContainer = cardContainer;
    this.ivHotCold = ivHotCold;
    this.progress = progress;
    this.tvHotColdHeader = tvHotColdHeader;
    this.tvHotColdLabel = tvHotColdLabel;
    this.tvStatus = tvStatus;
    this.tvTemperatureGoal = tvTemperatureGoal;
    this.tvTemperatureLabel = tvTemperatureLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureMqtt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureMqtt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated layout's own root. When
    // attaching, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temperature_mqtt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureMqtt2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id holds the lookup under way. If tv_status is the first missing view, the seven lookups
    // before it have succeeded and the message names tv_status.
    missingId: {
      id = R.id.btn_motion_control;
      TextView btnMotionControl = ViewBindings.findChildViewById(rootView, id);
      if (btnMotionControl == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.iv_hot_cold;
      ImageView ivHotCold = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCold == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_hot_cold_header;
      TextView tvHotColdHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHotColdHeader == null) {
        break missingId;
      }

      id = R.id.tv_hot_cold_label;
      TextView tvHotColdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotColdLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temperature_goal;
      TextView tvTemperatureGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureGoal == null) {
        break missingId;
      }

      // This id is spelled tvTemperatureLabel in camelCase, unlike the snake_case ids of the other
      // fields, and the lookup depends on that exact spelling.
      id = R.id.tvTemperatureLabel;
      TextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLabel == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so this bind throws ClassCastException for a
      // ConstraintLayout root even when every id is present.
      return new FragmentTemperatureMqtt2Binding((ScrollView) rootView, btnMotionControl, btnStop,
          cardContainer, ivHotCold, progress, tvHotColdHeader, tvHotColdLabel, tvStatus,
          tvTemperatureGoal, tvTemperatureLabel);
    }
    // The resource name has the package:type/entry form, giving a message such as "Missing
    // required view with ID: ...:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
