/*
 * Holds typed references to the five child views of the fragment_micro_leak_test_interrupted
 * layout, so callers reach them without repeated id lookups. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up every required child by id, field names in
 * alphabetical order, and creates an instance only when all are found. Every reference is final
 * and set once in the private constructor.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestInterruptedBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvMicroLeakTestErrorDescription;

  @NonNull
  public final TextView tvMicroLeakTestErrorTitle;

  @NonNull
  public final TextView tvTroubleshoot;

  private FragmentMicroLeakTestInterruptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivWarning,
      @NonNull TextView tvMicroLeakTestErrorDescription,
      @NonNull TextView tvMicroLeakTestErrorTitle, @NonNull TextView tvTroubleshoot) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivWarning = ivWarning;
    this.tvMicroLeakTestErrorDescription = tvMicroLeakTestErrorDescription;
    this.tvMicroLeakTestErrorTitle = tvMicroLeakTestErrorTitle;
    this.tvTroubleshoot = tvTroubleshoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestInterruptedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestInterruptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done
    // below by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_interrupted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestInterruptedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching. A null result leaves the block at once, so id
    // holds the first missing view in this order when the exception is built.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_error_description;
      TextView tvMicroLeakTestErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_micro_leak_test_error_title;
      TextView tvMicroLeakTestErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvTroubleshoot;
      TextView tvTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleshoot == null) {
        break missingId;
      }

      return new FragmentMicroLeakTestInterruptedBinding((ConstraintLayout) rootView, btnOk,
          ivWarning, tvMicroLeakTestErrorDescription, tvMicroLeakTestErrorTitle, tvTroubleshoot);
    }
    // Example: if tv_micro_leak_test_error_title is absent, id still holds that id, and the
    // message ends with its full resource name, in the form
    // package:id/tv_micro_leak_test_error_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
