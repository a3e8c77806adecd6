/*
 * Binds customize_device_fragment, a ConstraintLayout with a nickname TextInputLayout and its
 * TextInputEditText, an error TextView, a ProgressBar and a next FloatingActionButton. The inflate
 * overloads produce the tree and bind resolves the five children. The private constructor stores
 * them in final fields that the binding's owner reads directly.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class CustomizeDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * The TextInputLayout and the TextInputEditText are bound separately: Material's hint and error
   * APIs live on the layout, while the typed text lives in the edit text.
   */
  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvErrorMessage;

  private CustomizeDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNext, @NonNull TextInputLayout inputLayoutNickname,
      @NonNull TextInputEditText inputNickname, @NonNull ProgressBar progress,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.fabNext = fabNext;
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
  public static CustomizeDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only supplies layout parameters; adding is done by
    // the next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.customize_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      // This comes after fab_next and before input_nickname because the ids are checked
      // alphabetically ('l' before 'n'). If both nickname views are missing, the message names
      // input_layout_nickname.
      id = R.id.input_layout_nickname;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // instead of returning.
      return new CustomizeDeviceFragmentBinding((ConstraintLayout) rootView, fabNext,
          inputLayoutNickname, inputNickname, progress, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
