/*
 * Binds the fragment_flo_protect layout, whose ConstraintLayout root holds two included
 * sub-layouts, a progress frame and a device list. inflate builds the tree and defers to bind.
 * bind finds each child by id, wraps the two included roots in their own binding classes, and
 * returns one holder or throws naming the first id not found. Callers reach the nested views
 * through layoutFloInsurance and layoutFloProtectPlan rather than through fields of this class.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentFloProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFloInsuranceBinding layoutFloInsurance;

  @NonNull
  public final LayoutFloProtectPlanBinding layoutFloProtectPlan;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentFloProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFloInsuranceBinding layoutFloInsurance,
      @NonNull LayoutFloProtectPlanBinding layoutFloProtectPlan, @NonNull FrameLayout progress,
      @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.layoutFloInsurance = layoutFloInsurance;
    this.layoutFloProtectPlan = layoutFloProtectPlan;
    this.progress = progress;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand only when asked. parent still supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flo_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloProtectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.layout_flo_insurance;
      View layoutFloInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloInsurance == null) {
        break missingId;
      }
      // The included layout's own bind runs right after its root is found. A view missing inside
      // that layout therefore raises that binding's exception here, before progress or rv_devices
      // are checked.
      LayoutFloInsuranceBinding binding_layoutFloInsurance = LayoutFloInsuranceBinding.bind(layoutFloInsurance);

      id = R.id.layout_flo_protect_plan;
      View layoutFloProtectPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloProtectPlan == null) {
        break missingId;
      }
      LayoutFloProtectPlanBinding binding_layoutFloProtectPlan = LayoutFloProtectPlanBinding.bind(layoutFloProtectPlan);

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      return new FragmentFloProtectBinding((ConstraintLayout) rootView,
          binding_layoutFloInsurance, binding_layoutFloProtectPlan, progress, rvDevices);
    }
    // id still holds the value set just before the failing lookup, so the name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
