/*
 * Gives typed access to a warning banner: a MaterialCardView root holding one required status text
 * view. inflate builds the layout and passes the root to bind. bind looks up the text view before
 * it casts the root, so a missing text view is reported by name in a NullPointerException even
 * when the root is of another type.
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

public final class LayoutZoneWarningBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvWarningStatusText;

  /**
   * Aliases rootView; bind passes the same cast root to both constructor parameters.
   */
  @NonNull
  public final MaterialCardView warningBannerCard;

  private LayoutZoneWarningBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvWarningStatusText, @NonNull MaterialCardView warningBannerCard) {
    this.rootView = rootView;
    this.tvWarningStatusText = tvWarningStatusText;
    this.warningBannerCard = warningBannerCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneWarningBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached after inflation; addView below attaches it only when asked.
    View root = inflater.inflate(-2080112562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneWarningBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Shares its ID with the status text view in the manually added banner layout.
      id = -2080177608;
      TextView tvWarningStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatusText == null) {
        break missingId;
      }

      // Unlike the manually added banner, the cast runs after the lookup, so a root that is not a
      // card fails here with ClassCastException only once the text view was found.
      MaterialCardView warningBannerCard = (MaterialCardView) rootView;

      return new LayoutZoneWarningBannerBinding((MaterialCardView) rootView, tvWarningStatusText,
          warningBannerCard);
    }
    // Only one lookup precedes this point, so the name is always that of the status text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
