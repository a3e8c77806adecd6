/*
 * Gives typed access to the views of the finish screen used after provisioning. `inflate` builds
 * the view tree and passes its root to `bind`, which requires a finish button, an animation view
 * and two text views. `bind` passes them to the private constructor, or throws at the first one
 * not found.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brasaren.smartwater.vak.R;

public final class FragmentTutorialOverviewFinishProvisioningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only button in this layout.
   */
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LottieAnimationView ivCongratulations;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentTutorialOverviewFinishProvisioningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull LottieAnimationView ivCongratulations,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCongratulations = ivCongratulations;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialOverviewFinishProvisioningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialOverviewFinishProvisioningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment, when asked for,
    // happens afterwards with `addView`, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_overview_finish_provisioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in field order; `id` is updated before each one so the error path knows
   * which ID failed.
   */
  @NonNull
  public static FragmentTutorialOverviewFinishProvisioningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivCongratulations;
      LottieAnimationView ivCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulations == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout` only after every child is found, so a missing child
      // is reported before a wrong root type.
      return new FragmentTutorialOverviewFinishProvisioningBinding((ConstraintLayout) rootView,
          btnFinish, ivCongratulations, tvDescription, tvTitle);
    }
    // `getResourceName` gives a readable name like package:id/btnFinish in place of the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
