/*
 * Binds the list_item_flo_protect layout: a constraint-layout root holding an included icon-badge
 * row and a title text. bind finds the included view and wraps it with
 * ListItemIconBadgeBinding.bind, so its children are reached through layoutItem. It then finds the
 * title.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class ListItemFloProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included row; its views are reached as layoutItem.tvTitle and so on,
   * separate from this class's own tvTitle.
   */
  @NonNull
  public final ListItemIconBadgeBinding layoutItem;

  @NonNull
  public final TextView tvTitle;

  private ListItemFloProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemIconBadgeBinding layoutItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFloProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFloProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below; true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_flo_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFloProtectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing child view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view, so the message names it.
    missingId: {
      id = R.id.layout_item;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // ListItemIconBadgeBinding.bind checks the included view's own five children and throws its
      // own missing-view error if one is absent, before tv_title is looked up.
      ListItemIconBadgeBinding binding_layoutItem = ListItemIconBadgeBinding.bind(layoutItem);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemFloProtectBinding((ConstraintLayout) rootView, binding_layoutItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
