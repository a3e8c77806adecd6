/*
 * Binds the flow meter configuration layout into a typed handle holding twenty-one views. These
 * are a barrier, a unit chip, six ConstraintLayout containers, a switch row wrapped in its
 * included binding, five text input layouts, five edit texts and two text views. `inflate` builds
 * the tree from the layout resource, and `bind` looks up every id in a fixed order, stopping at
 * the first absent one and naming it in a NullPointerException. Only the switch row is an included
 * layout; every other field is the widget itself, typed by its variable, so a view of the wrong
 * class fails with ClassCastException. `getRoot` returns the ConstraintLayout root.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class LayoutFlowMeterBinding implements ViewBinding {
  /**
   * The view passed to `bind`, stored after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a positioning helper rather than visible content, yet it is
   * required: without the `barrier` id, `bind` fails on its very first lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip chipUnit;

  /**
   * The six containers are kept alongside the text fields. Which inputs each one encloses is set
   * by the layout file, not by this class, since `bind` finds every view directly from the root.
   */
  @NonNull
  public final ConstraintLayout clGallonsPerPulseInput;

  @NonNull
  public final ConstraintLayout clKfactorInput;

  @NonNull
  public final ConstraintLayout clLitersPerPulseInput;

  @NonNull
  public final ConstraintLayout clMillilitersPerPulseInput;

  @NonNull
  public final ConstraintLayout clUnitParameters;

  @NonNull
  public final ConstraintLayout clUnitSelection;

  /**
   * Holds the switch row's included binding, not its root view, so the switch inside is reached
   * through this object.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding flowMeterSwitchItem;

  /**
   * This edit text has the id `input_factor`, while the text input layout field has
   * `input_layout_kfactor`. `bind` never relates the two and looks each up separately by its own
   * id.
   */
  @NonNull
  public final TextInputEditText inputFactor;

  @NonNull
  public final TextInputEditText inputGallonsPerPulse;

  /**
   * In Material Components, hints and error text are set on the TextInputLayout while typed text
   * is read from the TextInputEditText, which is why each input appears as two fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutGallonsPerPulse;

  @NonNull
  public final TextInputLayout inputLayoutKfactor;

  @NonNull
  public final TextInputLayout inputLayoutLitersPerPulse;

  @NonNull
  public final TextInputLayout inputLayoutMillilitersPerPulse;

  @NonNull
  public final TextInputLayout inputLayoutOffset;

  @NonNull
  public final TextInputEditText inputLitersPerPulse;

  @NonNull
  public final TextInputEditText inputMillilitersPerPulse;

  @NonNull
  public final TextInputEditText inputOffset;

  @NonNull
  public final TextView tvUnitParameterDescription;

  @NonNull
  public final TextView tvUnitParameterTitle;

  /**
   * Private, so the only way to get an instance is through `bind`, which supplies all twenty-one
   * non-null arguments in field order.
   */
  private LayoutFlowMeterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Chip chipUnit, @NonNull ConstraintLayout clGallonsPerPulseInput,
      @NonNull ConstraintLayout clKfactorInput, @NonNull ConstraintLayout clLitersPerPulseInput,
      @NonNull ConstraintLayout clMillilitersPerPulseInput,
      @NonNull ConstraintLayout clUnitParameters, @NonNull ConstraintLayout clUnitSelection,
      @NonNull LayoutInfoItemSwitchBinding flowMeterSwitchItem,
      @NonNull TextInputEditText inputFactor, @NonNull TextInputEditText inputGallonsPerPulse,
      @NonNull TextInputLayout inputLayoutGallonsPerPulse,
      @NonNull TextInputLayout inputLayoutKfactor,
      @NonNull TextInputLayout inputLayoutLitersPerPulse,
      @NonNull TextInputLayout inputLayoutMillilitersPerPulse,
      @NonNull TextInputLayout inputLayoutOffset, @NonNull TextInputEditText inputLitersPerPulse,
      @NonNull TextInputEditText inputMillilitersPerPulse,
      @NonNull TextInputEditText inputOffset, @NonNull TextView tvUnitParameterDescription,
      @NonNull TextView tvUnitParameterTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chipUnit = chipUnit;
    this.clGallonsPerPulseInput = clGallonsPerPulseInput;
    this.clKfactorInput = clKfactorInput;
    this.clLitersPerPulseInput = clLitersPerPulseInput;
    this.clMillilitersPerPulseInput = clMillilitersPerPulseInput;
    this.clUnitParameters = clUnitParameters;
    this.clUnitSelection = clUnitSelection;
    this.flowMeterSwitchItem = flowMeterSwitchItem;
    this.inputFactor = inputFactor;
    this.inputGallonsPerPulse = inputGallonsPerPulse;
    this.inputLayoutGallonsPerPulse = inputLayoutGallonsPerPulse;
    this.inputLayoutKfactor = inputLayoutKfactor;
    this.inputLayoutLitersPerPulse = inputLayoutLitersPerPulse;
    this.inputLayoutMillilitersPerPulse = inputLayoutMillilitersPerPulse;
    this.inputLayoutOffset = inputLayoutOffset;
    this.inputLitersPerPulse = inputLitersPerPulse;
    this.inputMillilitersPerPulse = inputMillilitersPerPulse;
    this.inputOffset = inputOffset;
    this.tvUnitParameterDescription = tvUnitParameterDescription;
    this.tvUnitParameterTitle = tvUnitParameterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlowMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlowMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout's own root, not `parent`; that root is
    // what `bind` searches and casts.
    View root = inflater.inflate(R.layout.layout_flow_meter, parent, false);
    if (attachToParent) {
      // Only runs when attachment is requested, and then `parent` must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlowMeterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Lookups run in this order. If, say, `chip_unit` is missing, the exception names
      // `chip_unit` even when later ids such as `input_offset` are also absent, because the block
      // exits at the first failure.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chip_unit;
      // The Chip type comes from this variable, so a non-Chip view carrying `chip_unit` throws
      // ClassCastException here.
      Chip chipUnit = ViewBindings.findChildViewById(rootView, id);
      if (chipUnit == null) {
        break missingId;
      }

      id = R.id.cl_gallons_per_pulse_input;
      // Each container is cast to ConstraintLayout at assignment; a different layout class under
      // this id would fail.
      ConstraintLayout clGallonsPerPulseInput = ViewBindings.findChildViewById(rootView, id);
      if (clGallonsPerPulseInput == null) {
        break missingId;
      }

      id = R.id.cl_kfactor_input;
      ConstraintLayout clKfactorInput = ViewBindings.findChildViewById(rootView, id);
      if (clKfactorInput == null) {
        break missingId;
      }

      id = R.id.cl_liters_per_pulse_input;
      ConstraintLayout clLitersPerPulseInput = ViewBindings.findChildViewById(rootView, id);
      if (clLitersPerPulseInput == null) {
        break missingId;
      }

      id = R.id.cl_milliliters_per_pulse_input;
      ConstraintLayout clMillilitersPerPulseInput = ViewBindings.findChildViewById(rootView, id);
      if (clMillilitersPerPulseInput == null) {
        break missingId;
      }

      id = R.id.cl_unit_parameters;
      ConstraintLayout clUnitParameters = ViewBindings.findChildViewById(rootView, id);
      if (clUnitParameters == null) {
        break missingId;
      }

      id = R.id.cl_unit_selection;
      ConstraintLayout clUnitSelection = ViewBindings.findChildViewById(rootView, id);
      if (clUnitSelection == null) {
        break missingId;
      }

      View flowMeterSwitchItem;
      id = R.id.flow_meter_switch_item;
      // The switch row's root view is found first, then wrapped by its binding class on the next
      // statement.
      flowMeterSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (flowMeterSwitchItem == null) {
        break missingId;
      }
      // From here on, the switch row is held only as its binding; the raw view is not kept as a
      // field.
      LayoutInfoItemSwitchBinding binding_flowMeterSwitchItem = LayoutInfoItemSwitchBinding.bind(flowMeterSwitchItem);

      id = R.id.input_factor;
      // The edit texts are looked up by their own ids, independent of the text input layout
      // lookups that follow.
      TextInputEditText inputFactor = ViewBindings.findChildViewById(rootView, id);
      if (inputFactor == null) {
        break missingId;
      }

      id = R.id.input_gallons_per_pulse;
      TextInputEditText inputGallonsPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputGallonsPerPulse == null) {
        break missingId;
      }

      id = R.id.input_layout_gallons_per_pulse;
      // Found directly from the root like every other view, not through its paired edit text or
      // container.
      TextInputLayout inputLayoutGallonsPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGallonsPerPulse == null) {
        break missingId;
      }

      id = R.id.input_layout_kfactor;
      TextInputLayout inputLayoutKfactor = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKfactor == null) {
        break missingId;
      }

      id = R.id.input_layout_liters_per_pulse;
      TextInputLayout inputLayoutLitersPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLitersPerPulse == null) {
        break missingId;
      }

      id = R.id.input_layout_milliliters_per_pulse;
      TextInputLayout inputLayoutMillilitersPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMillilitersPerPulse == null) {
        break missingId;
      }

      id = R.id.input_layout_offset;
      TextInputLayout inputLayoutOffset = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOffset == null) {
        break missingId;
      }

      id = R.id.input_liters_per_pulse;
      TextInputEditText inputLitersPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputLitersPerPulse == null) {
        break missingId;
      }

      id = R.id.input_milliliters_per_pulse;
      TextInputEditText inputMillilitersPerPulse = ViewBindings.findChildViewById(rootView, id);
      if (inputMillilitersPerPulse == null) {
        break missingId;
      }

      id = R.id.input_offset;
      TextInputEditText inputOffset = ViewBindings.findChildViewById(rootView, id);
      if (inputOffset == null) {
        break missingId;
      }

      id = R.id.tv_unit_parameter_description;
      TextView tvUnitParameterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitParameterDescription == null) {
        break missingId;
      }

      id = R.id.tv_unit_parameter_title;
      TextView tvUnitParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitParameterTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments follow the constructor's order, which
      // matches the alphabetical order of the lookups above.
      return new LayoutFlowMeterBinding((ConstraintLayout) rootView, barrier, chipUnit,
          clGallonsPerPulseInput, clKfactorInput, clLitersPerPulseInput, clMillilitersPerPulseInput,
          clUnitParameters, clUnitSelection, binding_flowMeterSwitchItem, inputFactor,
          inputGallonsPerPulse, inputLayoutGallonsPerPulse, inputLayoutKfactor,
          inputLayoutLitersPerPulse, inputLayoutMillilitersPerPulse, inputLayoutOffset,
          inputLitersPerPulse, inputMillilitersPerPulse, inputOffset, tvUnitParameterDescription,
          tvUnitParameterTitle);
    }
    // `id` holds the first id whose lookup returned null. `getResourceName` gives its
    // `package:type/name` form, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
