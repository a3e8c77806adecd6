package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.vak.R;

/**
 * The type Tutorial overview card binding.
 */
public final class TutorialOverviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final LottieAnimationView ivLottie;

  private TutorialOverviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull LottieAnimationView ivLottie) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivLottie = ivLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate tutorial overview card binding.
   *
   * @param inflater the inflater
   *
   * @return the tutorial overview card binding
   */
  @NonNull
  public static TutorialOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tutorial overview card binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the tutorial overview card binding
   */
  @NonNull
  public static TutorialOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params but returns the
    // layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.tutorial_overview_card, parent, false);
    // With attachToParent true, parent must be non-null or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tutorial overview card binding.
   *
   * @param rootView the root view
   *
   * @return the tutorial overview card binding
   */
  @NonNull
  public static TutorialOverviewCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below with id set to the view that was
    // not found.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      // cv_container is checked first, so when both views are absent the error names cv_container.
      id = R.id.iv_lottie;
      LottieAnimationView ivLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLottie == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new TutorialOverviewCardBinding((ConstraintLayout) rootView, cvContainer, ivLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
