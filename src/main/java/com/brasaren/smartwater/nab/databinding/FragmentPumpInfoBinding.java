/*
 * Holds typed references to the views of the fragment_pump_info layout, so callers can reach its
 * cards, checkbox, chips, text inputs, slider and labels without their own findViewById calls. An
 * instance comes only from bind, called either directly on an already inflated view or through one
 * of the inflate overloads, which inflate R.layout.fragment_pump_info and then hand the result to
 * bind. bind looks up each child by id in a fixed order. It either builds the object with every
 * reference set or throws, naming the first id it could not find. The references never change
 * after construction, and the root is a ScrollView.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.nab.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and bind constructs only
 * after every lookup succeeds. So each public field of an existing object is non-null and, being
 * final, keeps pointing at the view found at bind time.
 */
public final class FragmentPumpInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind fills it by casting the view it receives, so a
   * root that is not a ScrollView fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardCrockDiameter;

  @NonNull
  public final MaterialCardView cardRefillReminder;

  @NonNull
  public final MaterialCardView cardRequiresWater;

  @NonNull
  public final MaterialCardView cardTestFrequency;

  @NonNull
  public final MaterialCheckBox checkboxRequiresWater;

  @NonNull
  public final Chip chipRefillReminder;

  @NonNull
  public final Chip chipTestFrequency;

  /**
   * This text field and sliderCrockDiameter are separate views under separate ids. Nothing here
   * keeps their values in step, so any syncing between them is up to the code that uses the
   * binding.
   */
  @NonNull
  public final TextInputEditText inputCrockDiameter;

  @NonNull
  public final TextInputEditText inputInstallDate;

  /**
   * Each of the four TextInputLayout fields has a TextInputEditText field on the same topic: crock
   * diameter, install date, manufacturer and model. bind finds each of the two by its own id, so
   * removing either one from the layout makes binding fail.
   */
  @NonNull
  public final TextInputLayout inputLayoutCrockDiameter;

  @NonNull
  public final TextInputLayout inputLayoutInstallDate;

  @NonNull
  public final TextInputLayout inputLayoutManufacturer;

  @NonNull
  public final TextInputLayout inputLayoutModel;

  @NonNull
  public final TextInputEditText inputManufacturer;

  @NonNull
  public final TextInputEditText inputModel;

  @NonNull
  public final LinearLayout layoutBackupPump;

  @NonNull
  public final Slider sliderCrockDiameter;

  @NonNull
  public final TextView tvCrockDiameterDescription;

  @NonNull
  public final TextView tvCrockDiameterLabel;

  @NonNull
  public final TextView tvCrockDiameterMax;

  @NonNull
  public final TextView tvCrockDiameterMin;

  @NonNull
  public final TextView tvRefillReminderLabel;

  @NonNull
  public final TextView tvRequiresWaterLabel;

  @NonNull
  public final TextView tvTestFrequencyDescription;

  @NonNull
  public final TextView tvTestFrequencyLabel;

  @NonNull
  public final TextView tvWaterFillReminderDescription;

  /**
   * Only stores the references and does no checks of its own, so the non-null promise on each
   * field rests on bind having found every view first.
   */
  private FragmentPumpInfoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardCrockDiameter, @NonNull MaterialCardView cardRefillReminder,
      @NonNull MaterialCardView cardRequiresWater, @NonNull MaterialCardView cardTestFrequency,
      @NonNull MaterialCheckBox checkboxRequiresWater, @NonNull Chip chipRefillReminder,
      @NonNull Chip chipTestFrequency, @NonNull TextInputEditText inputCrockDiameter,
      @NonNull TextInputEditText inputInstallDate, @NonNull TextInputLayout inputLayoutCrockDiameter,
      @NonNull TextInputLayout inputLayoutInstallDate,
      @NonNull TextInputLayout inputLayoutManufacturer, @NonNull TextInputLayout inputLayoutModel,
      @NonNull TextInputEditText inputManufacturer, @NonNull TextInputEditText inputModel,
      @NonNull LinearLayout layoutBackupPump, @NonNull Slider sliderCrockDiameter,
      @NonNull TextView tvCrockDiameterDescription, @NonNull TextView tvCrockDiameterLabel,
      @NonNull TextView tvCrockDiameterMax, @NonNull TextView tvCrockDiameterMin,
      @NonNull TextView tvRefillReminderLabel, @NonNull TextView tvRequiresWaterLabel,
      @NonNull TextView tvTestFrequencyDescription, @NonNull TextView tvTestFrequencyLabel,
      @NonNull TextView tvWaterFillReminderDescription) {
    this.rootView = rootView;
    this.cardCrockDiameter = cardCrockDiameter;
    this.cardRefillReminder = cardRefillReminder;
    this.cardRequiresWater = cardRequiresWater;
    this.cardTestFrequency = cardTestFrequency;
    this.checkboxRequiresWater = checkboxRequiresWater;
    this.chipRefillReminder = chipRefillReminder;
    this.chipTestFrequency = chipTestFrequency;
    this.inputCrockDiameter = inputCrockDiameter;
    this.inputInstallDate = inputInstallDate;
    this.inputLayoutCrockDiameter = inputLayoutCrockDiameter;
    this.inputLayoutInstallDate = inputLayoutInstallDate;
    this.inputLayoutManufacturer = inputLayoutManufacturer;
    this.inputLayoutModel = inputLayoutModel;
    this.inputManufacturer = inputManufacturer;
    this.inputModel = inputModel;
    this.layoutBackupPump = layoutBackupPump;
    this.sliderCrockDiameter = sliderCrockDiameter;
    this.tvCrockDiameterDescription = tvCrockDiameterDescription;
    this.tvCrockDiameterLabel = tvCrockDiameterLabel;
    this.tvCrockDiameterMax = tvCrockDiameterMax;
    this.tvCrockDiameterMin = tvCrockDiameterMin;
    this.tvRefillReminderLabel = tvRefillReminderLabel;
    this.tvRequiresWaterLabel = tvRequiresWaterLabel;
    this.tvTestFrequencyDescription = tvTestFrequencyDescription;
    this.tvTestFrequencyLabel = tvTestFrequencyLabel;
    this.tvWaterFillReminderDescription = tvWaterFillReminderDescription;
  }

  /**
   * Returns the exact view that bind received, not a copy, so it is the same object that inflate
   * produced; the return type is narrowed from View to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater builds no
   * LayoutParams for the root from its layout attributes.
   */
  @NonNull
  public static FragmentPumpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // new root itself rather than the parent. The parent still lets the root get LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_pump_info, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
      // this throws NullPointerException, so a parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required id is absent, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPumpInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, while a full pass
    // returns from inside and never reaches that code. Because id is set before each lookup, on a
    // break it holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, and only the first absent view is reported. For example,
      // if both card_test_frequency and input_model are absent, the message names
      // card_test_frequency and input_model is never checked.
      id = R.id.card_crock_diameter;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      MaterialCardView cardCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (cardCrockDiameter == null) {
        break missingId;
      }

      id = R.id.card_refill_reminder;
      MaterialCardView cardRefillReminder = ViewBindings.findChildViewById(rootView, id);
      if (cardRefillReminder == null) {
        break missingId;
      }

      id = R.id.card_requires_water;
      MaterialCardView cardRequiresWater = ViewBindings.findChildViewById(rootView, id);
      if (cardRequiresWater == null) {
        break missingId;
      }

      id = R.id.card_test_frequency;
      MaterialCardView cardTestFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cardTestFrequency == null) {
        break missingId;
      }

      id = R.id.checkbox_requires_water;
      MaterialCheckBox checkboxRequiresWater = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRequiresWater == null) {
        break missingId;
      }

      id = R.id.chip_refill_reminder;
      Chip chipRefillReminder = ViewBindings.findChildViewById(rootView, id);
      if (chipRefillReminder == null) {
        break missingId;
      }

      id = R.id.chip_test_frequency;
      Chip chipTestFrequency = ViewBindings.findChildViewById(rootView, id);
      if (chipTestFrequency == null) {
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

      id = R.id.input_layout_model;
      TextInputLayout inputLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutModel == null) {
        break missingId;
      }

      id = R.id.input_manufacturer;
      TextInputEditText inputManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (inputManufacturer == null) {
        break missingId;
      }

      id = R.id.input_model;
      TextInputEditText inputModel = ViewBindings.findChildViewById(rootView, id);
      if (inputModel == null) {
        break missingId;
      }

      id = R.id.layout_backup_pump;
      LinearLayout layoutBackupPump = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupPump == null) {
        break missingId;
      }

      id = R.id.slider_crock_diameter;
      Slider sliderCrockDiameter = ViewBindings.findChildViewById(rootView, id);
      if (sliderCrockDiameter == null) {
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

      id = R.id.tv_refill_reminder_label;
      TextView tvRefillReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillReminderLabel == null) {
        break missingId;
      }

      id = R.id.tv_requires_water_label;
      TextView tvRequiresWaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiresWaterLabel == null) {
        break missingId;
      }

      id = R.id.tv_test_frequency_description;
      TextView tvTestFrequencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFrequencyDescription == null) {
        break missingId;
      }

      id = R.id.tv_test_frequency_label;
      TextView tvTestFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_water_fill_reminder_description;
      TextView tvWaterFillReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterFillReminderDescription == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so an absent child is reported before a
      // root of the wrong type is noticed.
      return new FragmentPumpInfoBinding((ScrollView) rootView, cardCrockDiameter,
          cardRefillReminder, cardRequiresWater, cardTestFrequency, checkboxRequiresWater,
          chipRefillReminder, chipTestFrequency, inputCrockDiameter, inputInstallDate,
          inputLayoutCrockDiameter, inputLayoutInstallDate, inputLayoutManufacturer, inputLayoutModel,
          inputManufacturer, inputModel, layoutBackupPump, sliderCrockDiameter,
          tvCrockDiameterDescription, tvCrockDiameterLabel, tvCrockDiameterMax, tvCrockDiameterMin,
          tvRefillReminderLabel, tvRequiresWaterLabel, tvTestFrequencyDescription,
          tvTestFrequencyLabel, tvWaterFillReminderDescription);
    }
    // Converts the failed int id into its full resource name, of the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if slider_crock_diameter was the first lookup to fail, the message ends with
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
