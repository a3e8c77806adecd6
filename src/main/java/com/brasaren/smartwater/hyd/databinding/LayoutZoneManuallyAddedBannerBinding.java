/*
 * Wraps a banner layout whose root is a MaterialCardView holding one required text view for the
 * warning status. inflate builds the layout and calls bind, which casts the root, finds that text
 * view, and throws a NullPointerException with its resource name if the view is absent.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class LayoutZoneManuallyAddedBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, not to a child.
   */
  @NonNull
  public final MaterialCardView manuallyAddedBannerCard;

  @NonNull
  public final TextView tvWarningStatusText;

  private LayoutZoneManuallyAddedBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView manuallyAddedBannerCard, @NonNull TextView tvWarningStatusText) {
    this.rootView = rootView;
    this.manuallyAddedBannerCard = manuallyAddedBannerCard;
    this.tvWarningStatusText = tvWarningStatusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneManuallyAddedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not attach; attaching happens below only on
    // request.
    View root = inflater.inflate(-2080112563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneManuallyAddedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneManuallyAddedBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a card fails with
      // ClassCastException even when the text view exists.
      MaterialCardView manuallyAddedBannerCard = (MaterialCardView) rootView;

      // The warning banner layout uses this same ID for its status text view.
      id = -2080177608;
      TextView tvWarningStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatusText == null) {
        break missingId;
      }

      return new LayoutZoneManuallyAddedBannerBinding((MaterialCardView) rootView,
          manuallyAddedBannerCard, tvWarningStatusText);
    }
    // With only one lookup, reaching here means the status text view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
