/*
 * Binds a bottom-sheet layout with a save button, a close icon, a title, a TimePicker and a
 * RadioGroup, five required children. Unlike BottomSheetTimeBinding it holds no RadioButton
 * fields, so any buttons inside radioGroup are reached through the group. Both inflate overloads
 * end in bind, which fails on the first missing id and otherwise builds the instance with every
 * field non-null.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWaterRestrictTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TimePicker customTimePicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind and its null checks are the only way to build an instance.
   */
  private BottomSheetWaterRestrictTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull TimePicker customTimePicker, @NonNull ImageView ivClose,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customTimePicker = customTimePicker;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root stays outside any container.
   */
  @NonNull
  public static BottomSheetWaterRestrictTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWaterRestrictTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so the binding always wraps the root;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(-2080112628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWaterRestrictTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if btnSave and tvTitle are both absent the message names
      // btnSave, the first of five.
      id = -2080178062;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = -2080177998;
      TimePicker customTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (customTimePicker == null) {
        break missingId;
      }

      id = -2080177925;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = -2080177784;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a ConstraintLayout.
      return new BottomSheetWaterRestrictTimeBinding((ConstraintLayout) rootView, btnSave,
          customTimePicker, ivClose, radioGroup, tvTitle);
    }
    // id still holds the lookup that returned null, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
