/*
 * Binds the list_item_inspiration layout: a material card root holding a read-more chip, an image
 * and a text. inflate builds the tree, and bind finds the three children in order. bind builds the
 * binding only when all three exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.brasaren.smartwater.databinding;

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
import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class ListItemInspirationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipReadMore;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private ListItemInspirationBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipReadMore, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.chipReadMore = chipReadMore;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the addView below is the only attach step; true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInspirationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing child view can be reported by name.
    int id;
    // Lookups run chip, image, then text, and the break leaves id on the first one that failed.
    // For example, with the chip present but iv_image absent, the error names iv_image.
    missingId: {
      id = R.id.chip_read_more;
      Chip chipReadMore = ViewBindings.findChildViewById(rootView, id);
      if (chipReadMore == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView here, so a different root type throws
      // ClassCastException, but only after all three children are found.
      return new ListItemInspirationBinding((MaterialCardView) rootView, chipReadMore, ivImage,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
