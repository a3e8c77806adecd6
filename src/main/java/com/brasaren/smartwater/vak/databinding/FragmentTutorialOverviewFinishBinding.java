/*
 * Gives typed access to the views of the screen shown when the tutorial overview is finished.
 * `inflate` turns the layout into a view tree and passes it to `bind`. `bind` finds two buttons,
 * an animation view and two text views by ID, or throws naming the first one it could not find.
 * Fields are final and set only through the private constructor.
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

public final class FragmentTutorialOverviewFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoBackSettings;

  @NonNull
  public final Button btnStartTutorialAgain;

  /**
   * Lottie animation view; it is typed by its class, so it is found and stored like any other
   * child.
   */
  @NonNull
  public final LottieAnimationView ivCongratulations;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentTutorialOverviewFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoBackSettings, @NonNull Button btnStartTutorialAgain,
      @NonNull LottieAnimationView ivCongratulations, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoBackSettings = btnGoBackSettings;
    this.btnStartTutorialAgain = btnStartTutorialAgain;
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
  public static FragmentTutorialOverviewFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialOverviewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when `attachToParent` is true, the root is added by hand so
    // that the method still returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_overview_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from `inflate`, as long as its children carry
   * these IDs. `findChildViewById` searches below `rootView`.
   */
  @NonNull
  public static FragmentTutorialOverviewFinishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGoBackSettings;
      Button btnGoBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackSettings == null) {
        break missingId;
      }

      id = R.id.btnStartTutorialAgain;
      Button btnStartTutorialAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTutorialAgain == null) {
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

      // Reached only when all five lookups succeed; the root must be a `ConstraintLayout` or the
      // cast fails.
      return new FragmentTutorialOverviewFinishBinding((ConstraintLayout) rootView,
          btnGoBackSettings, btnStartTutorialAgain, ivCongratulations, tvDescription, tvTitle);
    }
    // Turns the numeric ID of the missing view into its resource name, e.g. one ending in
    // id/tvDescription, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
