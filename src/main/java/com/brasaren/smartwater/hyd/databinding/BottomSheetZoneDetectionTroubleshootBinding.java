/*
 * Binds the views of the zone-detection troubleshooting bottom sheet layout to typed final fields,
 * so callers can reach them without repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each required child by id, wraps the five included bullet
 * rows in their own BulletItemDescriptionBinding, and creates the instance through the private
 * constructor. A missing child stops binding with a NullPointerException that names that id, so an
 * instance exists only when every field was found.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class BottomSheetZoneDetectionTroubleshootBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's
   * top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bulletDescription;

  @NonNull
  public final Button buttonManuallyAddZones;

  @NonNull
  public final Button buttonRunZoneDetectionAgain;

  /**
   * item1 to item5 are nested bindings of included bullet rows; each getRoot returns the included
   * view, which BulletItemDescriptionBinding.bind also casts to ConstraintLayout.
   */
  @NonNull
  public final BulletItemDescriptionBinding item1;

  @NonNull
  public final BulletItemDescriptionBinding item2;

  @NonNull
  public final BulletItemDescriptionBinding item3;

  @NonNull
  public final BulletItemDescriptionBinding item4;

  @NonNull
  public final BulletItemDescriptionBinding item5;

  @NonNull
  public final ImageView ivClose;

  /**
   * Checked for null in bind like the other fields, so a constructed binding never holds null
   * here.
   */
  public final TextView tvTitle;

  private BottomSheetZoneDetectionTroubleshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bulletDescription, @NonNull Button buttonManuallyAddZones,
      @NonNull Button buttonRunZoneDetectionAgain, @NonNull BulletItemDescriptionBinding item1,
      @NonNull BulletItemDescriptionBinding item2, @NonNull BulletItemDescriptionBinding item3,
      @NonNull BulletItemDescriptionBinding item4, @NonNull BulletItemDescriptionBinding item5,
      @NonNull ImageView ivClose, TextView tvTitle) {
    this.rootView = rootView;
    this.bulletDescription = bulletDescription;
    this.buttonManuallyAddZones = buttonManuallyAddZones;
    this.buttonRunZoneDetectionAgain = buttonRunZoneDetectionAgain;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZoneDetectionTroubleshootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZoneDetectionTroubleshootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; a given parent only supplies
    // LayoutParams, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_zone_detection_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetZoneDetectionTroubleshootBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it was
    // looking for; the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.bullet_description;
      LinearLayout bulletDescription = ViewBindings.findChildViewById(rootView, id);
      if (bulletDescription == null) {
        break missingId;
      }

      id = R.id.button_manually_add_zones;
      Button buttonManuallyAddZones = ViewBindings.findChildViewById(rootView, id);
      if (buttonManuallyAddZones == null) {
        break missingId;
      }

      id = R.id.button_run_zone_detection_again;
      Button buttonRunZoneDetectionAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunZoneDetectionAgain == null) {
        break missingId;
      }

      // Included rows are fetched as plain Views and then bound; a row missing its own children
      // makes the nested bind throw with that inner id, before item_2 and the later ids are
      // checked.
      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item1 = BulletItemDescriptionBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item2 = BulletItemDescriptionBinding.bind(item2);

      id = R.id.item_3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item3 = BulletItemDescriptionBinding.bind(item3);

      id = R.id.item_4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item4 = BulletItemDescriptionBinding.bind(item4);

      id = R.id.item_5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item5 = BulletItemDescriptionBinding.bind(item5);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new BottomSheetZoneDetectionTroubleshootBinding((ConstraintLayout) rootView,
          bulletDescription, buttonManuallyAddZones, buttonRunZoneDetectionAgain, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5, ivClose, tvTitle);
    }
    // Reached only through break; for instance, with item_3 absent, item_1 and item_2 are bound,
    // id stays at item_3, and getResourceName gives a name ending in id/item_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
