/*
 * Binds the two text views of layout_list_item_capacity_storm, a layout with a ConstraintLayout
 * root, to stormItemDate and stormItemPercentage. Either inflate overload inflates the layout and
 * then calls bind. bind requires both ids to be present and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.nab.R;

public final class LayoutListItemCapacityStormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stormItemDate;

  @NonNull
  public final TextView stormItemPercentage;

  private LayoutListItemCapacityStormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stormItemDate, @NonNull TextView stormItemPercentage) {
    this.rootView = rootView;
    this.stormItemDate = stormItemDate;
    this.stormItemPercentage = stormItemPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemCapacityStormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCapacityStormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only for layout parameters; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.layout_list_item_capacity_storm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCapacityStormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // storm_item_date is checked before storm_item_percentage, so if both are missing the error
    // names the date view.
    missingId: {
      id = R.id.storm_item_date;
      TextView stormItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stormItemDate == null) {
        break missingId;
      }

      id = R.id.storm_item_percentage;
      TextView stormItemPercentage = ViewBindings.findChildViewById(rootView, id);
      if (stormItemPercentage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both text views are found.
      return new LayoutListItemCapacityStormBinding((ConstraintLayout) rootView, stormItemDate,
          stormItemPercentage);
    }
    // Reached only through a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
