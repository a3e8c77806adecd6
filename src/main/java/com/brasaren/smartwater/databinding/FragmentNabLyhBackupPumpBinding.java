/*
 * Binds the fragment_nab_lyh_backup_pump layout to typed, final fields so callers can reach its
 * sixteen child views without repeated lookups. An instance comes from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or from calling bind directly on
 * a view that is already inflated. bind looks up each child by ID in a fixed order and builds the
 * object only once every child is present. If a view is absent, it throws a NullPointerException
 * naming the first missing resource. After construction the object only holds references and does
 * no further lookups.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

/**
 * The class is final and its constructor private, so bind is the only place an instance is
 * created, and every instance has all sixteen views resolved.
 */
public final class FragmentNabLyhBackupPumpBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed through getRoot; its ConstraintLayout type is enforced
   * only by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialCheckBox cbRequiresWater;

  @NonNull
  public final Chip chipReminder;

  @NonNull
  public final Chip chipTestFrequency;

  @NonNull
  public final MaterialCardView cvWaterLevelCheck;

  @NonNull
  public final TextInputEditText inputInstallDate;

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
  public final TextView textView10;

  @NonNull
  public final TextView tvPowerOutageDescription;

  @NonNull
  public final TextView tvTestFrequencyDescription;

  @NonNull
  public final TextView tvTestFrequencyHeader;

  /**
   * Only stores views that bind has already verified as non-null and checks nothing itself, which
   * is why it is private.
   */
  private FragmentNabLyhBackupPumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull MaterialCheckBox cbRequiresWater,
      @NonNull Chip chipReminder, @NonNull Chip chipTestFrequency,
      @NonNull MaterialCardView cvWaterLevelCheck, @NonNull TextInputEditText inputInstallDate,
      @NonNull TextInputLayout inputLayoutInstallDate,
      @NonNull TextInputLayout inputLayoutManufacturer,
      @NonNull TextInputLayout inputLayoutModelNumber,
      @NonNull TextInputEditText inputManufacturer, @NonNull TextInputEditText inputModelNumber,
      @NonNull ProgressBar progressBar, @NonNull TextView textView10,
      @NonNull TextView tvPowerOutageDescription, @NonNull TextView tvTestFrequencyDescription,
      @NonNull TextView tvTestFrequencyHeader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbRequiresWater = cbRequiresWater;
    this.chipReminder = chipReminder;
    this.chipTestFrequency = chipTestFrequency;
    this.cvWaterLevelCheck = cvWaterLevelCheck;
    this.inputInstallDate = inputInstallDate;
    this.inputLayoutInstallDate = inputLayoutInstallDate;
    this.inputLayoutManufacturer = inputLayoutManufacturer;
    this.inputLayoutModelNumber = inputLayoutModelNumber;
    this.inputManufacturer = inputManufacturer;
    this.inputModelNumber = inputModelNumber;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.tvPowerOutageDescription = tvPowerOutageDescription;
    this.tvTestFrequencyDescription = tvTestFrequencyDescription;
    this.tvTestFrequencyHeader = tvTestFrequencyHeader;
  }

  /**
   * Returns the exact view that was passed to bind, so adding it to a hierarchy places all the
   * bound children there too.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhBackupPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhBackupPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, and
    // bind needs that root for its cast; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_nab_lyh_backup_pump, parent, false);
    // Attachment is done by hand after inflation, so a non-null parent is required whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's hierarchy; the lookups below are the only
   * check that the hierarchy matches.
   */
  @NonNull
  public static FragmentNabLyhBackupPumpBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below while id still
    // holds the ID just tried. For example, if btn_continue is found but cb_requires_water is not,
    // the break leaves id equal to R.id.cb_requires_water, and the message names that resource.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_requires_water;
      MaterialCheckBox cbRequiresWater = ViewBindings.findChildViewById(rootView, id);
      if (cbRequiresWater == null) {
        break missingId;
      }

      id = R.id.chip_reminder;
      Chip chipReminder = ViewBindings.findChildViewById(rootView, id);
      if (chipReminder == null) {
        break missingId;
      }

      id = R.id.chip_test_frequency;
      Chip chipTestFrequency = ViewBindings.findChildViewById(rootView, id);
      if (chipTestFrequency == null) {
        break missingId;
      }

      id = R.id.cv_water_level_check;
      MaterialCardView cvWaterLevelCheck = ViewBindings.findChildViewById(rootView, id);
      if (cvWaterLevelCheck == null) {
        break missingId;
      }

      id = R.id.input_install_date;
      TextInputEditText inputInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (inputInstallDate == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_power_outage_description;
      TextView tvPowerOutageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOutageDescription == null) {
        break missingId;
      }

      id = R.id.tv_test_frequency_description;
      TextView tvTestFrequencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFrequencyDescription == null) {
        break missingId;
      }

      id = R.id.tv_test_frequency_header;
      TextView tvTestFrequencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFrequencyHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; any other root type ends in a ClassCastException rather than the
      // missing-view message.
      return new FragmentNabLyhBackupPumpBinding((ConstraintLayout) rootView, btnContinue,
          cbRequiresWater, chipReminder, chipTestFrequency, cvWaterLevelCheck, inputInstallDate,
          inputLayoutInstallDate, inputLayoutManufacturer, inputLayoutModelNumber, inputManufacturer,
          inputModelNumber, progressBar, textView10, tvPowerOutageDescription,
          tvTestFrequencyDescription, tvTestFrequencyHeader);
    }
    // Turns the numeric ID into its full resource name, so the failure points at the layout entry
    // rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every field is declared @NonNull, any absent view ends here and no binding is
    // created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
