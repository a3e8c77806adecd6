/*
 * Binds the fragment_primary_pump layout, a MaterialCardView holding an arrow image, a pump image,
 * and title and status texts, to typed fields. The inflate methods create the layout and pass it
 * to bind. bind resolves each required child by id and either returns a fully populated binding or
 * throws, naming the first id it could not find. layoutPrimaryPump is the root card itself, so it
 * and getRoot refer to one view.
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

public final class FragmentPrimaryPumpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView layoutPrimaryPump;

  @NonNull
  public final TextView primaryPumpStatus;

  @NonNull
  public final TextView primaryPumpTitle;

  @NonNull
  public final ImageView pumpImage;

  private FragmentPrimaryPumpBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivArrow, @NonNull MaterialCardView layoutPrimaryPump,
      @NonNull TextView primaryPumpStatus, @NonNull TextView primaryPumpTitle,
      @NonNull ImageView pumpImage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutPrimaryPump = layoutPrimaryPump;
    this.primaryPumpStatus = primaryPumpStatus;
    this.primaryPumpTitle = primaryPumpTitle;
    this.pumpImage = pumpImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but is not attached by the inflater.
    // The addView below attaches it only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_primary_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryPumpBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a break leaves the block, id still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This view is taken from the root instead of being looked up, so it can never be the
      // missing one. A root that is not a card fails here with a ClassCastException.
      MaterialCardView layoutPrimaryPump = (MaterialCardView) rootView;

      id = R.id.primary_pump_status;
      TextView primaryPumpStatus = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpStatus == null) {
        break missingId;
      }

      id = R.id.primary_pump_title;
      TextView primaryPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpTitle == null) {
        break missingId;
      }

      id = R.id.pump_image;
      ImageView pumpImage = ViewBindings.findChildViewById(rootView, id);
      if (pumpImage == null) {
        break missingId;
      }

      return new FragmentPrimaryPumpBinding((MaterialCardView) rootView, ivArrow,
          layoutPrimaryPump, primaryPumpStatus, primaryPumpTitle, pumpImage);
    }
    // Example: iv_arrow is present but primary_pump_status is absent. The break leaves id at
    // R.id.primary_pump_status, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
