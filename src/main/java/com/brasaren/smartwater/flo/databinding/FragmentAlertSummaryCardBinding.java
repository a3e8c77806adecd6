/*
 * Binds a card layout whose root is the card itself to typed fields. bind casts the root, then
 * checks the icon and two text ids below it, and throws naming the first one it cannot find.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.flo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAlertSummaryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentAlertSummaryCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvContainer, @NonNull ImageView ivIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the card's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSummaryCardBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a root that is not a MaterialCardView throws
    // ClassCastException before any id is searched, and the root can never be the id named in the
    // error.
    MaterialCardView cvContainer = (MaterialCardView) rootView;
    int id;
    missingId: {
      // The child search skips the root, which is why the card is taken by cast and not by id.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAlertSummaryCardBinding((MaterialCardView) rootView, cvContainer, ivIcon, tvSubtitle, tvTitle);
    }
    // For example, with ivIcon present and tvSubtitle absent, id holds R.id.tvSubtitle and tvTitle
    // is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
