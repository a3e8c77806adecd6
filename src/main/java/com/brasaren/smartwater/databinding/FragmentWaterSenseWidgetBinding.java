/*
 * Binds the water-sense widget layout, whose root is a MaterialCardView, to typed fields. inflate
 * produces the view tree, and bind resolves the button, the image and the two text views by ID.
 * bind throws a NullPointerException that names the first ID it cannot find. The card field is the
 * root itself, so card and getRoot() return the same view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentWaterSenseWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnDiscoverNow;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivWatersenseWidget;

  @NonNull
  public final TextView tvWatersenseWidgetSubtitle;

  @NonNull
  public final TextView tvWatersenseWidgetTitle;

  private FragmentWaterSenseWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnDiscoverNow, @NonNull MaterialCardView card,
      @NonNull ImageView ivWatersenseWidget, @NonNull TextView tvWatersenseWidgetSubtitle,
      @NonNull TextView tvWatersenseWidgetTitle) {
    this.rootView = rootView;
    this.btnDiscoverNow = btnDiscoverNow;
    this.card = card;
    this.ivWatersenseWidget = ivWatersenseWidget;
    this.tvWatersenseWidgetSubtitle = tvWatersenseWidgetSubtitle;
    this.tvWatersenseWidgetTitle = tvWatersenseWidgetTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterSenseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSenseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A given parent only supplies layout params, and
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_water_sense_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSenseWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the first null ends them, leaving id at that view's ID for
    // the message. If the button and the title were both missing, btn_discover_now would be named.
    missingId: {
      id = R.id.btn_discover_now;
      Button btnDiscoverNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscoverNow == null) {
        break missingId;
      }

      // This cast sits between the lookups but needs no ID check; it throws ClassCastException if
      // the root is not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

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

      return new FragmentWaterSenseWidgetBinding((MaterialCardView) rootView, btnDiscoverNow, card,
          ivWatersenseWidget, tvWatersenseWidgetSubtitle, tvWatersenseWidgetTitle);
    }
    // Only a break reaches here. The numeric ID becomes a package:type/name string for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
