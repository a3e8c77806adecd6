/*
 * Binds the bottom_sheet_manual_run_duration layout, resolving each of its child views once into a
 * typed final field. The inflate overloads build the view tree and pass its root to bind, and bind
 * can also be called directly on a root the caller already has. Every required view is looked up
 * before the private constructor runs, so an instance exists only when all fields are non-null;
 * the first missing view aborts binding with an exception naming it.
 */
package com.brasaren.smartwater.hyd.databinding;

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

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class BottomSheetManualRunDurationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRunZone;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after checking every lookup, is the only way to build an instance.
   */
  private BottomSheetManualRunDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRunZone, @NonNull TextInputEditText inputText, @NonNull ImageView ivClose,
      @NonNull ProgressBar saveProgressBar, @NonNull Slider slider,
      @NonNull ConstraintLayout sliderLayout, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRunZone = btnRunZone;
    this.inputText = inputText;
    this.ivClose = ivClose;
    this.saveProgressBar = saveProgressBar;
    this.slider = slider;
    this.sliderLayout = sliderLayout;
    this.textInputLayout = textInputLayout;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetManualRunDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManualRunDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below: inflating with attachToRoot true would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_manual_run_duration, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManualRunDurationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, and the code after the
    // block reports it. Only the first missing view in this fixed order is named, even if several
    // are absent.
    missingId: {
      id = R.id.btnRunZone;
      Button btnRunZone = ViewBindings.findChildViewById(rootView, id);
      if (btnRunZone == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.saveProgressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderLayout;
      // A second ConstraintLayout found beneath the root, distinct from rootView itself.
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new BottomSheetManualRunDurationBinding((ConstraintLayout) rootView, btnRunZone,
          inputText, ivClose, saveProgressBar, slider, sliderLayout, textInputLayout, tvMaxValue,
          tvMinValue, tvSubTitle, tvTitle);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
