/*
 * Binds the provisioning success layout, whose root is a ConstraintLayout holding a Lottie
 * animation view, a floating action button and two text views. Both inflate overloads end in bind.
 * bind finds the four children by id and throws on the first missing one with its resource name;
 * otherwise it passes them to the private constructor.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

/**
 * Only bind creates instances, so all four public fields are non-null views from the same tree as
 * the root.
 */
public final class FragmentProvisioningSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCongratulations;

  private FragmentProvisioningSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationSuccess, @NonNull FloatingActionButton fabNext,
      @NonNull TextView textView6, @NonNull TextView tvCongratulations) {
    this.rootView = rootView;
    this.animationSuccess = animationSuccess;
    this.fabNext = fabNext;
    this.textView6 = textView6;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvisioningSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; the root is
   * inflated with attachToRoot false either way so that bind receives the layout root itself.
   */
  @NonNull
  public static FragmentProvisioningSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_provisioning_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is animation_success, fab_next, textView6, tv_congratulations, and only the first
   * absent id is reported; for instance, if textView6 is the first one missing, id is left at
   * R.id.textView6 when the block is exited.
   */
  @NonNull
  public static FragmentProvisioningSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animation_success;
      LottieAnimationView animationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups pass.
      return new FragmentProvisioningSuccessBinding((ConstraintLayout) rootView, animationSuccess,
          fabNext, textView6, tvCongratulations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
