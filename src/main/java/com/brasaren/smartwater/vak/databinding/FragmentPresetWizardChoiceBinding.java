/*
 * Binds the fragment_preset_wizard_choice layout: inflate or bind produce an instance holding the
 * chips, button, slider, groups, image and text views the layout must contain, all found under a
 * ConstraintLayout root. bind checks the ids in the order written and throws a
 * NullPointerException that names the first id it cannot find, so a built instance has no null
 * fields. Unlike FragmentPresetVakBinding, this layout has no included layouts, so every field is
 * a direct view reference.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.vak.R;

public final class FragmentPresetWizardChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAdvancedSetup is typed as a Chip, not a button. The field type must match the view class in
   * the layout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Chip btnAdvancedSetup;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The four chips are held as separate fields. This class sets no checked state or grouping on
   * them and only stores the references.
   */
  @NonNull
  public final Chip chipActual;

  @NonNull
  public final Chip chipNo;

  @NonNull
  public final Chip chipPossible;

  @NonNull
  public final Chip chipYes;

  /**
   * R.id.groupFlowRate and R.id.sliderFlowRate are also looked up by FragmentPresetVakBinding.
   * Each lookup runs under its own root, so each binding finds the view in its own layout.
   */
  @NonNull
  public final Group groupFlowRate;

  @NonNull
  public final Group groupMain;

  @NonNull
  public final Group groupPossible;

  /**
   * Only held here; this class sets no image on it.
   */
  @NonNull
  public final ImageView ivTemperature;

  @NonNull
  public final Slider sliderFlowRate;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvInstructionsLabel;

  @NonNull
  public final TextView tvValueTitle;

  private FragmentPresetWizardChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip btnAdvancedSetup, @NonNull MaterialButton btnNext, @NonNull Chip chipActual,
      @NonNull Chip chipNo, @NonNull Chip chipPossible, @NonNull Chip chipYes,
      @NonNull Group groupFlowRate, @NonNull Group groupMain, @NonNull Group groupPossible,
      @NonNull ImageView ivTemperature, @NonNull Slider sliderFlowRate, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView tvInstructionsLabel,
      @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.btnAdvancedSetup = btnAdvancedSetup;
    this.btnNext = btnNext;
    this.chipActual = chipActual;
    this.chipNo = chipNo;
    this.chipPossible = chipPossible;
    this.chipYes = chipYes;
    this.groupFlowRate = groupFlowRate;
    this.groupMain = groupMain;
    this.groupPossible = groupPossible;
    this.ivTemperature = ivTemperature;
    this.sliderFlowRate = sliderFlowRate;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.tvInstructionsLabel = tvInstructionsLabel;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetWizardChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params, and adds the root
   * itself when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static FragmentPresetWizardChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preset_wizard_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnAdvancedSetup to tvValueTitle in the order written, and each failure
   * records its id before breaking out.
   */
  @NonNull
  public static FragmentPresetWizardChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdvancedSetup;
      Chip btnAdvancedSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedSetup == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipActual;
      Chip chipActual = ViewBindings.findChildViewById(rootView, id);
      if (chipActual == null) {
        break missingId;
      }

      id = R.id.chipNo;
      Chip chipNo = ViewBindings.findChildViewById(rootView, id);
      if (chipNo == null) {
        break missingId;
      }

      id = R.id.chipPossible;
      Chip chipPossible = ViewBindings.findChildViewById(rootView, id);
      if (chipPossible == null) {
        break missingId;
      }

      id = R.id.chipYes;
      Chip chipYes = ViewBindings.findChildViewById(rootView, id);
      if (chipYes == null) {
        break missingId;
      }

      id = R.id.groupFlowRate;
      Group groupFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (groupFlowRate == null) {
        break missingId;
      }

      id = R.id.groupMain;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.groupPossible;
      Group groupPossible = ViewBindings.findChildViewById(rootView, id);
      if (groupPossible == null) {
        break missingId;
      }

      id = R.id.ivTemperature;
      ImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.sliderFlowRate;
      Slider sliderFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (sliderFlowRate == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsLabel;
      TextView tvInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. A root that is not a
      // ConstraintLayout fails the cast here with a ClassCastException.
      return new FragmentPresetWizardChoiceBinding((ConstraintLayout) rootView, btnAdvancedSetup,
          btnNext, chipActual, chipNo, chipPossible, chipYes, groupFlowRate, groupMain,
          groupPossible, ivTemperature, sliderFlowRate, textView16, textView18, tvInstructionsLabel,
          tvValueTitle);
    }
    // Converts the failing id to a name such as one ending in ":id/btnNext", so the error shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
