/*
 * Binds fragment_flo_setup_steps: a ConstraintLayout root with a register button, an image view, a
 * card view, device id and name labels, a progress frame and an included step-list layout. inflate
 * creates the tree and passes it to bind. bind looks up each child by id in field order, wraps the
 * included list in LayoutFloStepListBinding, and either returns the holder or throws naming the
 * first missing id. The holder only stores references and sets no content on the views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentFloSetupStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterDevice;

  @NonNull
  public final MaterialCardView cvDeviceIcon;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final LayoutFloStepListBinding layoutStepList;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentFloSetupStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegisterDevice, @NonNull MaterialCardView cvDeviceIcon,
      @NonNull FrameLayout flProgressBar, @NonNull ImageView ivDeviceIcon,
      @NonNull LayoutFloStepListBinding layoutStepList, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnRegisterDevice = btnRegisterDevice;
    this.cvDeviceIcon = cvDeviceIcon;
    this.flProgressBar = flProgressBar;
    this.ivDeviceIcon = ivDeviceIcon;
    this.layoutStepList = layoutStepList;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloSetupStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloSetupStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value. With attachToParent true,
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_flo_setup_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloSetupStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows the fields, and the first null stops the chain. If iv_device_icon and
    // tv_device_name are both absent, the message names iv_device_icon.
    missingId: {
      id = R.id.btn_register_device;
      MaterialButton btnRegisterDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterDevice == null) {
        break missingId;
      }

      id = R.id.cv_device_icon;
      MaterialCardView cvDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.layout_step_list;
      View layoutStepList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepList == null) {
        break missingId;
      }
      // Runs only after the include root is found. Its own bind may throw for a view missing
      // inside the step list, before tv_device_id is checked.
      LayoutFloStepListBinding binding_layoutStepList = LayoutFloStepListBinding.bind(layoutStepList);

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentFloSetupStepsBinding((ConstraintLayout) rootView, btnRegisterDevice,
          cvDeviceIcon, flProgressBar, ivDeviceIcon, binding_layoutStepList, tvDeviceId,
          tvDeviceName);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
