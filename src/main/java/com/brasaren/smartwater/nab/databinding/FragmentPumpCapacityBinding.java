/*
 * Binds the fragment_pump_capacity layout, a MaterialCardView with a gauge image, an arrow, and
 * title and status texts. Inflation and binding follow one path: inflate builds the view tree, and
 * bind finds each required child by id. bind then returns the binding or throws, naming the first
 * missing id. layoutPumpCapacity is the root card reused, not a separate child.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentPumpCapacityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gaugeImage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView layoutPumpCapacity;

  @NonNull
  public final TextView pumpCapacityStatus;

  @NonNull
  public final TextView pumpCapacityTitle;

  private FragmentPumpCapacityBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView gaugeImage, @NonNull ImageView ivArrow,
      @NonNull MaterialCardView layoutPumpCapacity, @NonNull TextView pumpCapacityStatus,
      @NonNull TextView pumpCapacityTitle) {
    this.rootView = rootView;
    this.gaugeImage = gaugeImage;
    this.ivArrow = ivArrow;
    this.layoutPumpCapacity = layoutPumpCapacity;
    this.pumpCapacityStatus = pumpCapacityStatus;
    this.pumpCapacityTitle = pumpCapacityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPumpCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView below attaches the root when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pump_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPumpCapacityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labelled block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.gauge_image;
      ImageView gaugeImage = ViewBindings.findChildViewById(rootView, id);
      if (gaugeImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This view is cast from the root rather than found by id, so it never triggers the
      // missing-view path. Sitting between the iv_arrow and pump_capacity_status lookups, it does
      // not change which id is reported.
      MaterialCardView layoutPumpCapacity = (MaterialCardView) rootView;

      id = R.id.pump_capacity_status;
      TextView pumpCapacityStatus = ViewBindings.findChildViewById(rootView, id);
      if (pumpCapacityStatus == null) {
        break missingId;
      }

      id = R.id.pump_capacity_title;
      TextView pumpCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (pumpCapacityTitle == null) {
        break missingId;
      }

      return new FragmentPumpCapacityBinding((MaterialCardView) rootView, gaugeImage, ivArrow,
          layoutPumpCapacity, pumpCapacityStatus, pumpCapacityTitle);
    }
    // Example: gauge_image and iv_arrow resolve but pump_capacity_title does not. id is still
    // R.id.pump_capacity_title here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
