/*
 * Maps the fragment_live_control_vak layout to typed fields, with a MaterialCardView as its root.
 * inflate creates the layout and passes its root to bind. bind looks up ten required children and
 * wraps the divider child in a LayoutDividerBinding from the base databinding package. It exposes
 * the root twice, through getRoot and through the public layoutLiveControlVak field. The first
 * child it does not find stops binding with a NullPointerException naming its id.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.vak.R;

@SuppressWarnings("NullableProblems")
public final class FragmentLiveControlVakBinding implements ViewBinding {
  /**
   * This is the same object as layoutLiveControlVak; it is kept private and reached through
   * getRoot.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ConstraintLayout clLiveControlVak;

  /**
   * This field holds the binding of the included divider layout, not the divider view itself.
   */
  @NonNull public final LayoutDividerBinding divider;

  /**
   * bind never looks this field up; it assigns the root view itself, so no missing-id check
   * applies to it.
   */
  @NonNull public final MaterialCardView layoutLiveControlVak;

  @NonNull public final TextView liveControlLabel;

  @NonNull public final TextView liveControlStatus;

  @NonNull public final ImageView powerImage;

  @NonNull public final Slider sliderTemperature;

  @NonNull public final Switch swLiveControl;

  @NonNull public final TextView tvMaxTemp;

  @NonNull public final TextView tvMinTemp;

  @NonNull public final TextView tvTemperature;

  /**
   * Instances come only from bind, which passes the root in both the rootView and
   * layoutLiveControlVak parameters.
   */
  private FragmentLiveControlVakBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clLiveControlVak, @NonNull LayoutDividerBinding divider,
      @NonNull MaterialCardView layoutLiveControlVak, @NonNull TextView liveControlLabel,
      @NonNull TextView liveControlStatus, @NonNull ImageView powerImage,
      @NonNull Slider sliderTemperature, @NonNull Switch swLiveControl,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.clLiveControlVak = clLiveControlVak;
    this.divider = divider;
    this.layoutLiveControlVak = layoutLiveControlVak;
    this.liveControlLabel = liveControlLabel;
    this.liveControlStatus = liveControlStatus;
    this.powerImage = powerImage;
    this.sliderTemperature = sliderTemperature;
    this.swLiveControl = swLiveControl;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveControlVakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveControlVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_live_control_vak, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveControlVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves the missing view's id ready for the error
    // message. For example, a missing powerImage reports powerImage even if tvTemperature is also
    // missing.
    missingId: {
      id = R.id.clLiveControlVak;
      ConstraintLayout clLiveControlVak = ViewBindings.findChildViewById(rootView, id);
      if (clLiveControlVak == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider binding is created as soon as its view is found, before the text and control
      // views are checked.
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      // findChildViewById searches only below rootView and cannot match the root itself, so the
      // root is cast directly. A root that is not a MaterialCardView throws a ClassCastException
      // here, before the remaining lookups.
      MaterialCardView layoutLiveControlVak = (MaterialCardView) rootView;

      id = R.id.liveControlLabel;
      TextView liveControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveControlLabel == null) {
        break missingId;
      }

      id = R.id.liveControlStatus;
      TextView liveControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveControlStatus == null) {
        break missingId;
      }

      id = R.id.powerImage;
      ImageView powerImage = ViewBindings.findChildViewById(rootView, id);
      if (powerImage == null) {
        break missingId;
      }

      id = R.id.sliderTemperature;
      Slider sliderTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sliderTemperature == null) {
        break missingId;
      }

      id = R.id.swLiveControl;
      Switch swLiveControl = ViewBindings.findChildViewById(rootView, id);
      if (swLiveControl == null) {
        break missingId;
      }

      id = R.id.tvMaxTemp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Both the rootView and layoutLiveControlVak arguments are the same root object.
      return new FragmentLiveControlVakBinding((MaterialCardView) rootView, clLiveControlVak,
          binding_divider, layoutLiveControlVak, liveControlLabel, liveControlStatus, powerImage,
          sliderTemperature, swLiveControl, tvMaxTemp, tvMinTemp, tvTemperature);
    }
    // The failing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
