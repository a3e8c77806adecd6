/*
 * Binds a session list item to typed fields: a MaterialCardView root holding two image views, six
 * text views and a LinearLayout. inflate produces the view tree and bind resolves the nine
 * children in a fixed order. The first child that cannot be found stops binding and is named in a
 * NullPointerException, so a returned binding has every field set. The root card appears twice, as
 * getRoot and as card.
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

public final class ListItemSessionHydBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZones;

  /**
   * The only container among the bound children; its own children are not bound by this class.
   */
  @NonNull
  public final LinearLayout wateringLayout;

  private ListItemSessionHydBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivChevron, @NonNull ImageView ivEventIcon,
      @NonNull TextView tvReason, @NonNull TextView tvScheduleName, @NonNull TextView tvSeparator,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvZones,
      @NonNull LinearLayout wateringLayout) {
    this.rootView = rootView;
    this.card = card;
    this.ivChevron = ivChevron;
    this.ivEventIcon = ivEventIcon;
    this.tvReason = tvReason;
    this.tvScheduleName = tvScheduleName;
    this.tvSeparator = tvSeparator;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvZones = tvZones;
    this.wateringLayout = wateringLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSessionHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives parent-based layout parameters without
    // attaching; addView below attaches only when attachToParent is true.
    View root = inflater.inflate(-2080112561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSessionHydBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSessionHydBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with ClassCastException before any
      // lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups follow the field order, so with several children absent the error names the
      // earliest, for example the chevron before the event icon.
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

      id = -2080177656;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = -2080177652;
      TextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = -2080177640;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = -2080177628;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = -2080177619;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = -2080177599;
      TextView tvZones = ViewBindings.findChildViewById(rootView, id);
      if (tvZones == null) {
        break missingId;
      }

      id = -2080177587;
      // The generic lookup is assigned to LinearLayout, so a view with this ID of another class
      // throws ClassCastException rather than the missing-ID error.
      LinearLayout wateringLayout = ViewBindings.findChildViewById(rootView, id);
      if (wateringLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ListItemSessionHydBinding((MaterialCardView) rootView, card, ivChevron, ivEventIcon,
          tvReason, tvScheduleName, tvSeparator, tvStatus, tvTime, tvZones, wateringLayout);
    }
    // id holds the ID assigned just before the lookup that failed, and it is turned into its
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
