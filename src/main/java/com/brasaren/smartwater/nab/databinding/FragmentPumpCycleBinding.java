/*
 * Binds the fragment_pump_cycle layout, a MaterialCardView, to typed fields. It shows water-in and
 * water-out values with their units and images, last and next pump-run estimates, an offline
 * image, a not-available text, a divider, a data Group and a title guideline. Both inflate methods
 * lead into bind, which resolves fourteen children by id in a fixed order and takes the fifteenth,
 * layoutPumpCycle, from the root card itself. If any lookup comes back null, bind stops there and
 * throws a NullPointerException naming that id. Otherwise it returns a binding whose fields are
 * all set.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentPumpCycleBinding implements ViewBinding {
  /**
   * The inflated card. layoutPumpCycle holds the same object, so getRoot and that field return one
   * view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Group groupPumpCycleData;

  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final TextView lastPumpCycleTitle;

  @NonNull
  public final TextView lastPumpRunEstimate;

  @NonNull
  public final MaterialCardView layoutPumpCycle;

  @NonNull
  public final TextView nextPumpRunEstimate;

  @NonNull
  public final TextView notAvailableText;

  /**
   * A Guideline only positions other views, but it is still a required child here: without it,
   * bind fails.
   */
  @NonNull
  public final Guideline pumpCycleTitleGuideline;

  @NonNull
  public final ImageView waterInImage;

  @NonNull
  public final TextView waterInValue;

  @NonNull
  public final TextView waterInValueUnit;

  @NonNull
  public final ImageView waterOutImage;

  @NonNull
  public final TextView waterOutValue;

  @NonNull
  public final TextView waterOutValueUnit;

  private FragmentPumpCycleBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull Group groupPumpCycleData, @NonNull ImageView imageOffline,
      @NonNull TextView lastPumpCycleTitle, @NonNull TextView lastPumpRunEstimate,
      @NonNull MaterialCardView layoutPumpCycle, @NonNull TextView nextPumpRunEstimate,
      @NonNull TextView notAvailableText, @NonNull Guideline pumpCycleTitleGuideline,
      @NonNull ImageView waterInImage, @NonNull TextView waterInValue,
      @NonNull TextView waterInValueUnit, @NonNull ImageView waterOutImage,
      @NonNull TextView waterOutValue, @NonNull TextView waterOutValueUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupPumpCycleData = groupPumpCycleData;
    this.imageOffline = imageOffline;
    this.lastPumpCycleTitle = lastPumpCycleTitle;
    this.lastPumpRunEstimate = lastPumpRunEstimate;
    this.layoutPumpCycle = layoutPumpCycle;
    this.nextPumpRunEstimate = nextPumpRunEstimate;
    this.notAvailableText = notAvailableText;
    this.pumpCycleTitleGuideline = pumpCycleTitleGuideline;
    this.waterInImage = waterInImage;
    this.waterInValue = waterInValue;
    this.waterInValueUnit = waterInValueUnit;
    this.waterOutImage = waterOutImage;
    this.waterOutValue = waterOutValue;
    this.waterOutValueUnit = waterOutValueUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPumpCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is left to the addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pump_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPumpCycleBinding bind(@NonNull View rootView) {
    // id follows each lookup, so after a break it names the view that was null.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is checked first. Since lookups run in field order, a layout missing both divider
      // and water_out_value reports divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_pump_cycle_data;
      Group groupPumpCycleData = ViewBindings.findChildViewById(rootView, id);
      if (groupPumpCycleData == null) {
        break missingId;
      }

      id = R.id.image_offline;
      ImageView imageOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageOffline == null) {
        break missingId;
      }

      id = R.id.last_pump_cycle_title;
      TextView lastPumpCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastPumpCycleTitle == null) {
        break missingId;
      }

      id = R.id.last_pump_run_estimate;
      TextView lastPumpRunEstimate = ViewBindings.findChildViewById(rootView, id);
      if (lastPumpRunEstimate == null) {
        break missingId;
      }

      // This view is taken from the root instead of by id, so it cannot cause the missing-view
      // error. A root that is not a card throws a ClassCastException here.
      MaterialCardView layoutPumpCycle = (MaterialCardView) rootView;

      id = R.id.next_pump_run_estimate;
      TextView nextPumpRunEstimate = ViewBindings.findChildViewById(rootView, id);
      if (nextPumpRunEstimate == null) {
        break missingId;
      }

      id = R.id.not_available_text;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.pump_cycle_title_guideline;
      // The generic lookup is cast to Guideline on assignment. A view of another type under this
      // id throws a ClassCastException instead of the missing-id error.
      Guideline pumpCycleTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pumpCycleTitleGuideline == null) {
        break missingId;
      }

      id = R.id.water_in_image;
      ImageView waterInImage = ViewBindings.findChildViewById(rootView, id);
      if (waterInImage == null) {
        break missingId;
      }

      id = R.id.water_in_value;
      TextView waterInValue = ViewBindings.findChildViewById(rootView, id);
      if (waterInValue == null) {
        break missingId;
      }

      id = R.id.water_in_value_unit;
      TextView waterInValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (waterInValueUnit == null) {
        break missingId;
      }

      id = R.id.water_out_image;
      ImageView waterOutImage = ViewBindings.findChildViewById(rootView, id);
      if (waterOutImage == null) {
        break missingId;
      }

      id = R.id.water_out_value;
      TextView waterOutValue = ViewBindings.findChildViewById(rootView, id);
      if (waterOutValue == null) {
        break missingId;
      }

      id = R.id.water_out_value_unit;
      TextView waterOutValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (waterOutValueUnit == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed. The root is cast both here and
      // above, and both casts yield the same object.
      return new FragmentPumpCycleBinding((MaterialCardView) rootView, divider, groupPumpCycleData,
          imageOffline, lastPumpCycleTitle, lastPumpRunEstimate, layoutPumpCycle, nextPumpRunEstimate,
          notAvailableText, pumpCycleTitleGuideline, waterInImage, waterInValue, waterInValueUnit,
          waterOutImage, waterOutValue, waterOutValueUnit);
    }
    // Example: every view is present except water_in_value_unit. id is R.id.water_in_value_unit
    // here, and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
