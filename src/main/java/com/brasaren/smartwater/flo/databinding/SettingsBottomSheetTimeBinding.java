/*
 * Wraps the settings_bottom_sheet_time layout, whose ConstraintLayout root holds a save button, a
 * TimePicker, a close icon, a RadioGroup and a title. Callers either inflate the layout here or
 * pass an existing root to bind. bind looks up the five children in a fixed order and throws,
 * naming the ID, at the first one that is absent. Only when all are found does it build the
 * binding, so its public fields are always set to found views.
 */
package com.brasaren.smartwater.flo.databinding;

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

import com.brasaren.smartwater.flo.R;

public final class SettingsBottomSheetTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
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
   * Private; bind guarantees that none of these arguments is null before calling it.
   */
  private SettingsBottomSheetTimeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static SettingsBottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The optional parent is used only
    // to generate its LayoutParams.
    View root = inflater.inflate(R.layout.settings_bottom_sheet_time, parent, false);
    // Manual attach: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBottomSheetTimeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On the first null lookup the break leaves this block with id holding that view's ID, and the
    // code below reports it. Falling through to the return means all five were found.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // customTimePicker is required, so a layout variant without a TimePicker under this ID makes
      // bind throw rather than leave the field null.
      id = R.id.customTimePicker;
      TimePicker customTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (customTimePicker == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new SettingsBottomSheetTimeBinding((ConstraintLayout) rootView, btnSave,
          customTimePicker, ivClose, radioGroup, tvTitle);
    }
    // getResourceName maps the stored ID to its package:id/name string for the error message. For
    // example, a missing radioGroup is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
