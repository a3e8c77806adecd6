/*
 * Binds a layout whose LinearLayout root holds one included card, exposed as a nested
 * LayoutDeviceSettingsVoiceBinding. bind finds the included view by id, wraps it in that nested
 * binding and returns an instance, or throws naming the id if the view is absent. inflate creates
 * the layout and passes its root to bind.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDefaultTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included card; the card's own views are reached through this object,
   * not through this class.
   */
  @NonNull
  public final LayoutDeviceSettingsVoiceBinding layoutDefaultTemperatureCard;

  private FragmentDefaultTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDeviceSettingsVoiceBinding layoutDefaultTemperatureCard) {
    this.rootView = rootView;
    this.layoutDefaultTemperatureCard = layoutDefaultTemperatureCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root, not parent, is handed to bind.
    View root = inflater.inflate(-2147155965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultTemperatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one required view, a break can only leave id as that view's id.
    missingId: {
      id = -2147286876;
      View layoutDefaultTemperatureCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTemperatureCard == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view.
      LayoutDeviceSettingsVoiceBinding binding_layoutDefaultTemperatureCard = LayoutDeviceSettingsVoiceBinding.bind(layoutDefaultTemperatureCard);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDefaultTemperatureBinding((LinearLayout) rootView,
          binding_layoutDefaultTemperatureCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
