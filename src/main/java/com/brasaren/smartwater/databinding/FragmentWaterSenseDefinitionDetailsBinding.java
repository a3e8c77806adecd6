/*
 * Binds the water sense definition details layout, a ScrollView holding a guideline, an image, and
 * title and subtitle text, into typed fields. The inflate overloads create the layout and pass its
 * root to bind, which resolves all four children by id and throws, naming the first absent one.
 * Once bound, every field refers to a view inside that one tree.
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

public final class FragmentWaterSenseDefinitionDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout positioning helper; it is still bound like the other views and must be
   * present, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivWatersenseWidget;

  @NonNull
  public final TextView tvWatersenseWidgetSubtitle;

  @NonNull
  public final TextView tvWatersenseWidgetTitle;

  private FragmentWaterSenseDefinitionDetailsBinding(@NonNull ScrollView rootView,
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
  public static FragmentWaterSenseDefinitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSenseDefinitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, so the ScrollView
    // is what gets returned.
    View root = inflater.inflate(R.layout.fragment_water_sense_definition_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSenseDefinitionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run guideline, image, subtitle, then title, and id always holds the one being tried,
    // so a break reports the first absent view; e.g. with only the title absent,
    // tv_watersense_widget_title is named.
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

      return new FragmentWaterSenseDefinitionDetailsBinding((ScrollView) rootView, guideline,
          ivWatersenseWidget, tvWatersenseWidgetSubtitle, tvWatersenseWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
