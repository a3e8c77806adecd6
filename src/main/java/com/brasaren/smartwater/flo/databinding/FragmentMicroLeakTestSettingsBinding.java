/*
 * Gives typed access to the twenty-three views of the fragment_micro_leak_test_settings layout,
 * whose root is a ScrollView, through public final fields. The inflate overloads create the tree
 * and hand it to bind. bind looks up each child by id in alphabetical order of the field names and
 * stops at the first one that is absent. The root itself is exposed twice: once through getRoot
 * and once as the scrollView field. Both refer to the same object. A built instance never changes,
 * so callers that need new views must inflate or bind again.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestSettingsBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, held as a ScrollView; bind casts it, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSaveSettings;

  @NonNull
  public final ConstraintLayout clDailyContainer;

  @NonNull
  public final MaterialCardView cvAutomaticMicroLeakTest;

  @NonNull
  public final TextInputEditText inputFrom;

  @NonNull
  public final TextInputLayout inputLayoutFrom;

  @NonNull
  public final TextInputLayout inputLayoutNumberOfDailyTests;

  @NonNull
  public final TextInputLayout inputLayoutTo;

  @NonNull
  public final TextInputEditText inputNumberOfDailyTests;

  @NonNull
  public final TextInputEditText inputTo;

  @NonNull
  public final ImageView ivAutomaticMicroLeakTestImg;

  @NonNull
  public final ImageView ivDripSensitivityInfo;

  @NonNull
  public final LinearLayout llDripSensitivityLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressData;

  /**
   * The same object as rootView, not a separate child view: bind fills it from a cast of the root
   * rather than from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Slider sliderDripSensitivity;

  @NonNull
  public final Slider sliderNumberDailyTest;

  /**
   * Declared as the platform Switch, so a layout that uses another switch class under this id
   * fails at the lookup's cast.
   */
  @NonNull
  public final Switch swAutomaticTest;

  @NonNull
  public final TextView tvAutomaticMicroLeakTestDesc;

  @NonNull
  public final TextView tvAutomaticMicroLeakTestLabel;

  @NonNull
  public final TextView tvDripSensitivityLabel;

  @NonNull
  public final TextView tvNumberOfDailyLabel;

  @NonNull
  public final TextView tvTimeRangeLabel;

  private FragmentMicroLeakTestSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSaveSettings, @NonNull ConstraintLayout clDailyContainer,
      @NonNull MaterialCardView cvAutomaticMicroLeakTest, @NonNull TextInputEditText inputFrom,
      @NonNull TextInputLayout inputLayoutFrom,
      @NonNull TextInputLayout inputLayoutNumberOfDailyTests,
      @NonNull TextInputLayout inputLayoutTo, @NonNull TextInputEditText inputNumberOfDailyTests,
      @NonNull TextInputEditText inputTo, @NonNull ImageView ivAutomaticMicroLeakTestImg,
      @NonNull ImageView ivDripSensitivityInfo, @NonNull LinearLayout llDripSensitivityLabel,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressData,
      @NonNull ScrollView scrollView, @NonNull Slider sliderDripSensitivity,
      @NonNull Slider sliderNumberDailyTest, @NonNull Switch swAutomaticTest,
      @NonNull TextView tvAutomaticMicroLeakTestDesc,
      @NonNull TextView tvAutomaticMicroLeakTestLabel, @NonNull TextView tvDripSensitivityLabel,
      @NonNull TextView tvNumberOfDailyLabel, @NonNull TextView tvTimeRangeLabel) {
    this.rootView = rootView;
    this.btnSaveSettings = btnSaveSettings;
    this.clDailyContainer = clDailyContainer;
    this.cvAutomaticMicroLeakTest = cvAutomaticMicroLeakTest;
    this.inputFrom = inputFrom;
    this.inputLayoutFrom = inputLayoutFrom;
    this.inputLayoutNumberOfDailyTests = inputLayoutNumberOfDailyTests;
    this.inputLayoutTo = inputLayoutTo;
    this.inputNumberOfDailyTests = inputNumberOfDailyTests;
    this.inputTo = inputTo;
    this.ivAutomaticMicroLeakTestImg = ivAutomaticMicroLeakTestImg;
    this.ivDripSensitivityInfo = ivDripSensitivityInfo;
    this.llDripSensitivityLabel = llDripSensitivityLabel;
    this.progressBar = progressBar;
    this.progressData = progressData;
    this.scrollView = scrollView;
    this.sliderDripSensitivity = sliderDripSensitivity;
    this.sliderNumberDailyTest = sliderNumberDailyTest;
    this.swAutomaticTest = swAutomaticTest;
    this.tvAutomaticMicroLeakTestDesc = tvAutomaticMicroLeakTestDesc;
    this.tvAutomaticMicroLeakTestLabel = tvAutomaticMicroLeakTestLabel;
    this.tvDripSensitivityLabel = tvDripSensitivityLabel;
    this.tvNumberOfDailyLabel = tvNumberOfDailyLabel;
    this.tvTimeRangeLabel = tvTimeRangeLabel;
  }

  /**
   * Returns the ScrollView type rather than plain View, the same reference as the scrollView
   * field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no container layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false here. Attaching happens only in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestSettingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each step writes its id before searching, so when a lookup returns null and breaks out, id
    // names that view. Because the lookups run in a fixed order, only the first absent view is
    // reported; a layout missing both input_from and tv_time_range_label reports input_from.
    missingId: {
      id = R.id.btnSaveSettings;
      // The generic lookup takes its type from the local variable. A view with this id that is not
      // a MaterialButton throws a ClassCastException here, and the named-id message is never
      // built.
      MaterialButton btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.cl_daily_container;
      ConstraintLayout clDailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDailyContainer == null) {
        break missingId;
      }

      id = R.id.cv_automatic_micro_leak_test;
      MaterialCardView cvAutomaticMicroLeakTest = ViewBindings.findChildViewById(rootView, id);
      if (cvAutomaticMicroLeakTest == null) {
        break missingId;
      }

      id = R.id.input_from;
      TextInputEditText inputFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputFrom == null) {
        break missingId;
      }

      id = R.id.input_layout_from;
      TextInputLayout inputLayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFrom == null) {
        break missingId;
      }

      id = R.id.input_layout_number_of_daily_tests;
      TextInputLayout inputLayoutNumberOfDailyTests = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNumberOfDailyTests == null) {
        break missingId;
      }

      id = R.id.input_layout_to;
      TextInputLayout inputLayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTo == null) {
        break missingId;
      }

      id = R.id.input_number_of_daily_tests;
      TextInputEditText inputNumberOfDailyTests = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberOfDailyTests == null) {
        break missingId;
      }

      id = R.id.input_to;
      TextInputEditText inputTo = ViewBindings.findChildViewById(rootView, id);
      if (inputTo == null) {
        break missingId;
      }

      id = R.id.iv_automatic_micro_leak_test_img;
      ImageView ivAutomaticMicroLeakTestImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomaticMicroLeakTestImg == null) {
        break missingId;
      }

      id = R.id.iv_drip_sensitivity_info;
      ImageView ivDripSensitivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDripSensitivityInfo == null) {
        break missingId;
      }

      id = R.id.ll_drip_sensitivity_label;
      LinearLayout llDripSensitivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (llDripSensitivityLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressData;
      ProgressBar progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      // The root is not looked up by id, so this step cannot break out and leaves id unchanged. If
      // the root is not a ScrollView, the cast throws here, before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.slider_drip_sensitivity;
      Slider sliderDripSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (sliderDripSensitivity == null) {
        break missingId;
      }

      id = R.id.slider_number_daily_test;
      Slider sliderNumberDailyTest = ViewBindings.findChildViewById(rootView, id);
      if (sliderNumberDailyTest == null) {
        break missingId;
      }

      id = R.id.swAutomaticTest;
      Switch swAutomaticTest = ViewBindings.findChildViewById(rootView, id);
      if (swAutomaticTest == null) {
        break missingId;
      }

      id = R.id.tvAutomaticMicroLeakTestDesc;
      TextView tvAutomaticMicroLeakTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticMicroLeakTestDesc == null) {
        break missingId;
      }

      id = R.id.tvAutomaticMicroLeakTestLabel;
      TextView tvAutomaticMicroLeakTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticMicroLeakTestLabel == null) {
        break missingId;
      }

      id = R.id.tv_drip_sensitivity_label;
      TextView tvDripSensitivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDripSensitivityLabel == null) {
        break missingId;
      }

      id = R.id.tv_number_of_daily_label;
      TextView tvNumberOfDailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfDailyLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_range_label;
      TextView tvTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-two id lookups return non-null. The root is passed twice,
      // once as rootView and once through the scrollView local, matching the two fields.
      return new FragmentMicroLeakTestSettingsBinding((ScrollView) rootView, btnSaveSettings,
          clDailyContainer, cvAutomaticMicroLeakTest, inputFrom, inputLayoutFrom,
          inputLayoutNumberOfDailyTests, inputLayoutTo, inputNumberOfDailyTests, inputTo,
          ivAutomaticMicroLeakTestImg, ivDripSensitivityInfo, llDripSensitivityLabel, progressBar,
          progressData, scrollView, sliderDripSensitivity, sliderNumberDailyTest,
          swAutomaticTest, tvAutomaticMicroLeakTestDesc, tvAutomaticMicroLeakTestLabel,
          tvDripSensitivityLabel, tvNumberOfDailyLabel, tvTimeRangeLabel);
    }
    // Example: with slider_number_daily_test missing, the block exits right after that lookup with
    // id still equal to that id. The message then ends with its resource name, in the form
    // package:id/slider_number_daily_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
