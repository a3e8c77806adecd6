/*
 * Binds the zone_run_list_item layout to typed fields: a LinearLayout root holding two
 * MaterialCardView views (schedules and zones), two ImageViews and two TextViews. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass a
 * view inflated elsewhere straight to bind. bind looks up every required view before the
 * constructor runs, so a binding either holds all six or is never created, and getRoot returns the
 * top LinearLayout.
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
import com.brasaren.smartwater.hyd.R;

public final class ZoneRunListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final MaterialCardView schedules;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final MaterialCardView zones;

  private ZoneRunListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon1, @NonNull MaterialCardView schedules, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull MaterialCardView zones) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.schedules = schedules;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.zones = zones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneRunListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneRunListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call because with true the inflater would return the
    // parent instead of the layout's own root, which bind needs. A requested attach happens on the
    // next lines by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zone_run_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneRunListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Lookups run in the listed order and only the first missing view is reported: if
    // ivIcon is found but ivIcon1 is not, id stays R.id.ivIcon1 and the message names that
    // resource.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.schedules;
      MaterialCardView schedules = ViewBindings.findChildViewById(rootView, id);
      if (schedules == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.zones;
      MaterialCardView zones = ViewBindings.findChildViewById(rootView, id);
      if (zones == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout. Any other view type fails here
      // with a ClassCastException even when every child was found.
      return new ZoneRunListItemBinding((LinearLayout) rootView, ivIcon, ivIcon1, schedules,
          tvTitle, tvTitle1, zones);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
