/*
 * Wraps an edit device screen whose root is a ConstraintLayout and that holds an apply button, a
 * nickname text input layout and its edit text, a progress bar, and an error text. The inflate
 * methods create the view, optionally add it to a parent, and then call bind. bind resolves each
 * child by id in a fixed order and throws NullPointerException naming the first id it cannot find,
 * so callers can use every field without null checks.
 */
package com.brasaren.smartwater.nab.databinding;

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
import com.brasaren.smartwater.nab.R;

public final class FragmentEditDeviceNabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * The text input layout and the edit text are bound separately, so callers set errors or hints
   * on the layout and read text from the edit field.
   */
  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvErrorMessage;

  private FragmentEditDeviceNabBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditDeviceNabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left unattached and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeviceNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_edit_device_nab, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, since a null one throws NullPointerException
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDeviceNabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.input_layout_nickname;
      // A view with this id but a type other than TextInputLayout throws ClassCastException at
      // this assignment instead of breaking out.
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      // The search covers the whole subtree below the root, so this edit text is found even if it
      // is nested inside another child.
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.progress;
      // This lookup starts from this screen's root, so the progress id shared with the device
      // settings layout does not cross over.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a non-ConstraintLayout root then
      // fails with ClassCastException.
      return new FragmentEditDeviceNabBinding((ConstraintLayout) rootView, btnApply,
          inputLayoutNickname, inputNickname, progress, tvErrorMessage);
    }
    // id holds the last value assigned, which is the missing view's id, and it is turned into a
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
