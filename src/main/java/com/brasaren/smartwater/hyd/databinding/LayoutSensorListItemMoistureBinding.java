/*
 * Binds the layout_sensor_list_item_moisture tree, a ConstraintLayout root with two required text
 * views. inflate builds the tree and passes the root to bind. bind looks up both children by id
 * and returns a binding only when both are present.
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

public final class LayoutSensorListItemMoistureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSensorDepth;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private LayoutSensorListItemMoistureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSensorDepth, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvSensorDepth = tvSensorDepth;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensorListItemMoistureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSensorListItemMoistureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false leaves the root unattached. addView attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sensor_list_item_moisture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSensorListItemMoistureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvSensorDepth is checked first, so if both children are missing the message names
    // tvSensorDepth.
    missingId: {
      id = R.id.tvSensorDepth;
      TextView tvSensorDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorDepth == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new LayoutSensorListItemMoistureBinding((ConstraintLayout) rootView, tvSensorDepth,
          tvValue);
    }
    // Builds the exception message from the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
