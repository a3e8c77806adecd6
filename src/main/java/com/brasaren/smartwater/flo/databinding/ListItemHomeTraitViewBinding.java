/*
 * Gives typed access to a home list item laid out in a ConstraintLayout. The inflate methods build
 * the view tree and pass its root to bind, which fetches the card container, the chevron and icon
 * images, and the title and subtitle texts by id. The root must be a ConstraintLayout. Any missing
 * child ends binding with a NullPointerException naming its id, so a constructed binding always
 * holds all five views.
 */
package com.brasaren.smartwater.flo.databinding;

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
import com.brasaren.smartwater.flo.R;

public final class ListItemHomeTraitViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView, so the view found under this id must be one, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnContainer;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemHomeTraitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnContainer, @NonNull ImageView ivChevron,
      @NonNull ImageView ivIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeTraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params, for a caller that places the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeTraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only lends layout params. addView attaches the item
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_trait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeTraitViewBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // Five lookups run in a fixed order, and the first that returns null breaks out with id naming
    // it. So when both ivIcon and tvTitle are absent, only ivIcon is reported.
    missingId: {
      id = R.id.btnContainer;
      MaterialCardView btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemHomeTraitViewBinding((ConstraintLayout) rootView, btnContainer, ivChevron,
          ivIcon, tvSubTitle, tvTitle);
    }
    // Reached only after a break; resolves id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
