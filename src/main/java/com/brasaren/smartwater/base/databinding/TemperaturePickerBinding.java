/*
 * Holds direct references to the six child views of the temperature_picker layout, so callers can
 * use them without looking them up again. The two inflate overloads create the view hierarchy and
 * then pass it to bind, and callers that already have an inflated root can call bind themselves.
 * bind resolves every child by ID and only then builds the instance, so a binding exists only when
 * all six views were found. The root is kept privately and returned through getRoot.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.base.R;

public final class TemperaturePickerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is any other type fails there
   * with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnApply;

  public final ImageButton btnClose;

  public final CardView card;

  public final CardView curtain;

  public final RecyclerView list;

  public final TextView tvLabel;

  /**
   * Private, so every instance comes through bind, which has already checked each view argument
   * for null.
   */
  private TemperaturePickerBinding(ConstraintLayout rootView,
      MaterialButton btnApply, ImageButton btnClose, CardView card,
      CardView curtain, RecyclerView list, TextView tvLabel) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.card = card;
    this.curtain = curtain;
    this.list = list;
    this.tvLabel = tvLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params cannot be resolved against a container, and the
   * view is returned unattached.
   */
  public static TemperaturePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemperaturePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so inflate returns the new root rather than the parent. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.temperature_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemperaturePickerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets each failed check jump straight to the error path while id still
    // holds the ID of the view that was missing.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.curtain;
      CardView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new TemperaturePickerBinding((ConstraintLayout) rootView, btnApply, btnClose, card,
          curtain, list, tvLabel);
    }
    // The numeric ID is turned into its full resource name for the message. For example, if
    // btn_close is absent, the message ends with the resource name for btn_close, not with a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
