/*
 * Wraps the views of the fragment_settings_flo_sense layout, including the offline and
 * learning-mode banners as nested bindings, so that callers reach each required child as a final
 * field. inflate builds the tree and passes its root to bind. bind finds each id in a fixed order
 * and builds the object only when all are present; otherwise it throws, naming the first one
 * missing.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsFloSenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialCardView is a FrameLayout subclass, so the lookup can return it typed as the card
   * directly.
   */
  @NonNull
  public final MaterialCardView cvAlertSensitivity;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Both banners are included layouts wrapped in their own binding classes, so their inner views
   * are reached through these fields.
   */
  @NonNull
  public final FragmentFloSenseOfflineBannerBinding floSenseDeviceOffline;

  @NonNull
  public final FragmentFloSenseLearningModeBannerBinding floSenseLearningMode;

  /**
   * ComposeView is a View that hosts Compose content; this binding only holds it, so the content
   * must be set elsewhere, for example with setContent.
   */
  @NonNull
  public final ComposeView sliderAlertSensitivityCompose;

  @NonNull
  public final TextView tvFloSenseTitle;

  @NonNull
  public final TextView tvLessAlerts;

  @NonNull
  public final TextView tvMoreAlerts;

  @NonNull
  public final TextView tvSliderTitle;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private FragmentSettingsFloSenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAlertSensitivity, @NonNull FrameLayout flProgress,
      @NonNull FragmentFloSenseOfflineBannerBinding floSenseDeviceOffline,
      @NonNull FragmentFloSenseLearningModeBannerBinding floSenseLearningMode,
      @NonNull ComposeView sliderAlertSensitivityCompose, @NonNull TextView tvFloSenseTitle,
      @NonNull TextView tvLessAlerts, @NonNull TextView tvMoreAlerts,
      @NonNull TextView tvSliderTitle) {
    this.rootView = rootView;
    this.cvAlertSensitivity = cvAlertSensitivity;
    this.flProgress = flProgress;
    this.floSenseDeviceOffline = floSenseDeviceOffline;
    this.floSenseLearningMode = floSenseLearningMode;
    this.sliderAlertSensitivityCompose = sliderAlertSensitivityCompose;
    this.tvFloSenseTitle = tvFloSenseTitle;
    this.tvLessAlerts = tvLessAlerts;
    this.tvMoreAlerts = tvMoreAlerts;
    this.tvSliderTitle = tvSliderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFloSenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since addView is then called on
   * it.
   */
  @NonNull
  public static FragmentSettingsFloSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; attaching is then done by
    // hand so that bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_settings_flo_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFloSenseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.cv_alert_sensitivity;
      MaterialCardView cvAlertSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (cvAlertSensitivity == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.flo_sense_device_offline;
      // The banner is found as a plain View and then bound by its own binding class, which can
      // throw for a view missing inside it.
      View floSenseDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (floSenseDeviceOffline == null) {
        break missingId;
      }
      FragmentFloSenseOfflineBannerBinding binding_floSenseDeviceOffline = FragmentFloSenseOfflineBannerBinding.bind(floSenseDeviceOffline);

      id = R.id.flo_sense_learning_mode;
      View floSenseLearningMode = ViewBindings.findChildViewById(rootView, id);
      if (floSenseLearningMode == null) {
        break missingId;
      }
      FragmentFloSenseLearningModeBannerBinding binding_floSenseLearningMode = FragmentFloSenseLearningModeBannerBinding.bind(floSenseLearningMode);

      id = R.id.slider_alert_sensitivity_compose;
      // Like the other lookups, this searches below the root, not the root itself.
      ComposeView sliderAlertSensitivityCompose = ViewBindings.findChildViewById(rootView, id);
      if (sliderAlertSensitivityCompose == null) {
        break missingId;
      }

      id = R.id.tv_flo_sense_title;
      TextView tvFloSenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloSenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_less_alerts;
      TextView tvLessAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvLessAlerts == null) {
        break missingId;
      }

      id = R.id.tv_more_alerts;
      TextView tvMoreAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAlerts == null) {
        break missingId;
      }

      id = R.id.tv_slider_title;
      TextView tvSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTitle == null) {
        break missingId;
      }

      // Reached only when all nine required views are present.
      return new FragmentSettingsFloSenseBinding((ConstraintLayout) rootView, cvAlertSensitivity,
          flProgress, binding_floSenseDeviceOffline, binding_floSenseLearningMode,
          sliderAlertSensitivityCompose, tvFloSenseTitle, tvLessAlerts, tvMoreAlerts,
          tvSliderTitle);
    }
    // Example: if tv_less_alerts is missing, id is R.id.tv_less_alerts when the block exits, and
    // the message ends with that id's full resource name; any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
