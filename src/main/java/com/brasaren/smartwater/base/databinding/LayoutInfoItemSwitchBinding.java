/*
 * Inflates or binds a row layout whose linear root holds an icon, an info icon, a title, a
 * subtitle and a Switch, and exposes each as a typed field. Both inflate overloads route through
 * bind, which checks for each required child in turn and throws naming the first absent id, so a
 * built object has no null views.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.R;

/**
 * ViewBinding bindings for {@link com.brasaren.smartwater.base.R.layout#layout_info_item_switch}.
 */
public final class LayoutInfoItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfoIcon;

  /**
   * Refers to the root view itself, not a separate child; the constructor stores its layout
   * argument here.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutInfoItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivInfoIcon, @NonNull LinearLayout layout, @NonNull Switch switchStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.layout_2 = layout;
    this.switchStatus = switchStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent keeps the parent's layout
    // parameters and leaves attachment to the explicit addView. That addView needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_info_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break out of this block carries the id of the
    // missing view. For example, if only the switch is absent, id holds R.id.switch_status when
    // the exception is built.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.switch_status;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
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

      return new LayoutInfoItemSwitchBinding((LinearLayout) rootView, ivIcon, ivInfoIcon, layout,
          switchStatus, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message shows the view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
