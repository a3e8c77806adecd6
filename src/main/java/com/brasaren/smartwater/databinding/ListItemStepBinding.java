/*
 * Binds the list_item_step row: a ConstraintLayout root containing a card, a skip chip, an icon,
 * an inner ConstraintLayout and three labels. inflate builds the row and hands it to bind, which
 * looks up all seven children by ID in a fixed order and throws naming the first one absent. Every
 * field except the root comes from a lookup, so the parent field is a child distinct from getRoot.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class ListItemStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Chip chipSkip;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A descendant with ID parent, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ListItemStepBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull Chip chipSkip, @NonNull ImageView ivIcon, @NonNull ConstraintLayout parent,
      @NonNull TextView tvSkip, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.chipSkip = chipSkip;
    this.ivIcon = ivIcon;
    this.parent = parent;
    this.tvSkip = tvSkip;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This method's parent parameter is the container, unrelated to the parent field;
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.list_item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStepBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the constructor and lands on the error path, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chip_skip;
      Chip chipSkip = ViewBindings.findChildViewById(rootView, id);
      if (chipSkip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this finds an inner ConstraintLayout,
      // never the root itself.
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed; a root of
      // another type fails at this point.
      return new ListItemStepBinding((ConstraintLayout) rootView, card, chipSkip, ivIcon, parent,
          tvSkip, tvText, tvTitle);
    }
    // For example, a missing tv_skip yields a message ending in the full resource name of tv_skip,
    // with package and type prefixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
