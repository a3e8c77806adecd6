/*
 * Binds the temperature definitions screen: a ConstraintLayout holding a motion control text view,
 * a save button, a progress bar, two text views and one included temperature definition layout.
 * The include is exposed as its own nested binding rather than as a raw view. Both inflate methods
 * end in bind, which checks six ids in a fixed order and either builds the binding or throws
 * naming the first missing id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentTemperatureDefinitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, matching what bind looks up for btn_motion_control.
   */
  @NonNull
  public final TextView btnMotionControl;

  @NonNull
  public final Button btnSave;

  /**
   * Nested binding for the include; its inner views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final TemperatureDefinitionBinding layoutTemperatureDefinition;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGestureModeTips;

  private FragmentTemperatureDefinitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMotionControl, @NonNull Button btnSave,
      @NonNull TemperatureDefinitionBinding layoutTemperatureDefinition,
      @NonNull ProgressBar progress, @NonNull TextView tvDescription,
      @NonNull TextView tvGestureModeTips) {
    this.rootView = rootView;
    this.btnMotionControl = btnMotionControl;
    this.btnSave = btnSave;
    this.layoutTemperatureDefinition = layoutTemperatureDefinition;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvGestureModeTips = tvGestureModeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_temperature_definitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureDefinitionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id tracks the lookup in progress. For example, if progress is missing, the three earlier
    // lookups and the nested wrap have already succeeded and the message names progress.
    missingId: {
      id = R.id.btn_motion_control;
      TextView btnMotionControl = ViewBindings.findChildViewById(rootView, id);
      if (btnMotionControl == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_temperature_definition;
      View layoutTemperatureDefinition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperatureDefinition == null) {
        break missingId;
      }
      // Wrapped at once, before the lookups that follow, so the nested binding is built even if a
      // later id then turns out to be missing.
      TemperatureDefinitionBinding binding_layoutTemperatureDefinition = TemperatureDefinitionBinding.bind(layoutTemperatureDefinition);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gesture_mode_tips;
      TextView tvGestureModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureModeTips == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root; for any other root a
      // ClassCastException is thrown, not the missing-view error.
      return new FragmentTemperatureDefinitionsBinding((ConstraintLayout) rootView, btnMotionControl,
          btnSave, binding_layoutTemperatureDefinition, progress, tvDescription, tvGestureModeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
