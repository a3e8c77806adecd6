/*
 * Binds the manual override screen, which includes five sub-layouts that get binding objects of
 * their own. bind walks fifteen ids in alphabetical field order. For plain widgets it stores the
 * view it finds. For each included section it finds the section's view and passes it to that
 * section's bind, keeping the resulting nested binding as the field. Any missing id jumps to the
 * shared throw at the end, which reports that id's resource name. inflate creates a fresh tree,
 * while bind alone serves a tree that already exists.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class FragmentManualOverrideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clManualOverrideSections;

  @NonNull
  public final ProgressBar deleteProgress;

  @NonNull
  public final FrameLayout flLoadingOverlay;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputEditText inputName;

  /**
   * Holds a nested binding, not a view; it is built by passing the view found under id
   * layoutAutoShutoff to that binding's bind. The other four layout fields follow the same
   * pattern.
   */
  @NonNull
  public final LayoutManualOverrideAutoShutoffBinding layoutAutoShutoff;

  @NonNull
  public final LayoutManualOverrideRepeatsBinding layoutRepeats;

  @NonNull
  public final LayoutManualOverrideSystemModeBinding layoutSystemMode;

  @NonNull
  public final LayoutManualOverrideTimeRangeBinding layoutTimeRange;

  @NonNull
  public final LayoutManualOverrideWaterEventBinding layoutWaterEvent;

  @NonNull
  public final LinearLayout llManualOverrideSections;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final TextView tvManualOverrideTitle;

  /**
   * Private and called only from bind, so every argument has already passed a null check there.
   */
  private FragmentManualOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull ConstraintLayout clManualOverrideSections, @NonNull ProgressBar deleteProgress,
      @NonNull FrameLayout flLoadingOverlay, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputEditText inputName,
      @NonNull LayoutManualOverrideAutoShutoffBinding layoutAutoShutoff,
      @NonNull LayoutManualOverrideRepeatsBinding layoutRepeats,
      @NonNull LayoutManualOverrideSystemModeBinding layoutSystemMode,
      @NonNull LayoutManualOverrideTimeRangeBinding layoutTimeRange,
      @NonNull LayoutManualOverrideWaterEventBinding layoutWaterEvent,
      @NonNull LinearLayout llManualOverrideSections, @NonNull ProgressBar saveProgress,
      @NonNull TextView tvManualOverrideTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clManualOverrideSections = clManualOverrideSections;
    this.deleteProgress = deleteProgress;
    this.flLoadingOverlay = flLoadingOverlay;
    this.inputLayoutName = inputLayoutName;
    this.inputName = inputName;
    this.layoutAutoShutoff = layoutAutoShutoff;
    this.layoutRepeats = layoutRepeats;
    this.layoutSystemMode = layoutSystemMode;
    this.layoutTimeRange = layoutTimeRange;
    this.layoutWaterEvent = layoutWaterEvent;
    this.llManualOverrideSections = llManualOverrideSections;
    this.saveProgress = saveProgress;
    this.tvManualOverrideTitle = tvManualOverrideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only reads layout parameters from parent;
    // the view is added manually afterwards, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manual_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualOverrideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out of this block with id still holding that
    // lookup's id. The first absent view in the order below is the one reported, even if later
    // ones are missing too.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clManualOverrideSections;
      ConstraintLayout clManualOverrideSections = ViewBindings.findChildViewById(rootView, id);
      if (clManualOverrideSections == null) {
        break missingId;
      }

      id = R.id.deleteProgress;
      ProgressBar deleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgress == null) {
        break missingId;
      }

      id = R.id.flLoadingOverlay;
      FrameLayout flLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layoutAutoShutoff;
      // The included section is fetched as a plain View because its own binding class knows its
      // child types. The null check must come before the nested bind, since that call receives
      // this view as its root.
      View layoutAutoShutoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoShutoff == null) {
        break missingId;
      }
      // The nested bind runs right here, between outer lookups, so it executes before the
      // remaining ids from layoutRepeats onward are checked.
      LayoutManualOverrideAutoShutoffBinding binding_layoutAutoShutoff = LayoutManualOverrideAutoShutoffBinding.bind(layoutAutoShutoff);

      id = R.id.layoutRepeats;
      View layoutRepeats = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeats == null) {
        break missingId;
      }
      LayoutManualOverrideRepeatsBinding binding_layoutRepeats = LayoutManualOverrideRepeatsBinding.bind(layoutRepeats);

      id = R.id.layoutSystemMode;
      View layoutSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemMode == null) {
        break missingId;
      }
      LayoutManualOverrideSystemModeBinding binding_layoutSystemMode = LayoutManualOverrideSystemModeBinding.bind(layoutSystemMode);

      id = R.id.layoutTimeRange;
      View layoutTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRange == null) {
        break missingId;
      }
      LayoutManualOverrideTimeRangeBinding binding_layoutTimeRange = LayoutManualOverrideTimeRangeBinding.bind(layoutTimeRange);

      id = R.id.layoutWaterEvent;
      View layoutWaterEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterEvent == null) {
        break missingId;
      }
      LayoutManualOverrideWaterEventBinding binding_layoutWaterEvent = LayoutManualOverrideWaterEventBinding.bind(layoutWaterEvent);

      id = R.id.llManualOverrideSections;
      LinearLayout llManualOverrideSections = ViewBindings.findChildViewById(rootView, id);
      if (llManualOverrideSections == null) {
        break missingId;
      }

      id = R.id.saveProgress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.tvManualOverrideTitle;
      TextView tvManualOverrideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualOverrideTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new FragmentManualOverrideBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          clManualOverrideSections, deleteProgress, flLoadingOverlay, inputLayoutName, inputName,
          binding_layoutAutoShutoff, binding_layoutRepeats, binding_layoutSystemMode,
          binding_layoutTimeRange, binding_layoutWaterEvent, llManualOverrideSections, saveProgress,
          tvManualOverrideTitle);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
