/*
 * Holds typed references to the views of a water-data card whose root is a MaterialCardView, so
 * callers avoid repeated lookups. Callers get an instance through inflate, which builds the layout
 * and hands the root to bind, or by calling bind on a view they already have. bind resolves the
 * divider and three text views, and fails with a NullPointerException naming the first ID it
 * cannot find. The root card is exposed twice, through getRoot and through cardWaterData, and both
 * refer to the same object.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class LayoutWateringHistoryWaterDataCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final MaterialCardView cardWaterData;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvGallonsSaved;

  @NonNull
  public final TextView tvWateringAmount;

  @NonNull
  public final TextView tvWateringTime;

  private LayoutWateringHistoryWaterDataCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardWaterData, @NonNull View divider,
      @NonNull TextView tvGallonsSaved, @NonNull TextView tvWateringAmount,
      @NonNull TextView tvWateringTime) {
    this.rootView = rootView;
    this.cardWaterData = cardWaterData;
    this.divider = divider;
    this.tvGallonsSaved = tvGallonsSaved;
    this.tvWateringAmount = tvWateringAmount;
    this.tvWateringTime = tvWateringTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWateringHistoryWaterDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // from the parent without adding the view; attaching happens below, only when asked.
    View root = inflater.inflate(-2080112565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWateringHistoryWaterDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and cannot be attached, so false
    // is the only valid choice here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWateringHistoryWaterDataCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path; id always holds the ID of the
    // lookup that just failed, because it is assigned right before each search.
    missingId: {
      // The root itself is the card, so a root of any other type fails here with
      // ClassCastException before any child lookup.
      MaterialCardView cardWaterData = (MaterialCardView) rootView;

      id = -2080177987;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = -2080177679;
      TextView tvGallonsSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvGallonsSaved == null) {
        break missingId;
      }

      id = -2080177607;
      TextView tvWateringAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWateringAmount == null) {
        break missingId;
      }

      id = -2080177606;
      TextView tvWateringTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWateringTime == null) {
        break missingId;
      }

      return new LayoutWateringHistoryWaterDataCardBinding((MaterialCardView) rootView,
          cardWaterData, divider, tvGallonsSaved, tvWateringAmount, tvWateringTime);
    }
    // Turns the numeric ID into its resource name so the message names the missing view; a layout
    // lacking the divider, for example, reports the divider's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
