/*
 * Binds the fragment_settings_flo_edit_device layout: an apply button, a nickname text field
 * together with its TextInputLayout, a progress bar, and the ConstraintLayout root. inflate
 * inflates the layout and hands its root to bind. bind looks up the four child ids in order and
 * throws on the first one missing, naming it by resource name.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsFloEditDeviceBinding implements ViewBinding {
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

  private FragmentSettingsFloEditDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull TextInputLayout inputLayoutNickname,
      @NonNull TextInputEditText inputNickname, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputNickname = inputNickname;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFloEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFloEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. A true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_flo_edit_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFloEditDeviceBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The input layout and the edit text inside it are separate lookups. If both are absent,
      // only inputLayoutNickname, checked first, appears in the error.
      id = R.id.inputLayoutNickname;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.inputNickname;
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // for any other type.
      return new FragmentSettingsFloEditDeviceBinding((ConstraintLayout) rootView, btnApply,
          inputLayoutNickname, inputNickname, progress);
    }
    // Reached only by a break; id is the failed lookup. For example, a missing progress bar after
    // the other three were found gives R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
