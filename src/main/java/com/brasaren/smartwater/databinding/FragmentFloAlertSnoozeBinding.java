/*
 * Binds the alert snooze layout to typed fields: a ConstraintLayout root with a title, cancel and
 * submit buttons, a chip group and four chips. The inflate methods create the layout and pass its
 * root to bind. bind looks up all eight views in a fixed order and builds the binding only if each
 * one is found. Views are resolved once, so later access through the fields needs no further
 * search.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.R;

public final class FragmentFloAlertSnoozeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The four Chip fields and chipGroupSnooze are each found by their own id, wherever they sit
   * below the root, so each chip is resolved directly rather than through the group.
   */
  @NonNull
  public final Chip chip24Hours;

  @NonNull
  public final Chip chip2Hours;

  @NonNull
  public final Chip chip6Hours;

  @NonNull
  public final ChipGroup chipGroupSnooze;

  @NonNull
  public final Chip chipSendMeAlerts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after confirming that each argument is non-null.
   */
  private FragmentFloAlertSnoozeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull Chip chip24Hours, @NonNull Chip chip2Hours, @NonNull Chip chip6Hours,
      @NonNull ChipGroup chipGroupSnooze, @NonNull Chip chipSendMeAlerts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chip24Hours = chip24Hours;
    this.chip2Hours = chip2Hours;
    this.chip6Hours = chip6Hours;
    this.chipGroupSnooze = chipGroupSnooze;
    this.chipSendMeAlerts = chipSendMeAlerts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloAlertSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloAlertSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lets the inflater build the root's layout params from it; the root is
    // attached only afterwards, by addView.
    View root = inflater.inflate(R.layout.fragment_flo_alert_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloAlertSnoozeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break out of this block leaves the id of the missing
    // view. For example, if chip_2_hours is absent, the two buttons and chip_24_hours have already
    // been found, id equals R.id.chip_2_hours, and the remaining four views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chip_24_hours;
      Chip chip24Hours = ViewBindings.findChildViewById(rootView, id);
      if (chip24Hours == null) {
        break missingId;
      }

      id = R.id.chip_2_hours;
      Chip chip2Hours = ViewBindings.findChildViewById(rootView, id);
      if (chip2Hours == null) {
        break missingId;
      }

      id = R.id.chip_6_hours;
      Chip chip6Hours = ViewBindings.findChildViewById(rootView, id);
      if (chip6Hours == null) {
        break missingId;
      }

      id = R.id.chip_group_snooze;
      ChipGroup chipGroupSnooze = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSnooze == null) {
        break missingId;
      }

      id = R.id.chip_send_me_alerts;
      Chip chipSendMeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (chipSendMeAlerts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of any other type throws a ClassCastException at
      // this cast.
      return new FragmentFloAlertSnoozeBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          chip24Hours, chip2Hours, chip6Hours, chipGroupSnooze, chipSendMeAlerts, tvTitle);
    }
    // Reached only after a break; the message carries the full resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
