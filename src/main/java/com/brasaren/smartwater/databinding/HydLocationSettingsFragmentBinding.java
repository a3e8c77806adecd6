/*
 * Inflates or wraps the location settings layout and resolves twenty-five child views into public
 * final fields: buttons, progress bars, cards, text input layouts, text fields, an image and
 * labels. Both inflate overloads end in bind, which looks each view up by id in alphabetical id
 * order and either returns a fully populated binding or throws naming the first absent id. The
 * root ConstraintLayout is kept privately and returned by getRoot. No partly filled binding is
 * ever returned, so every field can be used without null checks.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class HydLocationSettingsFragmentBinding implements ViewBinding {
  /**
   * Typed as the concrete root class, so callers of getRoot get a ConstraintLayout without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor from bind's lookups, so it
   * refers to the same view for the whole life of this binding object.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGetPreciseLocation;

  @NonNull
  public final Button btnSaveLocation;

  @NonNull
  public final ProgressBar continueProgress;

  /**
   * Bound under its own id, dropdown_country, separately from inputCountry; both ids must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout dropdownCountry;

  @NonNull
  public final MaterialCardView getLocationCard;

  @NonNull
  public final TextInputEditText inputCity;

  /**
   * The only AutoCompleteTextView here; the view stored under input_country must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView inputCountry;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutZipCode;

  @NonNull
  public final TextInputEditText inputState;

  @NonNull
  public final TextInputEditText inputStreetAddress;

  @NonNull
  public final TextInputEditText inputZipCode;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final MaterialCardView locationWarningCard;

  @NonNull
  public final LinearLayout manualEntryLayout;

  @NonNull
  public final LinearLayout noLocationLayout;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvEnterManually;

  @NonNull
  public final TextView tvGetPrecise;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvWarningStatusText;

  /**
   * Takes the root plus the twenty-five views in the same order bind looks them up; it is private,
   * so bind is the only way to obtain an instance.
   */
  private HydLocationSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnGetPreciseLocation,
      @NonNull Button btnSaveLocation, @NonNull ProgressBar continueProgress,
      @NonNull TextInputLayout dropdownCountry, @NonNull MaterialCardView getLocationCard,
      @NonNull TextInputEditText inputCity, @NonNull AutoCompleteTextView inputCountry,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutState, @NonNull TextInputLayout inputLayoutZipCode,
      @NonNull TextInputEditText inputState, @NonNull TextInputEditText inputStreetAddress,
      @NonNull TextInputEditText inputZipCode, @NonNull ImageView ivLocationIcon,
      @NonNull MaterialCardView locationWarningCard, @NonNull LinearLayout manualEntryLayout,
      @NonNull LinearLayout noLocationLayout, @NonNull ProgressBar saveProgress,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvEnterManually,
      @NonNull TextView tvGetPrecise, @NonNull TextView tvHeader,
      @NonNull TextView tvWarningStatusText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGetPreciseLocation = btnGetPreciseLocation;
    this.btnSaveLocation = btnSaveLocation;
    this.continueProgress = continueProgress;
    this.dropdownCountry = dropdownCountry;
    this.getLocationCard = getLocationCard;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.inputState = inputState;
    this.inputStreetAddress = inputStreetAddress;
    this.inputZipCode = inputZipCode;
    this.ivLocationIcon = ivLocationIcon;
    this.locationWarningCard = locationWarningCard;
    this.manualEntryLayout = manualEntryLayout;
    this.noLocationLayout = noLocationLayout;
    this.saveProgress = saveProgress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvEnterManually = tvEnterManually;
    this.tvGetPrecise = tvGetPrecise;
    this.tvHeader = tvHeader;
    this.tvWarningStatusText = tvWarningStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HydLocationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HydLocationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done by hand below and needs a non-null
    // parent when attachToParent is true, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.hyd_location_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HydLocationSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this labeled block; normal completion returns
    // from inside it, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById is generic in its result type, so the view's class is checked at this
      // assignment; a view with the right id but the wrong class throws ClassCastException instead
      // of reaching the null check.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_get_precise_location;
      Button btnGetPreciseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPreciseLocation == null) {
        break missingId;
      }

      id = R.id.btn_save_location;
      Button btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.continue_progress;
      ProgressBar continueProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueProgress == null) {
        break missingId;
      }

      id = R.id.dropdown_country;
      // dropdown_country and input_country are two separate ids; removing either from the layout
      // makes bind throw even if the other is present.
      TextInputLayout dropdownCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountry == null) {
        break missingId;
      }

      id = R.id.get_location_card;
      MaterialCardView getLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (getLocationCard == null) {
        break missingId;
      }

      id = R.id.input_city;
      TextInputEditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      // Later lookups never run after a break: if input_country and tv_header are both absent, the
      // message names input_country only.
      id = R.id.input_country;
      AutoCompleteTextView inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      // Four TextInputLayout lookups follow one another here (address, city, state, zip code),
      // each under a different id.
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.input_layout_zip_code;
      TextInputLayout inputLayoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipCode == null) {
        break missingId;
      }

      id = R.id.input_state;
      TextInputEditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.input_street_address;
      TextInputEditText inputStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputStreetAddress == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      TextInputEditText inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.location_warning_card;
      MaterialCardView locationWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (locationWarningCard == null) {
        break missingId;
      }

      id = R.id.manual_entry_layout;
      LinearLayout manualEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryLayout == null) {
        break missingId;
      }

      id = R.id.no_location_layout;
      LinearLayout noLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLocationLayout == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_enter_manually;
      TextView tvEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterManually == null) {
        break missingId;
      }

      id = R.id.tv_get_precise;
      TextView tvGetPrecise = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPrecise == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_warning_status_text;
      TextView tvWarningStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatusText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The argument order must match the
      // constructor's parameters: neighbours often share a type, such as four TextInputLayouts or
      // five TextViews in a row, so a swap would still compile but put views in the wrong fields.
      return new HydLocationSettingsFragmentBinding((ConstraintLayout) rootView, btnContinue,
          btnGetPreciseLocation, btnSaveLocation, continueProgress, dropdownCountry, getLocationCard,
          inputCity, inputCountry, inputLayoutAddress, inputLayoutCity, inputLayoutState,
          inputLayoutZipCode, inputState, inputStreetAddress, inputZipCode, ivLocationIcon,
          locationWarningCard, manualEntryLayout, noLocationLayout, saveProgress, tvCurrentLocation,
          tvEnterManually, tvGetPrecise, tvHeader, tvWarningStatusText);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
