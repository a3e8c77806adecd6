/*
 * Wraps the views of the fragment_settings_flo_home_traits layout in one object, with a final
 * field for each required child, so callers need no lookups of their own. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required id in a fixed order
 * and wraps each included layout in its own binding class. It then either builds the object
 * through the private constructor or throws on the first view it cannot find. The object holds
 * only these references, and getRoot returns the root that bind received.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsFloHomeTraitsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; the same object is also stored in
   * cvContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDescriptionContainer;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout cvContainer;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * The eight trait rows share one row binding type, and each field wraps a different included
   * view of that row layout.
   */
  @NonNull
  public final ListItemHomeTraitViewBinding layoutAppliances;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutBathrooms;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutFloors;

  /**
   * Header and stepper are nested bindings too, built from the included views with ids
   * layout_header and layout_stepper.
   */
  @NonNull
  public final LayoutLyhHeaderBinding layoutHeader;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutHomeSize;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutHomeType;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutHomeUse;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutHousehold;

  @NonNull
  public final LayoutLyhStepperBinding layoutStepper;

  @NonNull
  public final ListItemHomeTraitViewBinding layoutWaterConsumption;

  @NonNull
  public final FrameLayout llHeaderContainer;

  @NonNull
  public final FrameLayout llStepperContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentSettingsFloHomeTraitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDescriptionContainer, @NonNull ConstraintLayout cvContainer,
      @NonNull FrameLayout flProgressBar, @NonNull ListItemHomeTraitViewBinding layoutAppliances,
      @NonNull ListItemHomeTraitViewBinding layoutBathrooms,
      @NonNull ListItemHomeTraitViewBinding layoutFloors, @NonNull LayoutLyhHeaderBinding layoutHeader,
      @NonNull ListItemHomeTraitViewBinding layoutHomeSize,
      @NonNull ListItemHomeTraitViewBinding layoutHomeType,
      @NonNull ListItemHomeTraitViewBinding layoutHomeUse,
      @NonNull ListItemHomeTraitViewBinding layoutHousehold,
      @NonNull LayoutLyhStepperBinding layoutStepper,
      @NonNull ListItemHomeTraitViewBinding layoutWaterConsumption,
      @NonNull FrameLayout llHeaderContainer, @NonNull FrameLayout llStepperContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDescriptionContainer = clDescriptionContainer;
    this.cvContainer = cvContainer;
    this.flProgressBar = flProgressBar;
    this.layoutAppliances = layoutAppliances;
    this.layoutBathrooms = layoutBathrooms;
    this.layoutFloors = layoutFloors;
    this.layoutHeader = layoutHeader;
    this.layoutHomeSize = layoutHomeSize;
    this.layoutHomeType = layoutHomeType;
    this.layoutHomeUse = layoutHomeUse;
    this.layoutHousehold = layoutHousehold;
    this.layoutStepper = layoutStepper;
    this.layoutWaterConsumption = layoutWaterConsumption;
    this.llHeaderContainer = llHeaderContainer;
    this.llStepperContainer = llStepperContainer;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSettingsFloHomeTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsFloHomeTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's own root rather than parent; when
    // asked, the root is attached by hand before bind runs.
    View root = inflater.inflate(R.layout.fragment_settings_flo_home_traits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts throw ClassCastException, and every required
   * id must exist somewhere below it.
   */
  @NonNull
  public static FragmentSettingsFloHomeTraitsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id first and breaks out of this block when its view is missing, so only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.cl_description_container;
      // findChildViewById searches the root's descendants, not the root itself, so a required id
      // placed on the root would count as missing.
      ConstraintLayout clDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast early, so a root of the wrong type fails before any later
      // view is checked.
      ConstraintLayout cvContainer = (ConstraintLayout) rootView;

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_appliances;
      // Each included layout is first found as a plain View and then passed to its own bind, which
      // checks that layout's inner views and can throw its own missing-view error.
      View layoutAppliances = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliances == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutAppliances = ListItemHomeTraitViewBinding.bind(layoutAppliances);

      id = R.id.layout_bathrooms;
      View layoutBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (layoutBathrooms == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutBathrooms = ListItemHomeTraitViewBinding.bind(layoutBathrooms);

      id = R.id.layout_floors;
      View layoutFloors = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloors == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutFloors = ListItemHomeTraitViewBinding.bind(layoutFloors);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutLyhHeaderBinding binding_layoutHeader = LayoutLyhHeaderBinding.bind(layoutHeader);

      id = R.id.layout_home_size;
      View layoutHomeSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSize == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutHomeSize = ListItemHomeTraitViewBinding.bind(layoutHomeSize);

      id = R.id.layout_home_type;
      View layoutHomeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeType == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutHomeType = ListItemHomeTraitViewBinding.bind(layoutHomeType);

      id = R.id.layout_home_use;
      View layoutHomeUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeUse == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutHomeUse = ListItemHomeTraitViewBinding.bind(layoutHomeUse);

      id = R.id.layout_household;
      View layoutHousehold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHousehold == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutHousehold = ListItemHomeTraitViewBinding.bind(layoutHousehold);

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutLyhStepperBinding binding_layoutStepper = LayoutLyhStepperBinding.bind(layoutStepper);

      id = R.id.layout_water_consumption;
      View layoutWaterConsumption = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterConsumption == null) {
        break missingId;
      }
      ListItemHomeTraitViewBinding binding_layoutWaterConsumption = ListItemHomeTraitViewBinding.bind(layoutWaterConsumption);

      id = R.id.ll_header_container;
      FrameLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ll_stepper_container;
      FrameLayout llStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStepperContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded, so no field of the new object is
      // null.
      return new FragmentSettingsFloHomeTraitsBinding((ConstraintLayout) rootView,
          clDescriptionContainer, cvContainer, flProgressBar, binding_layoutAppliances,
          binding_layoutBathrooms, binding_layoutFloors, binding_layoutHeader,
          binding_layoutHomeSize, binding_layoutHomeType, binding_layoutHomeUse,
          binding_layoutHousehold, binding_layoutStepper, binding_layoutWaterConsumption,
          llHeaderContainer, llStepperContainer, scrollView, tvTitle);
    }
    // Example: if layout_floors is absent but every earlier view exists, id still equals
    // R.id.layout_floors here, and the message ends with its full resource name, of the form
    // package:id/layout_floors. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial object keeps the promise that every public field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
