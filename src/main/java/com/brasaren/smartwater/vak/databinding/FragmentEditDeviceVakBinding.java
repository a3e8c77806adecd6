/*
 * Binds a form layout with a nickname TextInputLayout and its TextInputEditText, an apply button,
 * a progress bar and an error message text. inflate creates the layout and calls bind, which looks
 * up the five children by id in order and either returns an instance with all fields set or throws
 * naming the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.brasaren.smartwater.vak.databinding;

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

public final class FragmentEditDeviceVakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * The wrapper and the edit text are separate lookups with separate ids, so either can be missing
   * independently and each is reported by its own id.
   */
  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvErrorMessage;

  private FragmentEditDeviceVakBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull TextInputLayout inputLayoutNickname, @NonNull TextInputEditText inputNickname,
      @NonNull ProgressBar progress, @NonNull TextView tvErrorMessage) {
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
  public static FragmentEditDeviceVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeviceVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the ConstraintLayout root; adding to parent happens
    // afterwards, only when asked.
    View root = inflater.inflate(-2147155963, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDeviceVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id as the first view not found; for example, with btnApply present but the
    // nickname layout absent, the exception names the nickname layout's id and the three later
    // lookups never happen.
    missingId: {
      id = -2147286991;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = -2147286905;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = -2147286904;
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = -2147286824;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = -2147286766;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached after five successful lookups; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentEditDeviceVakBinding((ConstraintLayout) rootView, btnApply,
          inputLayoutNickname, inputNickname, progress, tvErrorMessage);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
