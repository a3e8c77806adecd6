/*
 * Binds the six child views of the fragment_micro_leak_test_runner layout, including a
 * ProgressBar, to public final fields of a single immutable object. Inflation and binding are
 * separate steps: the inflate overloads create the view tree, and bind validates it and wraps it.
 * bind fails on the first required id it cannot find, and nothing partially bound is ever
 * returned.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestRunnerBinding implements ViewBinding {
  /**
   * The same object given to bind; getRoot returns it typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivHealthImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentMicroLeakTestRunnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView ivHealthImage, @NonNull ProgressBar progress,
      @NonNull TextView tvCountDown, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivHealthImage = ivHealthImage;
    this.progress = progress;
    this.tvCountDown = tvCountDown;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false sizes the root from the parent's
    // layout params. The addView below is the only place it gets attached, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestRunnerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // findChildViewById is generic, so a view whose class does not match the declared local type
    // fails with a ClassCastException on assignment, not with the missing-view exception.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_health_image;
      ImageView ivHealthImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null. The root cast happens here,
      // after the child checks.
      return new FragmentMicroLeakTestRunnerBinding((ConstraintLayout) rootView, btnCancel,
          ivHealthImage, progress, tvCountDown, tvDescription, tvTitle);
    }
    // Example: a layout without tv_count_down breaks out with id equal to that id, and
    // getResourceName turns it into a name ending in id/tv_count_down for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
