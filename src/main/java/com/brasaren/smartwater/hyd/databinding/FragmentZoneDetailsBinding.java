/*
 * Gives typed access to the zone details layout: eight included item rows, each matched by name to
 * one of eight cards, plus a button, a progress bar and a scroll view. Seven of the rows use the
 * chevron item binding and one uses the switch item binding. inflate creates the view tree and
 * delegates to bind, which resolves every id in a fixed order and wraps each included row in its
 * nested binding. bind then either returns a fully populated instance or throws for the first id
 * it cannot find. Nothing is resolved lazily, so every field can be used as soon as an instance
 * exists.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

/**
 * Instances come only from bind, so holding one means all twenty required views were present below
 * the root.
 */
public final class FragmentZoneDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSaveChanges;

  /**
   * Each row field is a nested binding object, not a View; the views inside the included row are
   * reached through it.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneExposureItem;

  /**
   * The only row bound as a switch item, so this field has a different type from the seven chevron
   * rows around it.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding layoutZoneFaultDetectionItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneHeadTypeItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneNameItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneSlopeItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneSoilTypeItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneTypeItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneWiredAccessoriesItem;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * bind requires a view with this id to exist but checks nothing about its contents.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * Cards are looked up separately from the rows they are named after; bind does not check that a
   * row actually sits inside its matching card.
   */
  @NonNull
  public final MaterialCardView zoneExposureCard;

  @NonNull
  public final MaterialCardView zoneFaultDetectionCard;

  @NonNull
  public final MaterialCardView zoneHeadTypeCard;

  @NonNull
  public final MaterialCardView zoneNameCard;

  @NonNull
  public final MaterialCardView zoneSlopeCard;

  @NonNull
  public final MaterialCardView zoneSoilTypeCard;

  @NonNull
  public final MaterialCardView zoneTypeCard;

  @NonNull
  public final MaterialCardView zoneWiredAccessoriesCard;

  /**
   * Private so that only bind can call it, after every argument has been checked for null; it just
   * stores the references.
   */
  private FragmentZoneDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSaveChanges,
      @NonNull LayoutInfoItemChevronBinding layoutZoneExposureItem,
      @NonNull LayoutInfoItemSwitchBinding layoutZoneFaultDetectionItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneHeadTypeItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneNameItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneSlopeItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneSoilTypeItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneTypeItem,
      @NonNull LayoutInfoItemChevronBinding layoutZoneWiredAccessoriesItem,
      @NonNull ProgressBar loadingProgress, @NonNull ScrollView scrollview,
      @NonNull MaterialCardView zoneExposureCard,
      @NonNull MaterialCardView zoneFaultDetectionCard,
      @NonNull MaterialCardView zoneHeadTypeCard, @NonNull MaterialCardView zoneNameCard,
      @NonNull MaterialCardView zoneSlopeCard, @NonNull MaterialCardView zoneSoilTypeCard,
      @NonNull MaterialCardView zoneTypeCard,
      @NonNull MaterialCardView zoneWiredAccessoriesCard) {
    this.rootView = rootView;
    this.buttonSaveChanges = buttonSaveChanges;
    this.layoutZoneExposureItem = layoutZoneExposureItem;
    this.layoutZoneFaultDetectionItem = layoutZoneFaultDetectionItem;
    this.layoutZoneHeadTypeItem = layoutZoneHeadTypeItem;
    this.layoutZoneNameItem = layoutZoneNameItem;
    this.layoutZoneSlopeItem = layoutZoneSlopeItem;
    this.layoutZoneSoilTypeItem = layoutZoneSoilTypeItem;
    this.layoutZoneTypeItem = layoutZoneTypeItem;
    this.layoutZoneWiredAccessoriesItem = layoutZoneWiredAccessoriesItem;
    this.loadingProgress = loadingProgress;
    this.scrollview = scrollview;
    this.zoneExposureCard = zoneExposureCard;
    this.zoneFaultDetectionCard = zoneFaultDetectionCard;
    this.zoneHeadTypeCard = zoneHeadTypeCard;
    this.zoneNameCard = zoneNameCard;
    this.zoneSlopeCard = zoneSlopeCard;
    this.zoneSoilTypeCard = zoneSoilTypeCard;
    this.zoneTypeCard = zoneTypeCard;
    this.zoneWiredAccessoriesCard = zoneWiredAccessoriesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's LayoutParams, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_zone_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The order is the button first, then the eight rows, the progress bar, the scroll view and
      // the eight cards; the first null ends binding, so only one missing id is ever reported.
      id = R.id.button_save_changes;
      Button buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveChanges == null) {
        break missingId;
      }

      id = R.id.layout_zone_exposure_item;
      // Only the included row's root is found here; the nested binding created next resolves the
      // views inside it.
      View layoutZoneExposureItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneExposureItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneExposureItem = LayoutInfoItemChevronBinding.bind(layoutZoneExposureItem);

      id = R.id.layout_zone_fault_detection_item;
      View layoutZoneFaultDetectionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneFaultDetectionItem == null) {
        break missingId;
      }
      // The same lookup pattern as the chevron rows, but handed to the switch item binding, which
      // matches the type of the layoutZoneFaultDetectionItem field.
      LayoutInfoItemSwitchBinding binding_layoutZoneFaultDetectionItem = LayoutInfoItemSwitchBinding.bind(layoutZoneFaultDetectionItem);

      id = R.id.layout_zone_head_type_item;
      View layoutZoneHeadTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneHeadTypeItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneHeadTypeItem = LayoutInfoItemChevronBinding.bind(layoutZoneHeadTypeItem);

      id = R.id.layout_zone_name_item;
      View layoutZoneNameItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneNameItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneNameItem = LayoutInfoItemChevronBinding.bind(layoutZoneNameItem);

      id = R.id.layout_zone_slope_item;
      View layoutZoneSlopeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneSlopeItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneSlopeItem = LayoutInfoItemChevronBinding.bind(layoutZoneSlopeItem);

      id = R.id.layout_zone_soil_type_item;
      View layoutZoneSoilTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneSoilTypeItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneSoilTypeItem = LayoutInfoItemChevronBinding.bind(layoutZoneSoilTypeItem);

      id = R.id.layout_zone_type_item;
      View layoutZoneTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneTypeItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneTypeItem = LayoutInfoItemChevronBinding.bind(layoutZoneTypeItem);

      id = R.id.layout_zone_wired_accessories_item;
      View layoutZoneWiredAccessoriesItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneWiredAccessoriesItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneWiredAccessoriesItem = LayoutInfoItemChevronBinding.bind(layoutZoneWiredAccessoriesItem);

      // As with every lookup, a view with this id but of another class fails with
      // ClassCastException at the assignment rather than giving null.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.zone_exposure_card;
      MaterialCardView zoneExposureCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneExposureCard == null) {
        break missingId;
      }

      id = R.id.zone_fault_detection_card;
      MaterialCardView zoneFaultDetectionCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneFaultDetectionCard == null) {
        break missingId;
      }

      id = R.id.zone_head_type_card;
      MaterialCardView zoneHeadTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneHeadTypeCard == null) {
        break missingId;
      }

      id = R.id.zone_name_card;
      MaterialCardView zoneNameCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneNameCard == null) {
        break missingId;
      }

      id = R.id.zone_slope_card;
      MaterialCardView zoneSlopeCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneSlopeCard == null) {
        break missingId;
      }

      id = R.id.zone_soil_type_card;
      MaterialCardView zoneSoilTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneSoilTypeCard == null) {
        break missingId;
      }

      id = R.id.zone_type_card;
      MaterialCardView zoneTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneTypeCard == null) {
        break missingId;
      }

      id = R.id.zone_wired_accessories_card;
      MaterialCardView zoneWiredAccessoriesCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneWiredAccessoriesCard == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have succeeded; the cast needs the layout root to be
      // a ConstraintLayout, or a ClassCastException is thrown in place of the missing-view error.
      return new FragmentZoneDetailsBinding((ConstraintLayout) rootView, buttonSaveChanges,
          binding_layoutZoneExposureItem, binding_layoutZoneFaultDetectionItem,
          binding_layoutZoneHeadTypeItem, binding_layoutZoneNameItem, binding_layoutZoneSlopeItem,
          binding_layoutZoneSoilTypeItem, binding_layoutZoneTypeItem,
          binding_layoutZoneWiredAccessoriesItem, loadingProgress, scrollview, zoneExposureCard,
          zoneFaultDetectionCard, zoneHeadTypeCard, zoneNameCard, zoneSlopeCard, zoneSoilTypeCard,
          zoneTypeCard, zoneWiredAccessoriesCard);
    }
    // id still holds the failed lookup, so if zone_slope_card were absent, the name would end in
    // id/zone_slope_card and every later card would go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so a layout missing any required view
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
