/*
 * Binds the seventeen child views of the fragment_nab_lyh_sump_pump layout to final fields under a
 * ConstraintLayout root; they include text inputs with their layouts, a Material Slider, a
 * framework Switch and several labels. Callers get an instance through an inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on an existing view. bind
 * checks every child in declaration order and constructs the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID. The object then only
 * holds references and does no further work.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

/**
 * Final with a private constructor, so every instance comes from bind and has all seventeen views
 * resolved.
 */
public final class FragmentNabLyhSumpPumpBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its ConstraintLayout type is enforced only by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialCardView cardCrockDiameter;

  @NonNull
  public final TextInputEditText inputCrockDiameter;

  @NonNull
  public final TextInputEditText inputInstallDate;

  @NonNull
  public final TextInputLayout inputLayoutCrockDiameter;

  @NonNull
  public final TextInputLayout inputLayoutInstallDate;

  @NonNull
  public final TextInputLayout inputLayoutManufacturer;

  @NonNull
  public final TextInputLayout inputLayoutModelNumber;

  @NonNull
  public final TextInputEditText inputManufacturer;

  @NonNull
  public final TextInputEditText inputModelNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Slider sliderCrockDiameter;

  @NonNull
  public final Switch swBackupPump;

  @NonNull
  public final TextView tvCrockDiameterDescription;

  @NonNull
  public final TextView tvCrockDiameterLabel;

  @NonNull
  public final TextView tvCrockDiameterMax;

  @NonNull
  public final TextView tvCrockDiameterMin;

  /**
   * Only stores views that bind has already checked for null. The parameter order must match the
   * argument order of the single call in bind.
   */
  private FragmentNabLyhSumpPumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull MaterialCardView cardCrockDiameter,
      @NonNull TextInputEditText inputCrockDiameter, @NonNull TextInputEditText inputInstallDate,
      @NonNull TextInputLayout inputLayoutCrockDiameter,
      @NonNull TextInputLayout inputLayoutInstallDate,
      @NonNull TextInputLayout inputLayoutManufacturer,
      @NonNull TextInputLayout inputLayoutModelNumber,
      @NonNull TextInputEditText inputManufacturer, @NonNull TextInputEditText inputModelNumber,
      @NonNull ProgressBar progressBar, @NonNull Slider sliderCrockDiameter,
      @NonNull Switch swBackupPump, @NonNull TextView tvCrockDiameterDescription,
      @NonNull TextView tvCrockDiameterLabel, @NonNull TextView tvCrockDiameterMax,
      @NonNull TextView tvCrockDiameterMin) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardCrockDiameter = cardCrockDiameter;
    this.inputCrockDiameter = inputCrockDiameter;
    this.inputInstallDate = inputInstallDate;
    this.inputLayoutCrockDiameter = inputLayoutCrockDiameter;
    this.inputLayoutInstallDate = inputLayoutInstallDate;
    this.inputLayoutManufacturer = inputLayoutManufacturer;
    this.inputLayoutModelNumber = inputLayoutModelNumber;
    this.inputManufacturer = inputManufacturer;
    this.inputModelNumber = inputModelNumber;
    this.progressBar = progressBar;
    this.sliderCrockDiameter = sliderCrockDiameter;
    this.swBackupPump = swBackupPump;
    this.tvCrockDiameterDescription = tvCrockDiameterDescription;
    this.tvCrockDiameterLabel = tvCrockDiameterLabel;
    this.tvCrockDiameterMax = tvCrockDiameterMax;
    this.tvCrockDiameterMin = tvCrockDiameterMin;
  }

  /**
   * Returns the same root view that was given to bind, which is the view a caller places in its
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhSumpPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhSumpPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_nab_lyh_sump_pump, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view that already contains this hierarchy; the lookups are the only check that
   * it matches the layout.
   */
  @NonNull
  public static FragmentNabLyhSumpPumpBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks to the throw with id left at the failing ID. For example, if the
    // first eleven views are found but slider_crock_diameter is not, id equals
    // R.id.slider_crock_diameter and that name appears in the message.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_crock_diameter;
      MaterialCardView cardCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (cardCrockDiameter == null) {
        break missingId;
      }

      id = R.id.input_crock_diameter;
      TextInputEditText inputCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (inputCrockDiameter == null) {
        break missingId;
      }

      id = R.id.input_install_date;
      TextInputEditText inputInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (inputInstallDate == null) {
        break missingId;
      }

      id = R.id.input_layout_crock_diameter;
      TextInputLayout inputLayoutCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCrockDiameter == null) {
        break missingId;
      }

      id = R.id.input_layout_install_date;
      TextInputLayout inputLayoutInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInstallDate == null) {
        break missingId;
      }

      id = R.id.input_layout_manufacturer;
      TextInputLayout inputLayoutManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutManufacturer == null) {
        break missingId;
      }

      id = R.id.input_layout_model_number;
      TextInputLayout inputLayoutModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutModelNumber == null) {
        break missingId;
      }

      id = R.id.input_manufacturer;
      TextInputEditText inputManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (inputManufacturer == null) {
        break missingId;
      }

      id = R.id.input_model_number;
      TextInputEditText inputModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputModelNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slider_crock_diameter;
      Slider sliderCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (sliderCrockDiameter == null) {
        break missingId;
      }

      id = R.id.sw_backup_pump;
      // The found view is assigned to a framework Switch variable, so a view of an unrelated class
      // under this ID fails here with a ClassCastException instead of the missing-view error;
      // changing the widget class in the layout needs a matching change to this type and to the
      // field.
      Switch swBackupPump = ViewBindings.findChildViewById(rootView, id);
      if (swBackupPump == null) {
        break missingId;
      }

      id = R.id.tv_crock_diameter_description;
      TextView tvCrockDiameterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCrockDiameterDescription == null) {
        break missingId;
      }

      id = R.id.tv_crock_diameter_label;
      TextView tvCrockDiameterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCrockDiameterLabel == null) {
        break missingId;
      }

      id = R.id.tv_crock_diameter_max;
      TextView tvCrockDiameterMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCrockDiameterMax == null) {
        break missingId;
      }

      id = R.id.tv_crock_diameter_min;
      TextView tvCrockDiameterMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCrockDiameterMin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast fails with a ClassCastException
      // if the root is not itself a ConstraintLayout.
      return new FragmentNabLyhSumpPumpBinding((ConstraintLayout) rootView, btnContinue,
          cardCrockDiameter, inputCrockDiameter, inputInstallDate, inputLayoutCrockDiameter,
          inputLayoutInstallDate, inputLayoutManufacturer, inputLayoutModelNumber,
          inputManufacturer, inputModelNumber, progressBar, sliderCrockDiameter, swBackupPump,
          tvCrockDiameterDescription, tvCrockDiameterLabel, tvCrockDiameterMax, tvCrockDiameterMin);
    }
    // Resolves the numeric ID to its full resource name, so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists with a null field, because any absent view ends here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
