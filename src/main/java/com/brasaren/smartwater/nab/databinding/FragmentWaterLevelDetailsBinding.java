/*
 * Binds the fragment_water_level_details layout, a ConstraintLayout root with a MaterialCardView
 * and two TextViews found by id. bind runs the three lookups in order and builds the object only
 * when all of them succeed; otherwise it throws with the name of the first absent id. inflate
 * inflates the layout and always ends in bind.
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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentWaterLevelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's children, so it is a different view from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final MaterialCardView floodRiskCard;

  @NonNull
  public final TextView floodRiskStatusDescription;

  @NonNull
  public final TextView floodRiskTitle;

  private FragmentWaterLevelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView floodRiskCard,
      @NonNull TextView floodRiskStatusDescription, @NonNull TextView floodRiskTitle) {
    this.rootView = rootView;
    this.floodRiskCard = floodRiskCard;
    this.floodRiskStatusDescription = floodRiskStatusDescription;
    this.floodRiskTitle = floodRiskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterLevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterLevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout itself is returned; attaching is
    // done by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_water_level_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterLevelDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run card, description, title. If more than one is absent, only the first in that
    // order is named in the exception.
    missingId: {
      id = R.id.flood_risk_card;
      MaterialCardView floodRiskCard = ViewBindings.findChildViewById(rootView, id);
      if (floodRiskCard == null) {
        break missingId;
      }

      id = R.id.flood_risk_status_description;
      TextView floodRiskStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (floodRiskStatusDescription == null) {
        break missingId;
      }

      id = R.id.flood_risk_title;
      TextView floodRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (floodRiskTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so an absent
      // child is reported before a wrong root type.
      return new FragmentWaterLevelDetailsBinding((ConstraintLayout) rootView, floodRiskCard,
          floodRiskStatusDescription, floodRiskTitle);
    }
    // Converts the failed int id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
