/*
 * Holds references to the views of one water restriction list card: a chevron and a leading icon,
 * a title/subtitle container and its two text views. inflate builds the card from
 * R.layout.water_restrict_list_item and passes the root to bind, or bind is called on an existing
 * card. bind checks the required ids in order, reports the first absent one by resource name, and
 * otherwise returns a holder in which the card is both the root and layoutZoneItem.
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

public final class WaterRestrictListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView; bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final MaterialCardView layoutZoneItem;

  @NonNull
  public final LinearLayout llTitleSubtitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found every required view, and its final
   * fields keep those views fixed.
   */
  private WaterRestrictListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivIcon,
      @NonNull MaterialCardView layoutZoneItem, @NonNull LinearLayout llTitleSubtitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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
  public static WaterRestrictListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRestrictListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand if requested, so bind receives the card itself rather
    // than the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.water_restrict_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRestrictListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so id is left unchanged; the cast throws
      // ClassCastException here, before the remaining lookups run, if the root is not a
      // MaterialCardView.
      MaterialCardView layoutZoneItem = (MaterialCardView) rootView;

      id = R.id.ll_title_subtitle;
      LinearLayout llTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WaterRestrictListItemBinding((MaterialCardView) rootView, ivChevron, ivIcon,
          layoutZoneItem, llTitleSubtitle, tvSubTitle, tvTitle);
    }
    // Resolves the saved id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
