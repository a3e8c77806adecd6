/*
 * Holds typed references to the views of the fragment_flow_control layout so callers avoid
 * repeated id lookups. Callers get an instance through inflate, which builds the layout and passes
 * its root to bind, or they call bind directly on a view tree that already exists. bind looks up
 * thirteen required children in a fixed order and wraps the lottieContainer child in its own
 * TutorialOverviewCardBinding. Only then does it call the private constructor. If bind cannot find
 * a child, it stops with a NullPointerException naming the id of the first one missing.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.vak.R;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads, and every
 * field has passed a null check before it is stored.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentFlowControlBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnStartStop;

  @NonNull public final ChipGroup cgFlowRate;

  @NonNull public final Chip chipLow;

  @NonNull public final Chip chipRegular;

  @NonNull public final CardView cvFlow;

  /**
   * This field holds the binding of the included card, not a plain view, and its own fields reach
   * the card's children.
   */
  @NonNull public final TutorialOverviewCardBinding lottieContainer;

  @NonNull public final ProgressBar progress;

  @NonNull public final Slider sliderFlowRate;

  @NonNull public final TextView tvFlowRate;

  @NonNull public final TextView tvLowFlowInfo;

  @NonNull public final TextView tvSliderMax;

  @NonNull public final TextView tvSliderMin;

  @NonNull public final TextView tvTopDescription;

  private FragmentFlowControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartStop, @NonNull ChipGroup cgFlowRate,
      @NonNull Chip chipLow, @NonNull Chip chipRegular, @NonNull CardView cvFlow,
      @NonNull TutorialOverviewCardBinding lottieContainer, @NonNull ProgressBar progress,
      @NonNull Slider sliderFlowRate, @NonNull TextView tvFlowRate,
      @NonNull TextView tvLowFlowInfo, @NonNull TextView tvSliderMax,
      @NonNull TextView tvSliderMin, @NonNull TextView tvTopDescription) {
    this.rootView = rootView;
    this.btnStartStop = btnStartStop;
    this.cgFlowRate = cgFlowRate;
    this.chipLow = chipLow;
    this.chipRegular = chipRegular;
    this.cvFlow = cvFlow;
    this.lottieContainer = lottieContainer;
    this.progress = progress;
    this.sliderFlowRate = sliderFlowRate;
    this.tvFlowRate = tvFlowRate;
    this.tvLowFlowInfo = tvLowFlowInfo;
    this.tvSliderMax = tvSliderMax;
    this.tvSliderMin = tvSliderMin;
    this.tvTopDescription = tvTopDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowControlBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build layout params
    // but returns the layout's own root instead of parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_flow_control, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs against the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentFlowControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed. For
    // example, if chipLow and tvFlowRate are both absent, the message names chipLow, because
    // chipLow is checked first.
    missingId: {
      id = R.id.btnStartStop;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // returns null when nothing matches.
      MaterialButton btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.cgFlowRate;
      ChipGroup cgFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (cgFlowRate == null) {
        break missingId;
      }

      id = R.id.chipLow;
      Chip chipLow = ViewBindings.findChildViewById(rootView, id);
      if (chipLow == null) {
        break missingId;
      }

      id = R.id.chipRegular;
      Chip chipRegular = ViewBindings.findChildViewById(rootView, id);
      if (chipRegular == null) {
        break missingId;
      }

      id = R.id.cvFlow;
      CardView cvFlow = ViewBindings.findChildViewById(rootView, id);
      if (cvFlow == null) {
        break missingId;
      }

      id = R.id.lottieContainer;
      View lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before progress and the
      // later views are checked.
      TutorialOverviewCardBinding binding_lottieContainer = TutorialOverviewCardBinding.bind(lottieContainer);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sliderFlowRate;
      Slider sliderFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (sliderFlowRate == null) {
        break missingId;
      }

      id = R.id.tvFlowRate;
      TextView tvFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRate == null) {
        break missingId;
      }

      id = R.id.tvLowFlowInfo;
      TextView tvLowFlowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLowFlowInfo == null) {
        break missingId;
      }

      id = R.id.tvSliderMax;
      TextView tvSliderMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderMax == null) {
        break missingId;
      }

      id = R.id.tvSliderMin;
      TextView tvSliderMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderMin == null) {
        break missingId;
      }

      id = R.id.tvTopDescription;
      TextView tvTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDescription == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFlowControlBinding((ConstraintLayout) rootView, btnStartStop, cgFlowRate,
          chipLow, chipRegular, cvFlow, binding_lottieContainer, progress, sliderFlowRate,
          tvFlowRate, tvLowFlowInfo, tvSliderMax, tvSliderMin, tvTopDescription);
    }
    // getResourceName turns the failing numeric id into its package-qualified name, so the
    // exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
