/*
 * Binds the fragment_lyh_zone layout. The inflate overloads build the tree from the layout
 * resource, and bind walks it. bind collects plain views and, for six included layouts, child
 * binding objects that each include's own bind builds from the view found for it. Lookups run in
 * one fixed order, and the first missing id ends binding with a NullPointerException that names
 * it. Once built, the object only holds final references into the tree under the ConstraintLayout
 * root that getRoot returns.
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

public final class FragmentLyhZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final MaterialButton buttonManualRun;

  /**
   * Typed as a plain Button, while the other two action buttons are MaterialButton, so
   * MaterialButton-only methods need a cast here.
   */
  @NonNull
  public final Button buttonRemoveZone;

  @NonNull
  public final MaterialButton buttonTestZone;

  @NonNull
  public final MaterialCardView cardSensorThresholds;

  @NonNull
  public final MaterialCardView connectSensorCard;

  /**
   * Wraps an included layout rather than a single view. It is built by passing the view found
   * under layoutConnectSensor to LayoutInfoItemChevronBinding.bind, so its own fields reach into
   * that include.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutConnectSensor;

  @NonNull
  public final LayoutZoneManuallyAddedBannerBinding layoutManuallyAddedBanner;

  @NonNull
  public final LayoutConnectedSensorThresholdCardBinding layoutSensorThresholds;

  @NonNull
  public final LayoutZoneWarningBannerBinding layoutWarningBanner;

  /**
   * Same binding type as layoutConnectSensor but bound to a separate view found under
   * layoutZoneDetailsItem, so the two instances refer to different subtrees.
   */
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
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private FragmentLyhZoneBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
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
    return rootView;
  }

  @NonNull
  public static FragmentLyhZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyhZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lyh_zone, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyhZoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so on any break it still holds the id that failed. If
    // both zonePic and zoneStatusCard were absent, zonePic is checked first and is the one
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      // Resource ids keep the layout's snake_case names, such as barrier_buttons, while the fields
      // use camelCase. Trace a view back to the layout by its id form, not the field name.
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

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

      id = R.id.cardSensorThresholds;
      MaterialCardView cardSensorThresholds = ViewBindings.findChildViewById(rootView, id);
      if (cardSensorThresholds == null) {
        break missingId;
      }

      id = R.id.connectSensorCard;
      MaterialCardView connectSensorCard = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorCard == null) {
        break missingId;
      }

      id = R.id.layoutConnectSensor;
      // Looked up as a plain View because only the nested binding needs to know the include's
      // concrete type.
      View layoutConnectSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSensor == null) {
        break missingId;
      }
      // The nested bind runs right after the include passes its null check and before the next id
      // is looked up, so the include's inner views are bound in the same pass.
      LayoutInfoItemChevronBinding binding_layoutConnectSensor = LayoutInfoItemChevronBinding.bind(layoutConnectSensor);

      id = R.id.layoutManuallyAddedBanner;
      View layoutManuallyAddedBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutManuallyAddedBanner == null) {
        break missingId;
      }
      LayoutZoneManuallyAddedBannerBinding binding_layoutManuallyAddedBanner = LayoutZoneManuallyAddedBannerBinding.bind(layoutManuallyAddedBanner);

      id = R.id.layoutSensorThresholds;
      View layoutSensorThresholds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorThresholds == null) {
        break missingId;
      }
      LayoutConnectedSensorThresholdCardBinding binding_layoutSensorThresholds = LayoutConnectedSensorThresholdCardBinding.bind(layoutSensorThresholds);

      id = R.id.layoutWarningBanner;
      View layoutWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningBanner == null) {
        break missingId;
      }
      LayoutZoneWarningBannerBinding binding_layoutWarningBanner = LayoutZoneWarningBannerBinding.bind(layoutWarningBanner);

      id = R.id.layoutZoneDetailsItem;
      View layoutZoneDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneDetailsItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutZoneDetailsItem = LayoutInfoItemChevronBinding.bind(layoutZoneDetailsItem);

      id = R.id.layoutZoneStatusItem;
      View layoutZoneStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneStatusItem == null) {
        break missingId;
      }
      // LayoutInfoItemSwitchBinding and LayoutInfoItemChevronBinding are imported from the base
      // databinding package. The banner and threshold bindings resolve in this package.
      LayoutInfoItemSwitchBinding binding_layoutZoneStatusItem = LayoutInfoItemSwitchBinding.bind(layoutZoneStatusItem);

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zoneDetailsCard;
      MaterialCardView zoneDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailsCard == null) {
        break missingId;
      }

      id = R.id.zoneItemClientIdChip;
      Chip zoneItemClientIdChip = ViewBindings.findChildViewById(rootView, id);
      if (zoneItemClientIdChip == null) {
        break missingId;
      }

      id = R.id.zonePic;
      ShapeableImageView zonePic = ViewBindings.findChildViewById(rootView, id);
      if (zonePic == null) {
        break missingId;
      }

      id = R.id.zonePicCard;
      MaterialCardView zonePicCard = ViewBindings.findChildViewById(rootView, id);
      if (zonePicCard == null) {
        break missingId;
      }

      id = R.id.zoneStatusCard;
      MaterialCardView zoneStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneStatusCard == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast here is the same one
      // described on rootView.
      return new FragmentLyhZoneBinding((ConstraintLayout) rootView, barrier, barrier2,
          barrierButtons, buttonManualRun, buttonRemoveZone, buttonTestZone, cardSensorThresholds,
          connectSensorCard, binding_layoutConnectSensor, binding_layoutManuallyAddedBanner,
          binding_layoutSensorThresholds, binding_layoutWarningBanner, binding_layoutZoneDetailsItem,
          binding_layoutZoneStatusItem, llBanner, progressBar, zoneDetailsCard, zoneItemClientIdChip,
          zonePic, zonePicCard, zoneStatusCard);
    }
    // Converts the failing numeric id into its full resource name for the message, so the error
    // names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
