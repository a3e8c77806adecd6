/*
 * Binds a schedule summary card made of a MaterialCardView root with a chevron and an event icon,
 * three schedule text views and a watering LinearLayout. inflate produces the view and bind
 * resolves the children in the order icons, card, texts, watering section. bind stops at the first
 * missing id and throws a NullPointerException carrying its resource name. The resulting binding
 * exposes the root twice, as getRoot() and as scheduleCard.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class LayoutDeviceDetailsOverviewScheduleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final MaterialCardView scheduleCard;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvScheduleRun;

  @NonNull
  public final LinearLayout wateringLayout;

  private LayoutDeviceDetailsOverviewScheduleCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivEventIcon,
      @NonNull MaterialCardView scheduleCard, @NonNull TextView tvScheduleDate,
      @NonNull TextView tvScheduleName, @NonNull TextView tvScheduleRun,
      @NonNull LinearLayout wateringLayout) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivEventIcon = ivEventIcon;
    this.scheduleCard = scheduleCard;
    this.tvScheduleDate = tvScheduleDate;
    this.tvScheduleName = tvScheduleName;
    this.tvScheduleRun = tvScheduleRun;
    this.wateringLayout = wateringLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceDetailsOverviewScheduleCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceDetailsOverviewScheduleCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(-2080112580, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceDetailsOverviewScheduleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same id value as the chevron lookup in the assigned-zone item binding; each
      // lookup searches only under its own root, so sharing the id does not mix the two layouts.
      id = -2080177926;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = -2080177922;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, so scheduleCard aliases the root; the cast sits after two
      // successful lookups, so a root of the wrong type fails only once the icons are found.
      MaterialCardView scheduleCard = (MaterialCardView) rootView;

      id = -2080177653;
      TextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = -2080177652;
      TextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = -2080177650;
      TextView tvScheduleRun = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRun == null) {
        break missingId;
      }

      id = -2080177587;
      // Looked up last, so a layout that has every text view but no watering section still fails,
      // and the message names this id.
      LinearLayout wateringLayout = ViewBindings.findChildViewById(rootView, id);
      if (wateringLayout == null) {
        break missingId;
      }

      return new LayoutDeviceDetailsOverviewScheduleCardBinding((MaterialCardView) rootView,
          ivChevron, ivEventIcon, scheduleCard, tvScheduleDate, tvScheduleName, tvScheduleRun,
          wateringLayout);
    }
    // Only the id of the first missing child is reported, even if later children are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
