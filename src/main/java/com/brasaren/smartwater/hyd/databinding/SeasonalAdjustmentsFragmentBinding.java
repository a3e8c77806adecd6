/*
 * Holds direct references to the views of the seasonal adjustments screen: a save button, a
 * progress bar, a scroll view and twelve month sliders, each slider wrapped in its own nested
 * binding. Callers get an instance through inflate, which builds the view tree from
 * R.layout.seasonal_adjustments_fragment and hands the root to bind, or they call bind directly on
 * a view tree that already exists. bind looks up every required child by id, stops at the first
 * one that is absent and reports it by resource name. Only when all are found does it build the
 * holder, whose getRoot returns the same root that was bound.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class SeasonalAdjustmentsFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot so the ViewBinding
   * contract returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The twelve month sliders are declared in alphabetical, not calendar, order, and the
   * constructor and bind keep that same order; each field holds a nested binding rather than a
   * bare view, so the slider's inner widgets are reached through it.
   */
  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderApril;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderAugust;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderDecember;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderFebruary;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderJanuary;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderJuly;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderJune;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderMarch;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderMay;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderNovember;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderOctober;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding sliderSeptember;

  /**
   * Private, so instances come only from bind after every required view has been found; all fields
   * are final, so a binding never changes which views it points to, and a newly inflated layout
   * needs a new binding.
   */
  private SeasonalAdjustmentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull ProgressBar loadingProgress,
      @NonNull ScrollView scrollView, @NonNull LayoutMoenSliderSingleInputBinding sliderApril,
      @NonNull LayoutMoenSliderSingleInputBinding sliderAugust,
      @NonNull LayoutMoenSliderSingleInputBinding sliderDecember,
      @NonNull LayoutMoenSliderSingleInputBinding sliderFebruary,
      @NonNull LayoutMoenSliderSingleInputBinding sliderJanuary,
      @NonNull LayoutMoenSliderSingleInputBinding sliderJuly,
      @NonNull LayoutMoenSliderSingleInputBinding sliderJune,
      @NonNull LayoutMoenSliderSingleInputBinding sliderMarch,
      @NonNull LayoutMoenSliderSingleInputBinding sliderMay,
      @NonNull LayoutMoenSliderSingleInputBinding sliderNovember,
      @NonNull LayoutMoenSliderSingleInputBinding sliderOctober,
      @NonNull LayoutMoenSliderSingleInputBinding sliderSeptember) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.loadingProgress = loadingProgress;
    this.scrollView = scrollView;
    this.sliderApril = sliderApril;
    this.sliderAugust = sliderAugust;
    this.sliderDecember = sliderDecember;
    this.sliderFebruary = sliderFebruary;
    this.sliderJanuary = sliderJanuary;
    this.sliderJuly = sliderJuly;
    this.sliderJune = sliderJune;
    this.sliderMarch = sliderMarch;
    this.sliderMay = sliderMay;
    this.sliderNovember = sliderNovember;
    this.sliderOctober = sliderOctober;
    this.sliderSeptember = sliderSeptember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonalAdjustmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonalAdjustmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here because an attaching inflate returns the
    // parent rather than the layout root; adding the root by hand afterwards keeps root pointing
    // at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.seasonal_adjustments_fragment, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonalAdjustmentsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id, searches rootView's descendants and breaks out on null; the first
    // absent view in this order is the one reported, for example scroll_view when the button and
    // progress bar exist, and the lookups after it are skipped.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slider_april;
      // Found as a plain View and then handed to the nested binding's bind; the resulting binding,
      // not the view, is what gets stored.
      View sliderApril = ViewBindings.findChildViewById(rootView, id);
      if (sliderApril == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderApril = LayoutMoenSliderSingleInputBinding.bind(sliderApril);

      id = R.id.slider_august;
      View sliderAugust = ViewBindings.findChildViewById(rootView, id);
      if (sliderAugust == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderAugust = LayoutMoenSliderSingleInputBinding.bind(sliderAugust);

      id = R.id.slider_december;
      View sliderDecember = ViewBindings.findChildViewById(rootView, id);
      if (sliderDecember == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderDecember = LayoutMoenSliderSingleInputBinding.bind(sliderDecember);

      id = R.id.slider_february;
      View sliderFebruary = ViewBindings.findChildViewById(rootView, id);
      if (sliderFebruary == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderFebruary = LayoutMoenSliderSingleInputBinding.bind(sliderFebruary);

      id = R.id.slider_january;
      View sliderJanuary = ViewBindings.findChildViewById(rootView, id);
      if (sliderJanuary == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderJanuary = LayoutMoenSliderSingleInputBinding.bind(sliderJanuary);

      id = R.id.slider_july;
      View sliderJuly = ViewBindings.findChildViewById(rootView, id);
      if (sliderJuly == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderJuly = LayoutMoenSliderSingleInputBinding.bind(sliderJuly);

      id = R.id.slider_june;
      View sliderJune = ViewBindings.findChildViewById(rootView, id);
      if (sliderJune == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderJune = LayoutMoenSliderSingleInputBinding.bind(sliderJune);

      id = R.id.slider_march;
      View sliderMarch = ViewBindings.findChildViewById(rootView, id);
      if (sliderMarch == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderMarch = LayoutMoenSliderSingleInputBinding.bind(sliderMarch);

      id = R.id.slider_may;
      View sliderMay = ViewBindings.findChildViewById(rootView, id);
      if (sliderMay == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderMay = LayoutMoenSliderSingleInputBinding.bind(sliderMay);

      id = R.id.slider_november;
      View sliderNovember = ViewBindings.findChildViewById(rootView, id);
      if (sliderNovember == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderNovember = LayoutMoenSliderSingleInputBinding.bind(sliderNovember);

      id = R.id.slider_october;
      View sliderOctober = ViewBindings.findChildViewById(rootView, id);
      if (sliderOctober == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderOctober = LayoutMoenSliderSingleInputBinding.bind(sliderOctober);

      id = R.id.slider_september;
      View sliderSeptember = ViewBindings.findChildViewById(rootView, id);
      if (sliderSeptember == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_sliderSeptember = LayoutMoenSliderSingleInputBinding.bind(sliderSeptember);

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SeasonalAdjustmentsFragmentBinding((ConstraintLayout) rootView, buttonSave,
          loadingProgress, scrollView, binding_sliderApril, binding_sliderAugust,
          binding_sliderDecember, binding_sliderFebruary, binding_sliderJanuary, binding_sliderJuly,
          binding_sliderJune, binding_sliderMarch, binding_sliderMay, binding_sliderNovember,
          binding_sliderOctober, binding_sliderSeptember);
    }
    // getResourceName turns the saved int id into a readable package:id/name string, so an absent
    // slider_march appears by that entry name in the message rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the null lookup result that caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
