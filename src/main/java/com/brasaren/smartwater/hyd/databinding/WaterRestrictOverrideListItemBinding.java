/*
 * Holds references to the views of one watering override list card: a check mark icon, a leading
 * icon, a title/subtitle container and its two text views. inflate builds the card from
 * R.layout.water_restrict_override_list_item and passes its root to bind, which also works on an
 * already inflated card. bind checks the required ids in order, reports the first absent one by
 * resource name, and only then builds the holder, in which the card is both the root and
 * layoutWateringOverrideItem.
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

public final class WaterRestrictOverrideListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icCheckMark;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, assigned directly in bind rather than looked up.
   */
  @NonNull
  public final MaterialCardView layoutWateringOverrideItem;

  @NonNull
  public final LinearLayout llTitleSubtitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind after every required view is found, and the final
   * fields keep them fixed.
   */
  private WaterRestrictOverrideListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icCheckMark, @NonNull ImageView ivIcon,
      @NonNull MaterialCardView layoutWateringOverrideItem, @NonNull LinearLayout llTitleSubtitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icCheckMark = icCheckMark;
    this.ivIcon = ivIcon;
    this.layoutWateringOverrideItem = layoutWateringOverrideItem;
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
  public static WaterRestrictOverrideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRestrictOverrideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so bind receives the card rather than the
    // parent an attaching inflate would return; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.water_restrict_override_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRestrictOverrideListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_check_mark;
      ImageView icCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (icCheckMark == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not reassigned; the cast throws
      // ClassCastException here if the root is not a MaterialCardView.
      MaterialCardView layoutWateringOverrideItem = (MaterialCardView) rootView;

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

      return new WaterRestrictOverrideListItemBinding((MaterialCardView) rootView, icCheckMark,
          ivIcon, layoutWateringOverrideItem, llTitleSubtitle, tvSubTitle, tvTitle);
    }
    // Turns the saved id into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
