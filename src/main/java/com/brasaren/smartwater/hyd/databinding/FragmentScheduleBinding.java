/*
 * Binds the schedule screen layout, giving typed access to two buttons, four cards, a progress bar
 * and four included rows: one switch row and three chevron rows, each wrapped in its own binding
 * type. bind walks the ids in a fixed order, so the first missing view decides the error. Each
 * included row is found as a plain view and then passed to the matching nested binding's bind.
 * Both inflate overloads end in bind, so every returned holder has passed the same lookups.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so Material button methods are reachable without a cast;
   * btnRemoveSchedule, by contrast, is a plain Button.
   */
  @NonNull
  public final MaterialButton btnManualRunSchedule;

  @NonNull
  public final Button btnRemoveSchedule;

  @NonNull
  public final MaterialCardView enableScheduleCard;

  /**
   * Wraps the included switch row; reach its inner views through this object rather than through a
   * lookup on the root.
   */
  @NonNull
  public final LayoutInfoItemSwitchBinding layoutEnableScheduleItem;

  /**
   * Three fields share the chevron binding type, each bound to a different included row, so only
   * the field name tells them apart.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutOrderDurationItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutScheduleDetailsItem;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutSelectZoneItem;

  @NonNull
  public final MaterialCardView orderDurationCard;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final MaterialCardView scheduleDetailsCard;

  @NonNull
  public final MaterialCardView selectZoneCard;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnManualRunSchedule, @NonNull Button btnRemoveSchedule,
      @NonNull MaterialCardView enableScheduleCard,
      @NonNull LayoutInfoItemSwitchBinding layoutEnableScheduleItem,
      @NonNull LayoutInfoItemChevronBinding layoutOrderDurationItem,
      @NonNull LayoutInfoItemChevronBinding layoutScheduleDetailsItem,
      @NonNull LayoutInfoItemChevronBinding layoutSelectZoneItem,
      @NonNull MaterialCardView orderDurationCard, @NonNull ProgressBar progressBarCenter,
      @NonNull MaterialCardView scheduleDetailsCard, @NonNull MaterialCardView selectZoneCard) {
    this.rootView = rootView;
    this.btnManualRunSchedule = btnManualRunSchedule;
    this.btnRemoveSchedule = btnRemoveSchedule;
    this.enableScheduleCard = enableScheduleCard;
    this.layoutEnableScheduleItem = layoutEnableScheduleItem;
    this.layoutOrderDurationItem = layoutOrderDurationItem;
    this.layoutScheduleDetailsItem = layoutScheduleDetailsItem;
    this.layoutSelectZoneItem = layoutSelectZoneItem;
    this.orderDurationCard = orderDurationCard;
    this.progressBarCenter = progressBarCenter;
    this.scheduleDetailsCard = scheduleDetailsCard;
    this.selectZoneCard = selectZoneCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent is used only for layout params. The root is
    // added afterwards only when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed check breaks out of this block to the throw at its end, keeping the last id
    // assigned.
    missingId: {
      // Lookups run in this order, so changing the order changes which id is reported when several
      // views are absent.
      id = R.id.btn_manual_run_schedule;
      MaterialButton btnManualRunSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnManualRunSchedule == null) {
        break missingId;
      }

      id = R.id.btn_remove_schedule;
      Button btnRemoveSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSchedule == null) {
        break missingId;
      }

      id = R.id.enable_schedule_card;
      MaterialCardView enableScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (enableScheduleCard == null) {
        break missingId;
      }

      id = R.id.layout_enable_schedule_item;
      // Included rows are fetched as plain Views and converted by the nested binding's bind just
      // after the null check.
      View layoutEnableScheduleItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableScheduleItem == null) {
        break missingId;
      }
      // Runs only after the null check has passed, so the nested bind receives a view that was
      // actually found.
      LayoutInfoItemSwitchBinding binding_layoutEnableScheduleItem = LayoutInfoItemSwitchBinding.bind(layoutEnableScheduleItem);

      id = R.id.layout_order_duration_item;
      View layoutOrderDurationItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDurationItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutOrderDurationItem = LayoutInfoItemChevronBinding.bind(layoutOrderDurationItem);

      id = R.id.layout_schedule_details_item;
      View layoutScheduleDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleDetailsItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutScheduleDetailsItem = LayoutInfoItemChevronBinding.bind(layoutScheduleDetailsItem);

      id = R.id.layout_select_zone_item;
      View layoutSelectZoneItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectZoneItem == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutSelectZoneItem = LayoutInfoItemChevronBinding.bind(layoutSelectZoneItem);

      id = R.id.order_duration_card;
      MaterialCardView orderDurationCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDurationCard == null) {
        break missingId;
      }

      id = R.id.progressBarCenter;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.schedule_details_card;
      MaterialCardView scheduleDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsCard == null) {
        break missingId;
      }

      id = R.id.select_zone_card;
      MaterialCardView selectZoneCard = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneCard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four are MaterialCardView and
      // three are chevron bindings, so swapping two of the same type would still compile but bind
      // the wrong views.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, btnManualRunSchedule,
          btnRemoveSchedule, enableScheduleCard, binding_layoutEnableScheduleItem,
          binding_layoutOrderDurationItem, binding_layoutScheduleDetailsItem,
          binding_layoutSelectZoneItem, orderDurationCard, progressBarCenter, scheduleDetailsCard,
          selectZoneCard);
    }
    // If enable_schedule_card is absent, the two buttons were found, id was last set to
    // R.id.enable_schedule_card, and the exception names it; the later cards, rows and progress
    // bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
