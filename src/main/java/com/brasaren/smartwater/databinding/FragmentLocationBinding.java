/*
 * Binds the location form layout to typed, final view fields: a ConstraintLayout root with save
 * and remove buttons, nickname and zip code text fields inside their TextInputLayout wrappers, two
 * progress bars and two labels. Either inflate overload inflates the layout and hands the new tree
 * to bind. bind looks up all ten views by id and passes them to the private constructor, so a
 * binding exists only when every one was found. The fields never change after construction, and
 * getRoot returns the same root on each call.
 */
package com.brasaren.smartwater.databinding;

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
import com.brasaren.smartwater.R;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemoveLocation;

  @NonNull
  public final Button btnSaveLocation;

  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputLayout inputLayoutZipCode;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final TextInputEditText inputZipCode;

  @NonNull
  public final ProgressBar progressBarRemoveLocation;

  @NonNull
  public final ProgressBar progressBarSaveLocation;

  @NonNull
  public final TextView tvDefaultLocationMsg;

  @NonNull
  public final TextView tvLocationDetailsLabel;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned
   * non-null; the arguments are stored as given.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRemoveLocation, @NonNull Button btnSaveLocation,
      @NonNull TextInputLayout inputLayoutNickname, @NonNull TextInputLayout inputLayoutZipCode,
      @NonNull TextInputEditText inputNickname, @NonNull TextInputEditText inputZipCode,
      @NonNull ProgressBar progressBarRemoveLocation, @NonNull ProgressBar progressBarSaveLocation,
      @NonNull TextView tvDefaultLocationMsg, @NonNull TextView tvLocationDetailsLabel) {
    this.rootView = rootView;
    this.btnRemoveLocation = btnRemoveLocation;
    this.btnSaveLocation = btnSaveLocation;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.inputNickname = inputNickname;
    this.inputZipCode = inputZipCode;
    this.progressBarRemoveLocation = progressBarRemoveLocation;
    this.progressBarSaveLocation = progressBarSaveLocation;
    this.tvDefaultLocationMsg = tvDefaultLocationMsg;
    this.tvLocationDetailsLabel = tvLocationDetailsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent. A given parent still supplies LayoutParams for that root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view throws only once its root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; at that
    // moment id still holds the failed view's id, because every break follows its own assignment.
    missingId: {
      id = R.id.btn_remove_location;
      Button btnRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLocation == null) {
        break missingId;
      }

      id = R.id.btn_save_location;
      Button btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.input_layout_nickname;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.input_layout_zip_code;
      TextInputLayout inputLayoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipCode == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      TextInputEditText inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.progressBarRemoveLocation;
      ProgressBar progressBarRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRemoveLocation == null) {
        break missingId;
      }

      id = R.id.progressBarSaveLocation;
      ProgressBar progressBarSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSaveLocation == null) {
        break missingId;
      }

      id = R.id.tv_default_location_msg;
      TextView tvDefaultLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLocationMsg == null) {
        break missingId;
      }

      id = R.id.tv_location_details_label;
      TextView tvLocationDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentLocationBinding((ConstraintLayout) rootView, btnRemoveLocation,
          btnSaveLocation, inputLayoutNickname, inputLayoutZipCode, inputNickname, inputZipCode,
          progressBarRemoveLocation, progressBarSaveLocation, tvDefaultLocationMsg,
          tvLocationDetailsLabel);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/input_zip_code, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
