/*
 * Binds the fragment_customize_sensor_name layout, holding two buttons, a Material nickname input
 * with its wrapping TextInputLayout, a save progress bar and an error text. bind finds the six
 * views in declaration order and throws NullPointerException naming the first absent id. The
 * inflate overloads only create the tree and optionally attach it before delegating to bind. One
 * bind call therefore sets all six fields from the same root.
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

/**
 * Holds references only. No listeners or state are set up here, so behavior of the buttons and
 * input comes from whoever uses the fields.
 */
public final class FragmentCustomizeSensorNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView tvErrorMessage;

  private FragmentCustomizeSensorNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDone,
      @NonNull TextInputLayout inputLayoutNickname, @NonNull TextInputEditText inputNickname,
      @NonNull ProgressBar saveProgressBar, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDone = btnDone;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputNickname = inputNickname;
    this.saveProgressBar = saveProgressBar;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeSensorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeSensorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false. The root then keeps the default layout
    // parameters of its own tag.
    View root = inflater.inflate(R.layout.fragment_customize_sensor_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeSensorNameBinding bind(@NonNull View rootView) {

    // R.id.btn_continue
    Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    // Each lookup is followed by its own null check. Because of this, reordering the lookups
    // changes which id an error message names when several are absent.
    if (btnContinue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_continue)));
    }

    // R.id.btn_done
    Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
    if (btnDone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_done)));
    }

    // R.id.input_layout_nickname
    TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView,
        R.id.input_layout_nickname);
    // The TextInputLayout and the TextInputEditText are looked up separately by their own ids,
    // both starting from rootView. Each must be present, and finding one does not cover the other.
    if (inputLayoutNickname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_nickname)));
    }

    // R.id.input_nickname
    TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView,
        R.id.input_nickname);
    // The edit text field is typed as TextInputEditText, so the view under input_nickname must be
    // that class or a subclass for the assignment to hold.
    if (inputNickname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_nickname)));
    }

    // R.id.save_progress_bar
    ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView,
        R.id.save_progress_bar);
    if (saveProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_progress_bar)));
    }

    // R.id.tv_error_message
    TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, R.id.tv_error_message);
    if (tvErrorMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_error_message)));
    }

    // All six arguments have passed their null checks by this point, which upholds the NonNull
    // markings on the fields.
    return new FragmentCustomizeSensorNameBinding((ConstraintLayout) rootView, btnContinue, btnDone,
        inputLayoutNickname, inputNickname, saveProgressBar, tvErrorMessage);
  }
}
