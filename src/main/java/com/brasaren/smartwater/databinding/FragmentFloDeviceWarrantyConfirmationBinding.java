/*
 * Binds the fragment_flo_device_warranty_confirmation layout: a Material card view, an image view,
 * a stepper include wrapped as its own binding, a frame container and three text views. inflate
 * builds the tree and hands its root to bind, which resolves seven children by id in a fixed
 * order. It returns a binding only when all are found, and otherwise throws naming the first id it
 * could not find.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentFloDeviceWarrantyConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView from the Material library, so a view of another class with this id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvDeviceIcon;

  @NonNull
  public final FrameLayout flStepperContainer;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final LayoutFloStepperBinding layoutStepper;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitLink;

  /**
   * Arguments follow bind's lookup order. tvDesc, tvTitle and tvVisitLink share a type, so
   * swapping them would compile and bind text to the wrong view.
   */
  private FragmentFloDeviceWarrantyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDeviceIcon, @NonNull FrameLayout flStepperContainer,
      @NonNull ImageView ivDeviceIcon, @NonNull LayoutFloStepperBinding layoutStepper,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvVisitLink) {
    this.rootView = rootView;
    this.cvDeviceIcon = cvDeviceIcon;
    this.flStepperContainer = flStepperContainer;
    this.ivDeviceIcon = ivDeviceIcon;
    this.layoutStepper = layoutStepper;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVisitLink = tvVisitLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root is inflated without parent layout params and returned detached.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so only for a true attachToParent, which then needs
   * a non-null parent.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_device_warranty_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first gap, so with iv_device_icon and tv_visit_link both absent, the
   * message names iv_device_icon. The cast on return requires a ConstraintLayout root.
   */
  @NonNull
  public static FragmentFloDeviceWarrantyConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cv_device_icon;
      MaterialCardView cvDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.fl_stepper_container;
      FrameLayout flStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStepperContainer == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.layout_stepper;
      View layoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepper == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so a missing include is reported by the
      // layout_stepper id through the path below.
      LayoutFloStepperBinding binding_layoutStepper = LayoutFloStepperBinding.bind(layoutStepper);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_link;
      TextView tvVisitLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitLink == null) {
        break missingId;
      }

      return new FragmentFloDeviceWarrantyConfirmationBinding((ConstraintLayout) rootView,
          cvDeviceIcon, flStepperContainer, ivDeviceIcon, binding_layoutStepper, tvDesc, tvTitle,
          tvVisitLink);
    }
    // getResourceName gives the package:type/entry name, e.g. one ending in id/tv_visit_link when
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
