/*
 * Gives typed access to a manual override list item whose root is itself a MaterialCardView. The
 * inflate methods build it, and bind takes the root as the card and finds the chevron, icon, time
 * and title views under it. A missing child ends binding with a NullPointerException naming its
 * id.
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

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class ListItemManualOverrideBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as cvItem.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the whole item card.
   */
  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemManualOverrideBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvItem, @NonNull ImageView ivChevron, @NonNull ImageView ivIcon,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManualOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManualOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so parent only supplies layout params. addView then attaches when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_manual_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManualOverrideBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // The root cast comes first and needs no id, so a root that is not a MaterialCardView fails
      // with ClassCastException before any lookup runs.
      MaterialCardView cvItem = (MaterialCardView) rootView;

      // From here each lookup sets id before searching, so a break leaves id on the missing view.
      // With ivChevron absent, the message names R.id.ivChevron.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemManualOverrideBinding((MaterialCardView) rootView, cvItem, ivChevron, ivIcon,
          tvTime, tvTitle);
    }
    // Only reached after a break; converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
