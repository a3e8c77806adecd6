/*
 * Gives typed, non-null access to the views of the optimize-details layout, whose root is a
 * ScrollView. inflate creates the tree and hands its root to bind. bind finds the guideline, the
 * image and the two text views by ID in a fixed order, and throws a NullPointerException naming
 * the first missing one. getRoot returns the ScrollView so callers can add the whole layout to a
 * container.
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

public final class FragmentWaterSenseOptimizeDetailsBinding implements ViewBinding {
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

  private FragmentWaterSenseOptimizeDetailsBinding(@NonNull ScrollView rootView,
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
  public static FragmentWaterSenseOptimizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSenseOptimizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout root; addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_water_sense_optimize_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSenseOptimizeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed. The
    // title is checked last, so a layout missing both subtitle and title reports the subtitle.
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

      // The root is cast, not searched, so a layout whose root is not a ScrollView throws
      // ClassCastException here.
      return new FragmentWaterSenseOptimizeDetailsBinding((ScrollView) rootView, guideline,
          ivWatersenseWidget, tvWatersenseWidgetSubtitle, tvWatersenseWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
