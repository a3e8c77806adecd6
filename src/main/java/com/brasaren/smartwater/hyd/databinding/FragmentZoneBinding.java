/*
 * Gives typed access to the zone screen layout so callers use fields instead of their own id
 * lookups. Callers either inflate the layout through an inflate method, which hands the new root
 * to bind, or call bind on a root they already hold. bind resolves every required view below that
 * root in a fixed order and wraps each of the six included sub-layouts in its own nested binding.
 * It then either builds one instance holding them all or throws for the first id it could not
 * find. Every field is final and points into the one view tree that getRoot returns.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

/**
 * Each instance belongs to one inflated or bound layout, and bind is the only way to create one,
 * so no field is ever left unset.
 */
public final class FragmentZoneBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot with the ConstraintLayout type
   * that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are ConstraintLayout helpers that place other views against the edges
   * of the views they reference; they draw nothing, yet bind still requires each of them.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final MaterialButton buttonManualRun;

  @NonNull
  public final Button buttonRemoveZone;

  @NonNull
  public final MaterialButton buttonTestZone;

  @NonNull
  public final MaterialCardView cardSensorThresholds;

  @NonNull
  public final MaterialCardView connectSensorCard;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than as plain views;
   * layoutConnectSensor and layoutZoneDetailsItem share a binding type but wrap two distinct
   * included views.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutConnectSensor;

  @NonNull
  public final LayoutZoneManuallyAddedBannerBinding layoutManuallyAddedBanner;

  @NonNull
  public final LayoutConnectedSensorThresholdCardBinding layoutSensorThresholds;

  @NonNull
  public final LayoutZoneWarningBannerBinding layoutWarningBanner;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutZoneDetailsItem;

  @NonNull
  public final LayoutInfoItemSwitchBinding layoutZoneStatusItem;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView zoneDetailsCard;

  @NonNull
  public final Chip zoneItemClientIdChip;

  @NonNull
  public final ShapeableImageView zonePic;

  @NonNull
  public final MaterialCardView zonePicCard;

  @NonNull
  public final MaterialCardView zoneStatusCard;

  /**
   * Private so that instances come only from bind, which has already rejected every null; the
   * constructor just stores references and makes no checks of its own.
   */
  private FragmentZoneBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull Barrier barrierButtons,
      @NonNull MaterialButton buttonManualRun, @NonNull Button buttonRemoveZone,
      @NonNull MaterialButton buttonTestZone, @NonNull MaterialCardView cardSensorThresholds,
      @NonNull MaterialCardView connectSensorCard,
      @NonNull LayoutInfoItemChevronBinding layoutConnectSensor,
      @NonNull LayoutZoneManuallyAddedBannerBinding layoutManuallyAddedBanner,
      @NonNull LayoutConnectedSensorThresholdCardBinding layoutSensorThresholds,
      @NonNull LayoutZoneWarningBannerBinding layoutWarningBanner,
      @NonNull LayoutInfoItemChevronBinding layoutZoneDetailsItem,
      @NonNull LayoutInfoItemSwitchBinding layoutZoneStatusItem, @NonNull LinearLayout llBanner,
      @NonNull ProgressBar progressBar, @NonNull MaterialCardView zoneDetailsCard,
      @NonNull Chip zoneItemClientIdChip, @NonNull ShapeableImageView zonePic,
      @NonNull MaterialCardView zonePicCard, @NonNull MaterialCardView zoneStatusCard) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrierButtons = barrierButtons;
    this.buttonManualRun = buttonManualRun;
    this.buttonRemoveZone = buttonRemoveZone;
    this.buttonTestZone = buttonTestZone;
    this.cardSensorThresholds = cardSensorThresholds;
    this.connectSensorCard = connectSensorCard;
    this.layoutConnectSensor = layoutConnectSensor;
    this.layoutManuallyAddedBanner = layoutManuallyAddedBanner;
    this.layoutSensorThresholds = layoutSensorThresholds;
    this.layoutWarningBanner = layoutWarningBanner;
    this.layoutZoneDetailsItem = layoutZoneDetailsItem;
    this.layoutZoneStatusItem = layoutZoneStatusItem;
    this.llBanner = llBanner;
    this.progressBar = progressBar;
    this.zoneDetailsCard = zoneDetailsCard;
    this.zoneItemClientIdChip = zoneItemClientIdChip;
    this.zonePic = zonePic;
    this.zonePicCard = zonePicCard;
    this.zoneStatusCard = zoneStatusCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so callers place this view in a hierarchy to show
    // the screen.
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent here only supplies LayoutParams
    // for the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths and direct bind calls enforce the same set
    // of required views.
    return bind(root);
  }

  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out to the throw
    // below, while the success path returns from inside the block and never reaches it.
    missingId: {
      id = R.id.barrier;
      // findChildViewById yields null when no view below rootView has this id; a view that has the
      // id but is of another class fails with ClassCastException at this assignment rather than
      // returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both button_manual_run and button_test_zone were
      // absent, only button_manual_run would be named.
      id = R.id.button_manual_run;
      MaterialButton buttonManualRun = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualRun == null) {
        break missingId;
      }

      id = R.id.button_remove_zone;
      Button buttonRemoveZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveZone == null) {
        break missingId;
      }

      id = R.id.button_test_zone;
      MaterialButton buttonTestZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestZone == null) {
        break missingId;
      }

      id = R.id.card_sensor_thresholds;
      MaterialCardView cardSensorThresholds = ViewBindings.findChildViewById(rootView, id);
      if (cardSensorThresholds == null) {
        break missingId;
      }

      id = R.id.connect_sensor_card;
      MaterialCardView connectSensorCard = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorCard == null) {
        break missingId;
      }

      // For an included layout only its root is found here, as a plain View; the nested binding's
      // own bind then works on the views inside it.
      id = R.id.layout_connect_sensor;
      View layoutConnectSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSensor == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so a miss further down throws it
      // away along with everything else found so far.
      LayoutInfoItemChevronBinding binding_layoutConnectSensor = LayoutInfoItemChevronBinding.bind(layoutConnectSensor);

      id = R.id.layout_manually_added_banner;
      View layoutManuallyAddedBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutManuallyAddedBanner == null) {
        break missingId;
      }
      LayoutZoneManuallyAddedBannerBinding binding_layoutManuallyAddedBanner = LayoutZoneManuallyAddedBannerBinding.bind(layoutManuallyAddedBanner);

      id = R.id.layout_sensor_thresholds;
      View layoutSensorThresholds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorThresholds == null) {
        break missingId;
      }
      LayoutConnectedSensorThresholdCardBinding binding_layoutSensorThresholds = LayoutConnectedSensorThresholdCardBinding.bind(layoutSensorThresholds);

      id = R.id.layout_warning_banner;
      View layoutWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningBanner == null) {
        break missingId;
      }
      LayoutZoneWarningBannerBinding binding_layoutWarningBanner = LayoutZoneWarningBannerBinding.bind(layoutWarningBanner);

      id = R.id.layout_zone_details_item;
      View layoutZoneDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneDetailsItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneDetailsItem = LayoutInfoItemChevronBinding.bind(layoutZoneDetailsItem);

      id = R.id.layout_zone_status_item;
      View layoutZoneStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneStatusItem == null) {
        break missingId;
      }
      LayoutInfoItemSwitchBinding binding_layoutZoneStatusItem = LayoutInfoItemSwitchBinding.bind(layoutZoneStatusItem);

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zone_details_card;
      MaterialCardView zoneDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailsCard == null) {
        break missingId;
      }

      id = R.id.zone_item_client_id_chip;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = R.id.zone_pic;
      ShapeableImageView zonePic = ViewBindings.findChildViewById(rootView, id);
      if (zonePic == null) {
        break missingId;
      }

      id = R.id.zone_pic_card;
      MaterialCardView zonePicCard = ViewBindings.findChildViewById(rootView, id);
      if (zonePicCard == null) {
        break missingId;
      }

      id = R.id.zone_status_card;
      MaterialCardView zoneStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneStatusCard == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded; the cast needs the layout root
      // to be a ConstraintLayout, or a ClassCastException is thrown in place of the missing-view
      // error.
      return new FragmentZoneBinding((ConstraintLayout) rootView, barrier, barrier2, barrierButtons,
          buttonManualRun, buttonRemoveZone, buttonTestZone, cardSensorThresholds,
          connectSensorCard, binding_layoutConnectSensor, binding_layoutManuallyAddedBanner,
          binding_layoutSensorThresholds, binding_layoutWarningBanner, binding_layoutZoneDetailsItem,
          binding_layoutZoneStatusItem, llBanner, progressBar, zoneDetailsCard,
          zoneItemClientIdChip, zonePic, zonePicCard, zoneStatusCard);
    }
    // id still holds the lookup that failed, and getResourceName gives it in package:type/entry
    // form, so a missing barrier2 yields a name ending in id/barrier2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so an absent required view stops binding
    // at once instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
