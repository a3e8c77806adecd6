/*
 * Holds direct references to the views of the fragment_flo_auto_shutoff layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind,
 * and bind can also be called alone on an existing root. bind resolves each child by id in a fixed
 * order and returns a binding only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentFloAutoShutoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView rvAutoShutoffList;

  @NonNull
  public final TextView tvDesc;

  private FragmentFloAutoShutoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStepperContainer, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull FrameLayout progress, @NonNull RecyclerView rvAutoShutoffList,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flStepperContainer = flStepperContainer;
    this.layoutStepper = layoutStepper;
    this.progress = progress;
    this.rvAutoShutoffList = rvAutoShutoffList;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so whoever adds it to a
   * container has to supply them.
   */
  @NonNull
  public static FragmentFloAutoShutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root itself, and parent only lends layout params. When
   * attachToParent is true the root is added by addView, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentFloAutoShutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_auto_shutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast on return requires rootView to be a ConstraintLayout. Checks run in the order below
   * and stop at the first gap: with both progress and tv_desc absent, the message names progress.
   */
  @NonNull
  public static FragmentFloAutoShutoffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_auto_shutoff_list;
      RecyclerView rvAutoShutoffList = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoShutoffList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentFloAutoShutoffBinding((ConstraintLayout) rootView, flStepperContainer,
          binding_layoutStepper, progress, rvAutoShutoffList, tvDesc);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_desc
    // yields a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
