/*
 * Exposes the views of the switch-to-details layout, rooted in a ScrollView, as typed final
 * fields. Both inflate overloads go through bind, which resolves the guideline, the image and the
 * title and subtitle text views by ID. bind stops at the first view it cannot find and throws a
 * NullPointerException with that view's resource name. A binding therefore only exists when all
 * four views are present.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentWaterSenseSwitchToDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivWatersenseWidget;

  @NonNull
  public final TextView tvWatersenseWidgetSubtitle;

  @NonNull
  public final TextView tvWatersenseWidgetTitle;

  private FragmentWaterSenseSwitchToDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivWatersenseWidget,
      @NonNull TextView tvWatersenseWidgetSubtitle, @NonNull TextView tvWatersenseWidgetTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivWatersenseWidget = ivWatersenseWidget;
    this.tvWatersenseWidgetSubtitle = tvWatersenseWidgetSubtitle;
    this.tvWatersenseWidgetTitle = tvWatersenseWidgetTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterSenseSwitchToDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSenseSwitchToDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value while letting a non-null
    // parent shape its layout params. Attachment is left to addView below.
    View root = inflater.inflate(R.layout.fragment_water_sense_switch_to_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSenseSwitchToDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names exactly the view that was
    // null, and no later views are checked. With only tv_watersense_widget_title absent, the
    // message names that ID.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_watersense_widget;
      ImageView ivWatersenseWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWatersenseWidget == null) {
        break missingId;
      }

      id = R.id.tv_watersense_widget_subtitle;
      TextView tvWatersenseWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatersenseWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_watersense_widget_title;
      TextView tvWatersenseWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatersenseWidgetTitle == null) {
        break missingId;
      }

      return new FragmentWaterSenseSwitchToDetailsBinding((ScrollView) rootView, guideline,
          ivWatersenseWidget, tvWatersenseWidgetSubtitle, tvWatersenseWidgetTitle);
    }
    // getResourceName gives the ID as package:type/name, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
