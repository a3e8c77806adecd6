/*
 * Wraps the views of the fragment_settings_flo_lyh layout so that callers get each required child
 * as a final field. inflate builds the view tree and passes its root to bind. bind checks the ids
 * in a fixed order, binds the included header and stepper through their own binding classes, and
 * throws with the name of the first id it cannot find. The root also serves as cvContainer, so
 * getRoot and that field return one object.
 */
package com.brasaren.smartwater.flo.databinding;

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

import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsFloLyhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDescriptionContainer;

  /**
   * Holds the root view itself, which bind assigns without any lookup.
   */
  @NonNull
  public final ConstraintLayout cvContainer;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * Nested bindings built from the included header and stepper views; their own bind checks the
   * views inside them.
   */
  @NonNull
  public final LayoutLyhHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLyhStepperBinding layoutStepper;

  @NonNull
  public final FrameLayout llHeaderContainer;

  @NonNull
  public final FrameLayout llStepperContainer;

  /**
   * Only referenced here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDevice;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private FragmentSettingsFloLyhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDescriptionContainer, @NonNull ConstraintLayout cvContainer,
      @NonNull FrameLayout flProgressBar, @NonNull LayoutLyhHeaderBinding layoutHeader,
      @NonNull LayoutLyhStepperBinding layoutStepper, @NonNull FrameLayout llHeaderContainer,
      @NonNull FrameLayout llStepperContainer, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvDescription, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.clDescriptionContainer = clDescriptionContainer;
    this.cvContainer = cvContainer;
    this.flProgressBar = flProgressBar;
    this.layoutHeader = layoutHeader;
    this.layoutStepper = layoutStepper;
    this.llHeaderContainer = llHeaderContainer;
    this.llStepperContainer = llStepperContainer;
    this.rvContainer = rvContainer;
    this.tvDescription = tvDescription;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFloLyhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentSettingsFloLyhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; the addView below then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_settings_flo_lyh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFloLyhBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failing lookup, which the
    // code after the block reports.
    missingId: {
      id = R.id.cl_description_container;
      ConstraintLayout clDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionContainer == null) {
        break missingId;
      }

      ConstraintLayout cvContainer = (ConstraintLayout) rootView;

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Found as a plain View first, then handed to the included layout's own bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutLyhHeaderBinding binding_layoutHeader = LayoutLyhHeaderBinding.bind(layoutHeader);

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      LayoutLyhStepperBinding binding_layoutStepper = LayoutLyhStepperBinding.bind(layoutStepper);

      id = R.id.ll_header_container;
      FrameLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ll_stepper_container;
      FrameLayout llStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStepperContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FragmentSettingsFloLyhBinding((ConstraintLayout) rootView, clDescriptionContainer,
          cvContainer, flProgressBar, binding_layoutHeader, binding_layoutStepper, llHeaderContainer,
          llStepperContainer, rvContainer, tvDescription, tvDevice);
    }
    // Example: if only tv_device is missing, every earlier step passes, id is R.id.tv_device, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
