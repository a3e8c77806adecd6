/*
 * Gives typed access to the views of one auto-shutoff list item: its card root, a ConstraintLayout
 * of modes, an icon, an on/off switch and a title. inflate creates the layout and then calls bind.
 * bind checks each required child in turn and builds the object, or throws with the first missing
 * view's resource name.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class ListItemAutoShutoffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clModes;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The root itself, so modesCard and getRoot() return the same card.
   */
  @NonNull
  public final MaterialCardView modesCard;

  /**
   * Typed as the platform Switch. A view of another class under this ID fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final Switch swShutoff;

  @NonNull
  public final TextView tvTitle;

  private ListItemAutoShutoffBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clModes, @NonNull ImageView ivIcon,
      @NonNull MaterialCardView modesCard, @NonNull Switch swShutoff, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clModes = clModes;
    this.ivIcon = ivIcon;
    this.modesCard = modesCard;
    this.swShutoff = swShutoff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutoShutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutoShutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_auto_shutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutoShutoffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_modes;
      ConstraintLayout clModes = ViewBindings.findChildViewById(rootView, id);
      if (clModes == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast from the root between lookups. It cannot trigger the missing-ID path, only a
      // ClassCastException if the root is another type.
      MaterialCardView modesCard = (MaterialCardView) rootView;

      id = R.id.sw_shutoff;
      Switch swShutoff = ViewBindings.findChildViewById(rootView, id);
      if (swShutoff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemAutoShutoffBinding((MaterialCardView) rootView, clModes, ivIcon, modesCard,
          swShutoff, tvTitle);
    }
    // Reached only via a break. id names the first missing view in the order cl_modes, iv_icon,
    // sw_shutoff, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
