/*
 * Binds the fragment_edit_device_hyd layout: an apply button, a Material nickname field and its
 * TextInputLayout, a progress bar and an error text. inflate builds the tree and bind resolves the
 * five ids in that order, failing with NullPointerException on the first absent one. The returned
 * object keeps these views with the ConstraintLayout root, so later code reads and updates them
 * through fields.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class FragmentEditDeviceHydBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private FragmentEditDeviceHydBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull TextInputLayout inputLayoutNickname,
      @NonNull TextInputEditText inputNickname, @NonNull ProgressBar progress,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputNickname = inputNickname;
    this.progress = progress;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDeviceHydBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeviceHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still applies its layout parameters to the root. The explicit
    // addView afterward keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_device_hyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDeviceHydBinding bind(@NonNull View rootView) {

    // R.id.btn_apply
    Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btn_apply);
    // btn_apply is checked first. With several ids missing, only this one appears in the
    // exception.
    if (btnApply == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_apply)));
    }

    // R.id.input_layout_nickname
    TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView,
        R.id.input_layout_nickname);
    if (inputLayoutNickname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_nickname)));
    }

    // R.id.input_nickname
    TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView,
        R.id.input_nickname);
    // input_nickname is searched independently of input_layout_nickname. Both ids must resolve
    // even though they describe one text field.
    if (inputNickname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_nickname)));
    }

    // R.id.progress
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
    }

    // R.id.tv_error_message
    TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, R.id.tv_error_message);
    if (tvErrorMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_error_message)));
    }

    // A layout whose top element is not a ConstraintLayout fails on this cast after all five
    // lookups have already succeeded.
    return new FragmentEditDeviceHydBinding((ConstraintLayout) rootView, btnApply,
        inputLayoutNickname, inputNickname, progress, tvErrorMessage);
  }
}
