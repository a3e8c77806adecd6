/*
 * Gives typed access to the views of the tutorial overview screen. `inflate` builds the view tree
 * from the layout and passes its root to `bind`, which looks up each required child by ID and
 * hands them all to the private constructor. An instance can only come from those two paths, and
 * every field is fixed once it is set. The included card section is wrapped in its own nested
 * binding, so its inner views are reached through `layoutContainer`, not directly.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

public final class FragmentTutorialOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; `getRoot` returns it so a caller can place or show the whole
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView bulletListHeading;

  /**
   * Nested binding for the included card, built during `bind` from the view whose ID is
   * `layoutContainer`.
   */
  @NonNull
  public final TutorialOverviewCardBinding layoutContainer;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentTutorialOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDone,
      @NonNull TextView bulletListHeading, @NonNull TutorialOverviewCardBinding layoutContainer,
      @NonNull LinearLayout llButtonContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDone = btnDone;
    this.bulletListHeading = bulletListHeading;
    this.layoutContainer = layoutContainer;
    this.llButtonContainer = llButtonContainer;
    this.progressBar = progressBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the returned view
    // stays the layout's own root; attaching is then done by hand. If `attachToParent` is true and
    // `parent` is null, `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_tutorial_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and the first absent one ends the search. A layout missing
   * both `btnDone` and `tvTitle` therefore reports only `btnDone`.
   */
  @NonNull
  public static FragmentTutorialOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.bulletListHeading;
      TextView bulletListHeading = ViewBindings.findChildViewById(rootView, id);
      if (bulletListHeading == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // The card's binding is built as soon as its container is found, so checks inside the card
      // run before `llButtonContainer` and the later views are looked up.
      TutorialOverviewCardBinding binding_layoutContainer = TutorialOverviewCardBinding.bind(layoutContainer);

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a `ConstraintLayout`; any other root type throws
      // `ClassCastException` here, after all children were found.
      return new FragmentTutorialOverviewBinding((ConstraintLayout) rootView, btnContinue, btnDone,
          bulletListHeading, binding_layoutContainer, llButtonContainer, progressBar, tvSubtitle,
          tvTitle);
    }
    // `id` still holds the last ID tried, so the message names the missing view in the resource
    // form package:type/name, e.g. ending in id/tvTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
