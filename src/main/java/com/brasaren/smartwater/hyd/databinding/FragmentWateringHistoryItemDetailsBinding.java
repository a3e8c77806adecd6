/*
 * Connects the watering history details layout, whose root is a ScrollView, to typed references.
 * Two of those references are included card layouts wrapped by their own binding classes. bind
 * looks up six children in a fixed order and wraps each included card as soon as it is found. It
 * builds the instance once all six are present; the first missing child instead ends the lookup
 * with a NullPointerException that names its resource. inflate loads the layout and routes its
 * root through bind.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FragmentWateringHistoryItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself, yet bind still requires it. Removing it from
   * the layout makes every bind call fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardSkipped;

  /**
   * Wraps the included card view found by ID, so the card's inner views are reached through this
   * binding rather than directly.
   */
  @NonNull
  public final LayoutWateringHistoryWaterDataCardBinding layoutWaterDataCard;

  @NonNull
  public final LayoutWateringHistoryWeatherCardBinding layoutWeatherCard;

  @NonNull
  public final TextView tvSkippedReason;

  @NonNull
  public final RecyclerView wateringZoneList;

  /**
   * Private, so instances exist only after bind has found every child and bound both cards.
   */
  private FragmentWateringHistoryItemDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView cardSkipped,
      @NonNull LayoutWateringHistoryWaterDataCardBinding layoutWaterDataCard,
      @NonNull LayoutWateringHistoryWeatherCardBinding layoutWeatherCard,
      @NonNull TextView tvSkippedReason, @NonNull RecyclerView wateringZoneList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardSkipped = cardSkipped;
    this.layoutWaterDataCard = layoutWaterDataCard;
    this.layoutWeatherCard = layoutWeatherCard;
    this.tvSkippedReason = tvSkippedReason;
    this.wateringZoneList = wateringZoneList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWateringHistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWateringHistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the return value is the new ScrollView root and not
    // the parent. A given parent only supplies layout parameters.
    View root = inflater.inflate(-2080112594, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWateringHistoryItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id holding that child's ID. For example, if
    // layoutWeatherCard is missing, barrier and cardSkipped have been found and the water data
    // card already bound, while tvSkippedReason and wateringZoneList are never looked up.
    missingId: {
      id = -2080178091;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = -2080178030;
      MaterialCardView cardSkipped = ViewBindings.findChildViewById(rootView, id);
      if (cardSkipped == null) {
        break missingId;
      }

      id = -2080177861;
      View layoutWaterDataCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterDataCard == null) {
        break missingId;
      }
      // Wraps the included card right after its null check. Any exception from the nested bind
      // propagates from here before the later lookups run.
      LayoutWateringHistoryWaterDataCardBinding binding_layoutWaterDataCard = LayoutWateringHistoryWaterDataCardBinding.bind(layoutWaterDataCard);

      id = -2080177856;
      View layoutWeatherCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherCard == null) {
        break missingId;
      }
      LayoutWateringHistoryWeatherCardBinding binding_layoutWeatherCard = LayoutWateringHistoryWeatherCardBinding.bind(layoutWeatherCard);

      id = -2080177636;
      TextView tvSkippedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSkippedReason == null) {
        break missingId;
      }

      id = -2080177584;
      RecyclerView wateringZoneList = ViewBindings.findChildViewById(rootView, id);
      if (wateringZoneList == null) {
        break missingId;
      }

      // Reached only after all six lookups and both nested binds succeed. The cast throws
      // ClassCastException if the root is not a ScrollView.
      return new FragmentWateringHistoryItemDetailsBinding((ScrollView) rootView, barrier,
          cardSkipped, binding_layoutWaterDataCard, binding_layoutWeatherCard, tvSkippedReason,
          wateringZoneList);
    }
    // Names the failed ID in the message. getResourceName throws Resources.NotFoundException for
    // an ID unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
