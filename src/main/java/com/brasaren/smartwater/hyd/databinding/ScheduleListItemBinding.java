/*
 * Binds a schedule row: a MaterialCardView root with a chevron image, an icon image, a
 * title-and-subtitle LinearLayout and two text views. inflate loads the row layout and hands it to
 * bind. bind looks up five children by id and uses the root itself as layoutZoneItem. It is also
 * called by ManualRunScheduleListItemBinding to bind a schedule row nested inside that layout.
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

public final class ScheduleListItemBinding implements ViewBinding {
  /**
   * Same object as layoutZoneItem, since bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView layoutZoneItem;

  @NonNull
  public final LinearLayout llTitleSubtitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after each looked-up child is confirmed non-null.
   */
  private ScheduleListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivChevron,
      @NonNull ImageView ivIcon, @NonNull MaterialCardView layoutZoneItem,
      @NonNull LinearLayout llTitleSubtitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.layoutZoneItem = layoutZoneItem;
    this.llTitleSubtitle = llTitleSubtitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens in the inflater call. It happens only through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if ivChevron is absent, the message names ivChevron.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is used directly, with no search and no null check. A root of another class
      // throws ClassCastException here, before llTitleSubtitle and later views are searched.
      MaterialCardView layoutZoneItem = (MaterialCardView) rootView;

      id = R.id.llTitleSubtitle;
      LinearLayout llTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and layoutZoneItem.
      return new ScheduleListItemBinding((MaterialCardView) rootView, ivChevron, ivIcon,
          layoutZoneItem, llTitleSubtitle, tvSubTitle, tvTitle);
    }
    // Converts the integer id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
