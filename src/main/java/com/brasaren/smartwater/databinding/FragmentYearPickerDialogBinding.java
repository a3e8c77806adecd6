/*
 * Inflates or wraps the year picker dialog layout and resolves its title, number picker, two
 * buttons and inner linear layout into final fields, failing at once if any of them is absent.
 * Both inflate overloads end in bind, which is the only place views are looked up, so a caller
 * holding an already inflated view can call bind directly. The root ConstraintLayout is exposed
 * twice, through getRoot and through the list field.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentYearPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so list and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final NumberPicker nbYearPicker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked every view for null
   * before calling it.
   */
  private FragmentYearPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull MaterialButton btnOk, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout list, @NonNull NumberPicker nbYearPicker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.linearLayout = linearLayout;
    this.list = list;
    this.nbYearPicker = nbYearPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
    // params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while the false flag keeps
    // it detached; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_year_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found,
    // checked in the order btn_cancel, btn_ok, linearLayout, nb_year_picker, tv_title.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken by a cast, not a search; this throws ClassCastException if the inflated root is not
      // a ConstraintLayout, before nb_year_picker is checked.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.nb_year_picker;
      NumberPicker nbYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (nbYearPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentYearPickerDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          linearLayout, list, nbYearPicker, tvTitle);
    }
    // Turns the int id left by the failed step into its resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
