/*
 * Gives typed access to one event row of a watering zone: a ConstraintLayout root with text views
 * for the event name, skip reason and time. inflate builds the row and passes it to bind. bind
 * finds the three text views in that order and throws a NullPointerException naming the first
 * missing one; the root is cast only after all three are found.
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

public final class ListItemWateringZoneEventBinding implements ViewBinding {
  /**
   * Set from the bound view by a cast that runs after the three lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventSkippedReason;

  @NonNull
  public final TextView tvEventTime;

  private ListItemWateringZoneEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEventName, @NonNull TextView tvEventSkippedReason,
      @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.tvEventName = tvEventName;
    this.tvEventSkippedReason = tvEventSkippedReason;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWateringZoneEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the row when requested.
    View root = inflater.inflate(-2080112559, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWateringZoneEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWateringZoneEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // None of the three views is optional; a layout without any one of them makes bind throw
      // rather than return a binding.
      id = -2080177683;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = -2080177682;
      TextView tvEventSkippedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSkippedReason == null) {
        break missingId;
      }

      id = -2080177681;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ListItemWateringZoneEventBinding((ConstraintLayout) rootView, tvEventName,
          tvEventSkippedReason, tvEventTime);
    }
    // id holds the ID of the lookup that returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
