/*
 * Binds the first temperature control layout: a ConstraintLayout root with a stop button, an
 * image, a progress bar and five text views. Unlike the second variant, it uses a plain Button,
 * has a temperature header text view where that one has a goal text and a card, and has no motion
 * control view. inflate passes through to bind, which resolves the eight ids in order and throws
 * naming the first missing one.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentTemperatureMqttBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStop;

  /**
   * Looked up by iv_image, whereas the second layout's image uses iv_hot_cold.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvHotColdHeader;

  @NonNull
  public final TextView tvHotColdLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperatureHeader;

  @NonNull
  public final TextView tvTemperatureLabel;

  private FragmentTemperatureMqttBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStop,
      @NonNull ImageView ivImage, @NonNull ProgressBar progress,
      @NonNull TextView tvHotColdHeader, @NonNull TextView tvHotColdLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvTemperatureHeader,
      @NonNull TextView tvTemperatureLabel) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvHotColdHeader = tvHotColdHeader;
    this.tvHotColdLabel = tvHotColdLabel;
    this.tvStatus = tvStatus;
    this.tvTemperatureHeader = tvTemperatureHeader;
    this.tvTemperatureLabel = tvTemperatureLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureMqttBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no parent-derived layout params for the root, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureMqttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent true then relies on addView with that
    // parent, so the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_temperature_mqtt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureMqttBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup. If every view is present except tv_temperature_label, all
    // seven earlier lookups pass and the message names that last id.
    missingId: {
      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_temperature_header;
      TextView tvTemperatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureHeader == null) {
        break missingId;
      }

      // This id is snake_case, whereas the second layout spells its label id tvTemperatureLabel.
      id = R.id.tv_temperature_label;
      TextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentTemperatureMqttBinding((ConstraintLayout) rootView, btnStop, ivImage,
          progress, tvHotColdHeader, tvHotColdLabel, tvStatus, tvTemperatureHeader,
          tvTemperatureLabel);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with id/
    // followed by the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
