/*
 * Wraps a manual-run schedule row, holding its ConstraintLayout root, a title text view and a
 * nested ScheduleListItemBinding for an inner row. Callers either inflate the row layout through
 * inflate, which hands the new view to bind, or pass an existing view straight to bind. bind looks
 * up each required child in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class ManualRunScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disableTitle;

  @NonNull
  public final ScheduleListItemBinding scheduleListItem;

  /**
   * Only bind calls this, and only after every argument has been found, so the NonNull fields hold
   * for every instance.
   */
  private ManualRunScheduleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disableTitle, @NonNull ScheduleListItemBinding scheduleListItem) {
    this.rootView = rootView;
    this.disableTitle = disableTitle;
    this.scheduleListItem = scheduleListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualRunScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.manual_run_schedule_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunScheduleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disableTitle;
      TextView disableTitle = ViewBindings.findChildViewById(rootView, id);
      if (disableTitle == null) {
        break missingId;
      }

      id = R.id.scheduleListItem;
      View scheduleListItem = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListItem == null) {
        break missingId;
      }
      // The found view is bound again by ScheduleListItemBinding.bind, so it must be a
      // MaterialCardView with that layout's children. A missing inner child throws from the nested
      // bind and names the inner id.
      ScheduleListItemBinding binding_scheduleListItem = ScheduleListItemBinding.bind(scheduleListItem);

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ManualRunScheduleListItemBinding((ConstraintLayout) rootView, disableTitle,
          binding_scheduleListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
