/*
 * Binds a bottom-sheet layout holding a save button, a close icon, a title, a TimePicker, a
 * RadioGroup and three RadioButtons, eight required children in all. Both inflate overloads funnel
 * into bind, which looks up each child once under the given root and only then builds the
 * instance, so every public field is non-null afterwards. The order of the lookups decides which
 * id is reported when several views are absent.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same lookup id as btnSave in the water-restriction bindings; each binding searches only
   * under its own root, so sharing an id does not mix views across sheets.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TimePicker customTimePicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCustomeTime;

  @NonNull
  public final RadioButton rbDawn;

  @NonNull
  public final RadioButton rbDusk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private BottomSheetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TimePicker customTimePicker, @NonNull ImageView ivClose,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCustomeTime,
      @NonNull RadioButton rbDawn, @NonNull RadioButton rbDusk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customTimePicker = customTimePicker;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbCustomeTime = rbCustomeTime;
    this.rbDawn = rbDawn;
    this.rbDusk = rbDusk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root outside any container.
   */
  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added with addView only when asked, so the
    // returned binding wraps the inflated root; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(-2080112631, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order fixes which id the exception names: if customTimePicker and rbDusk are both missing,
      // the message names customTimePicker, the second of eight lookups, and rbDusk is never
      // reached.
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

      id = -2080177782;
      RadioButton rbCustomeTime = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomeTime == null) {
        break missingId;
      }

      id = -2080177780;
      RadioButton rbDawn = ViewBindings.findChildViewById(rootView, id);
      if (rbDawn == null) {
        break missingId;
      }

      id = -2080177779;
      RadioButton rbDusk = ViewBindings.findChildViewById(rootView, id);
      if (rbDusk == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // after all eight children were found.
      return new BottomSheetTimeBinding((ConstraintLayout) rootView, btnSave, customTimePicker,
          ivClose, radioGroup, rbCustomeTime, rbDawn, rbDusk, tvTitle);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
