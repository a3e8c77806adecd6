/*
 * Wraps the fragment_flo_location layout in a typed holder so callers use named view fields
 * instead of repeated ID lookups. The inflate overloads build the view tree from
 * R.layout.fragment_flo_location, optionally add it to a parent, and then hand the root to bind.
 * bind finds each required child by ID, builds the nested stepper binding, and calls the private
 * constructor only when every lookup has succeeded. If any lookup fails, no instance is returned
 * and a NullPointerException names the missing ID, so every public field of a returned binding
 * refers to a real view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so one binding stays tied to one view tree for its whole life.
 */
public final class FragmentFloLocationBinding implements ViewBinding {
  /**
   * Private, and read through getRoot; bind sets it by casting the supplied root view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetPreciseLocation;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPreciseLocation;

  @NonNull
  public final TextInputLayout dropdownCountry;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final MaterialCardView getLocationCard;

  @NonNull
  public final TextInputEditText inputCity;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText like the other input fields, so
   * callers can use the auto-complete API on it without a cast.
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
  public final TextInputLayout inputLayoutZipCodeOnly;

  @NonNull
  public final TextInputEditText inputState;

  @NonNull
  public final TextInputEditText inputStreetAddress;

  @NonNull
  public final TextInputEditText inputZipCode;

  @NonNull
  public final TextInputEditText inputZipCodeOnly;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivWarningIcon;

  /**
   * Holds a binding object rather than a View: bind looks up the layout_stepper view and wraps it
   * with LayoutFloStepperBinding.bind, so the stepper's own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final LinearLayout llZipCodeOnly;

  @NonNull
  public final MaterialCardView locationWarningCard;

  @NonNull
  public final LinearLayout manualEntryLayout;

  @NonNull
  public final LinearLayout noLocationLayout;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvEnterManually;

  @NonNull
  public final TextView tvGetPrecise;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvWarningStatusLineOne;

  @NonNull
  public final TextView tvWarningStatusLineTwo;

  /**
   * Stores the references unchanged; bind passes an argument here only after checking it is not
   * null.
   */
  private FragmentFloLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetPreciseLocation, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clPreciseLocation, @NonNull TextInputLayout dropdownCountry,
      @NonNull FrameLayout flProgress, @NonNull FrameLayout flStepperContainer,
      @NonNull MaterialCardView getLocationCard, @NonNull TextInputEditText inputCity,
      @NonNull AutoCompleteTextView inputCountry, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutZipCode,
      @NonNull TextInputLayout inputLayoutZipCodeOnly, @NonNull TextInputEditText inputState,
      @NonNull TextInputEditText inputStreetAddress, @NonNull TextInputEditText inputZipCode,
      @NonNull TextInputEditText inputZipCodeOnly, @NonNull ImageView ivLocationIcon,
      @NonNull ImageView ivWarningIcon, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull LinearLayout llZipCodeOnly, @NonNull MaterialCardView locationWarningCard,
      @NonNull LinearLayout manualEntryLayout, @NonNull LinearLayout noLocationLayout,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvEnterManually,
      @NonNull TextView tvGetPrecise, @NonNull TextView tvHeader,
      @NonNull TextView tvWarningStatusLineOne, @NonNull TextView tvWarningStatusLineTwo) {
    this.rootView = rootView;
    this.btnGetPreciseLocation = btnGetPreciseLocation;
    this.clContainer = clContainer;
    this.clPreciseLocation = clPreciseLocation;
    this.dropdownCountry = dropdownCountry;
    this.flProgress = flProgress;
    this.flStepperContainer = flStepperContainer;
    this.getLocationCard = getLocationCard;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.inputLayoutZipCodeOnly = inputLayoutZipCodeOnly;
    this.inputState = inputState;
    this.inputStreetAddress = inputStreetAddress;
    this.inputZipCode = inputZipCode;
    this.inputZipCodeOnly = inputZipCodeOnly;
    this.ivLocationIcon = ivLocationIcon;
    this.ivWarningIcon = ivWarningIcon;
    this.layoutStepper = layoutStepper;
    this.llZipCodeOnly = llZipCodeOnly;
    this.locationWarningCard = locationWarningCard;
    this.manualEntryLayout = manualEntryLayout;
    this.noLocationLayout = noLocationLayout;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvEnterManually = tvEnterManually;
    this.tvGetPrecise = tvGetPrecise;
    this.tvHeader = tvHeader;
    this.tvWarningStatusLineOne = tvWarningStatusLineOne;
    this.tvWarningStatusLineTwo = tvWarningStatusLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so LayoutInflater can still create layout
    // params from parent while the add step happens separately just below; this keeps the return
    // value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_flo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the null checks all happen in bind, so a layout missing a required ID fails
    // here even though inflation itself succeeded.
    return bind(root);
  }

  @NonNull
  public static FragmentFloLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the ID that was not found. For example, if
    // btn_get_precise_location is present but cl_container is absent, id equals R.id.cl_container
    // at the break, and the error message names cl_container.
    missingId: {
      id = R.id.btn_get_precise_location;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when nothing matches; the null check below turns that null into the break.
      Button btnGetPreciseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPreciseLocation == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_precise_location;
      ConstraintLayout clPreciseLocation = ViewBindings.findChildViewById(rootView, id);
      if (clPreciseLocation == null) {
        break missingId;
      }

      id = R.id.dropdown_country;
      TextInputLayout dropdownCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountry == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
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

      id = R.id.input_country;
      AutoCompleteTextView inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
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

      id = R.id.input_layout_zip_code_only;
      TextInputLayout inputLayoutZipCodeOnly = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipCodeOnly == null) {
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

      id = R.id.input_zip_code_only;
      TextInputEditText inputZipCodeOnly = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCodeOnly == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_warning_icon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      // Taken as a plain View because only its binding is stored; the typed children of the
      // included stepper layout are resolved by the next call.
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      // LayoutFloStepperBinding.bind runs its own lookups and can fail on its own missing IDs,
      // which aborts this bind as well. If a later lookup in this method breaks, the stepper
      // binding built here is simply dropped.
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ll_zip_code_only;
      LinearLayout llZipCodeOnly = ViewBindings.findChildViewById(rootView, id);
      if (llZipCodeOnly == null) {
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

      id = R.id.tv_warning_status_line_one;
      TextView tvWarningStatusLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatusLineOne == null) {
        break missingId;
      }

      id = R.id.tv_warning_status_line_two;
      TextView tvWarningStatusLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatusLineTwo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so each argument satisfies the
      // constructor's @NonNull parameters.
      return new FragmentFloLocationBinding((ConstraintLayout) rootView, btnGetPreciseLocation,
          clContainer, clPreciseLocation, dropdownCountry, flProgress, flStepperContainer,
          getLocationCard, inputCity, inputCountry, inputLayoutAddress, inputLayoutCity,
          inputLayoutState, inputLayoutZipCode, inputLayoutZipCodeOnly, inputState,
          inputStreetAddress, inputZipCode, inputZipCodeOnly, ivLocationIcon, ivWarningIcon,
          binding_layoutStepper, llZipCodeOnly, locationWarningCard, manualEntryLayout,
          noLocationLayout, tvCurrentLocation, tvEnterManually, tvGetPrecise, tvHeader,
          tvWarningStatusLineOne, tvWarningStatusLineTwo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in the
    // form package:type/entry, so the message reads like "Missing required view with ID:
    // <package>:id/tv_header" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type whether a view is
    // missing here or attachToParent is set with a null parent in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
