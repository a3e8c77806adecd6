/*
 * Gives typed access to a radio button list item: a LinearLayout root with a radio button and an
 * included divider layout. The inflate methods build the tree, and bind finds both children by id
 * and wraps the divider in its own binding. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.flo.R;

public final class ListItemRadioButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included divider layout, built by bind from the view found under its id.
   */
  @NonNull
  public final LayoutDividerBinding radioButtonDivider;

  @NonNull
  public final RadioButton rbItem;

  private ListItemRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDividerBinding radioButtonDivider, @NonNull RadioButton rbItem) {
    this.rootView = rootView;
    this.radioButtonDivider = radioButtonDivider;
    this.rbItem = rbItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so parent only supplies layout params. addView attaches the row when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioButtonBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // The divider is checked before the radio button. If both are absent, id holds
    // R.id.radioButtonDivider at the throw.
    missingId: {
      id = R.id.radioButtonDivider;
      View radioButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDivider == null) {
        break missingId;
      }
      // The found view goes to the included layout's binding, which resolves that layout's own
      // children.
      LayoutDividerBinding binding_radioButtonDivider = LayoutDividerBinding.bind(radioButtonDivider);

      id = R.id.rbItem;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      return new ListItemRadioButtonBinding((LinearLayout) rootView, binding_radioButtonDivider, rbItem);
    }
    // Reached only after a break; maps id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
