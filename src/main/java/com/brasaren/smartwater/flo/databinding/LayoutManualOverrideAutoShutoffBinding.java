/*
 * Binds a LinearLayout-rooted section with a card, a frame layout, an image, a switch, two text
 * views and an included slider layout that gets its own binding object. bind looks up the children
 * by id in field order, wraps the slider view with LayoutCustomSliderBinding.bind, and takes
 * llContainer from the root itself. Any missing id ends in a NullPointerException naming that id,
 * so a returned binding has every field non-null, the nested binding included.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class LayoutManualOverrideAutoShutoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSystemModeAway;

  @NonNull
  public final FrameLayout flDelayPeriod;

  @NonNull
  public final ImageView ivShutoff;

  /**
   * Holds a nested binding instead of a View; it is built from the view found under the
   * layout_slider_delay_period id, and the views inside the included layout are reached through
   * it.
   */
  @NonNull
  public final LayoutCustomSliderBinding layoutSliderDelayPeriod;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Switch swShutoffAlert;

  @NonNull
  public final TextView tvShutoffAlertTitle;

  @NonNull
  public final TextView tvShutoffAlertTitleDesc;

  private LayoutManualOverrideAutoShutoffBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSystemModeAway, @NonNull FrameLayout flDelayPeriod,
      @NonNull ImageView ivShutoff, @NonNull LayoutCustomSliderBinding layoutSliderDelayPeriod,
      @NonNull LinearLayout llContainer, @NonNull Switch swShutoffAlert,
      @NonNull TextView tvShutoffAlertTitle, @NonNull TextView tvShutoffAlertTitleDesc) {
    this.rootView = rootView;
    this.cvSystemModeAway = cvSystemModeAway;
    this.flDelayPeriod = flDelayPeriod;
    this.ivShutoff = ivShutoff;
    this.layoutSliderDelayPeriod = layoutSliderDelayPeriod;
    this.llContainer = llContainer;
    this.swShutoffAlert = swShutoffAlert;
    this.tvShutoffAlertTitle = tvShutoffAlertTitle;
    this.tvShutoffAlertTitleDesc = tvShutoffAlertTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualOverrideAutoShutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualOverrideAutoShutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manual_override_auto_shutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualOverrideAutoShutoffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id name mixes case as cv_system_mode_Away; the R.id field takes its name from the
      // layout id, so both spellings must match exactly.
      id = R.id.cv_system_mode_Away;
      MaterialCardView cvSystemModeAway = ViewBindings.findChildViewById(rootView, id);
      if (cvSystemModeAway == null) {
        break missingId;
      }

      id = R.id.fl_delay_period;
      FrameLayout flDelayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (flDelayPeriod == null) {
        break missingId;
      }

      id = R.id.iv_shutoff;
      ImageView ivShutoff = ViewBindings.findChildViewById(rootView, id);
      if (ivShutoff == null) {
        break missingId;
      }

      id = R.id.layout_slider_delay_period;
      // Found first as a plain View so that the null check can report this id before the included
      // layout is passed to its own binding.
      View layoutSliderDelayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderDelayPeriod == null) {
        break missingId;
      }
      // Runs only after the null check; nothing here catches exceptions, so any failure inside the
      // nested bind propagates out of this method.
      LayoutCustomSliderBinding binding_layoutSliderDelayPeriod = LayoutCustomSliderBinding.bind(layoutSliderDelayPeriod);

      // The root is taken directly for the container because the id lookups search only beneath
      // it; this step leaves id unchanged.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.sw_shutoff_alert;
      Switch swShutoffAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShutoffAlert == null) {
        break missingId;
      }

      id = R.id.tv_shutoff_alert_title;
      TextView tvShutoffAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShutoffAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_shutoff_alert_title_desc;
      TextView tvShutoffAlertTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShutoffAlertTitleDesc == null) {
        break missingId;
      }

      // Reached only when all seven ids resolve; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new LayoutManualOverrideAutoShutoffBinding((LinearLayout) rootView, cvSystemModeAway,
          flDelayPeriod, ivShutoff, binding_layoutSliderDelayPeriod, llContainer, swShutoffAlert,
          tvShutoffAlertTitle, tvShutoffAlertTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
