/*
 * Maps the bottom_sheet_duration layout onto nineteen typed view fields, from the save button
 * through the chips, radio buttons, slider, text input and value labels, and keeps the root
 * ConstraintLayout for getRoot. Both inflate overloads funnel into bind, which resolves each id in
 * the order the fields are declared and aborts at the first absent view. Because the constructor
 * is private and only bind calls it, a binding object exists only when all nineteen views were
 * found.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class BottomSheetDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ChipGroup chipGroupSmartOptions;

  @NonNull
  public final Chip chipSoilSensorBased;

  @NonNull
  public final Chip chipWeatherBased;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views by id so their
   * visibility can be set together.
   */
  @NonNull
  public final Group fixedData;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final LinearLayout llSmart;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFixed;

  @NonNull
  public final RadioButton rbSmart;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvLearnMoreText;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDurationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ChipGroup chipGroupSmartOptions, @NonNull Chip chipSoilSensorBased,
      @NonNull Chip chipWeatherBased, @NonNull Group fixedData,
      @NonNull TextInputEditText inputText, @NonNull ImageView ivClose,
      @NonNull TextView learnMore, @NonNull LinearLayout llSmart, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFixed, @NonNull RadioButton rbSmart, @NonNull Slider slider,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvLearnMoreText,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvMinutes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chipGroupSmartOptions = chipGroupSmartOptions;
    this.chipSoilSensorBased = chipSoilSensorBased;
    this.chipWeatherBased = chipWeatherBased;
    this.fixedData = fixedData;
    this.inputText = inputText;
    this.ivClose = ivClose;
    this.learnMore = learnMore;
    this.llSmart = llSmart;
    this.radioGroup = radioGroup;
    this.rbFixed = rbFixed;
    this.rbSmart = rbSmart;
    this.slider = slider;
    this.textInputLayout = textInputLayout;
    this.tvLearnMoreText = tvLearnMoreText;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvMinutes = tvMinutes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving the caller to add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root receive layout params
    // suited to that parent while attachment is decided here; when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so the same missing-view check applies to
    // both entry points.
    return bind(root);
  }

  @NonNull
  public static BottomSheetDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the only success path: every break skips the return and falls through
    // to the error below, carrying whichever id was assigned last.
    missingId: {
      // Lookups follow field order; if, say, both slider and tvMinutes were absent, the error
      // would name slider, since it is checked first.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chipGroupSmartOptions;
      ChipGroup chipGroupSmartOptions = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSmartOptions == null) {
        break missingId;
      }

      id = R.id.chipSoilSensorBased;
      Chip chipSoilSensorBased = ViewBindings.findChildViewById(rootView, id);
      if (chipSoilSensorBased == null) {
        break missingId;
      }

      id = R.id.chipWeatherBased;
      Chip chipWeatherBased = ViewBindings.findChildViewById(rootView, id);
      if (chipWeatherBased == null) {
        break missingId;
      }

      id = R.id.fixedData;
      Group fixedData = ViewBindings.findChildViewById(rootView, id);
      if (fixedData == null) {
        break missingId;
      }

      id = R.id.inputText;
      // TextInputEditText is fetched by its own id, independently of the TextInputLayout looked up
      // later, and both must be present.
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.llSmart;
      LinearLayout llSmart = ViewBindings.findChildViewById(rootView, id);
      if (llSmart == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFixed;
      RadioButton rbFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbFixed == null) {
        break missingId;
      }

      id = R.id.rbSmart;
      RadioButton rbSmart = ViewBindings.findChildViewById(rootView, id);
      if (rbSmart == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvLearnMoreText;
      TextView tvLearnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreText == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new BottomSheetDurationBinding((ConstraintLayout) rootView, btnSave,
          chipGroupSmartOptions, chipSoilSensorBased, chipWeatherBased, fixedData, inputText,
          ivClose, learnMore, llSmart, radioGroup, rbFixed, rbSmart, slider, textInputLayout,
          tvLearnMoreText, tvMaxValue, tvMinValue, tvMinutes, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message points at the exact view, for example one ending in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers of bind or inflate
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
