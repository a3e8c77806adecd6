/*
 * Holds the views of the fragment_flo_learn_your_home layout: a stepper container, a FrameLayout
 * with the progress_bar ID, a description text and five included layouts, each exposed as its own
 * nested binding. inflate creates the view tree and delegates to bind. bind resolves every
 * required ID under the root, wraps each include in the matching binding class and builds the
 * holder only when nothing is missing. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentFloLearnYourHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final LayoutFloLyhListBinding lyList;

  @NonNull
  public final LayoutFloLyhSliderBinding lySlider;

  /**
   * The include with ID ly_title is bound with LayoutFloPairingProgressBinding, so its fields
   * follow that layout's views.
   */
  @NonNull
  public final LayoutFloPairingProgressBinding lyTitle;

  @NonNull
  public final LayoutFloLyhTypeBinding lyType;

  /**
   * Typed as FrameLayout, not ProgressBar, so callers can only treat it as a container view.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tvDesc;

  private FragmentFloLearnYourHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStepperContainer, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull LayoutFloLyhListBinding lyList, @NonNull LayoutFloLyhSliderBinding lySlider,
      @NonNull LayoutFloPairingProgressBinding lyTitle, @NonNull LayoutFloLyhTypeBinding lyType,
      @NonNull FrameLayout progressBar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flStepperContainer = flStepperContainer;
    this.layoutStepper = layoutStepper;
    this.lyList = lyList;
    this.lySlider = lySlider;
    this.lyTitle = lyTitle;
    this.lyType = lyType;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloLearnYourHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloLearnYourHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned View is the layout root bind
    // expects. Parent only contributes layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_flo_learn_your_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloLearnYourHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. The lookup order therefore decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      // Includes are found as plain Views by their include ID and then wrapped. The nested bind
      // checks the include's own children and can throw on its own account.
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.ly_list;
      View lyList = ViewBindings.findChildViewById(rootView, id);
      if (lyList == null) {
        break missingId;
      }
      LayoutFloLyhListBinding binding_lyList = LayoutFloLyhListBinding.bind(lyList);

      id = R.id.ly_slider;
      View lySlider = ViewBindings.findChildViewById(rootView, id);
      if (lySlider == null) {
        break missingId;
      }
      LayoutFloLyhSliderBinding binding_lySlider = LayoutFloLyhSliderBinding.bind(lySlider);

      id = R.id.ly_title;
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutFloPairingProgressBinding binding_lyTitle = LayoutFloPairingProgressBinding.bind(lyTitle);

      id = R.id.ly_type;
      View lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }
      LayoutFloLyhTypeBinding binding_lyType = LayoutFloLyhTypeBinding.bind(lyType);

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all eight lookups
      // have passed.
      return new FragmentFloLearnYourHomeBinding((ConstraintLayout) rootView, flStepperContainer,
          binding_layoutStepper, binding_lyList, binding_lySlider, binding_lyTitle, binding_lyType,
          progressBar, tvDesc);
    }
    // Converts the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
