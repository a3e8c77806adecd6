/*
 * Gives typed access to the global-settings list. Its root is a LinearLayout holding four option
 * rows, all built from one included layout, plus a separate protect container. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds each row as a plain View,
 * wraps it with LayoutGlobalSettingsOptionBinding, then finds the protect container, and
 * constructs the binding only if every lookup succeeded. Because all four rows share one binding
 * type, they are told apart only by which field holds them.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class LayoutSettingsGlobalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four row fields is a separate instance of the same option binding, bound to a
   * different included subtree.
   */
  @NonNull
  public final LayoutGlobalSettingsOptionBinding layoutAddEditLocation;

  @NonNull
  public final LayoutGlobalSettingsOptionBinding layoutLocationSettings;

  @NonNull
  public final LayoutGlobalSettingsOptionBinding layoutProtectSettings;

  @NonNull
  public final LayoutGlobalSettingsOptionBinding layoutSupportSettings;

  /**
   * Unlike the rows, protectLayout is a plain LinearLayout found directly, not wrapped in a nested
   * binding.
   */
  @NonNull
  public final LinearLayout protectLayout;

  private LayoutSettingsGlobalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGlobalSettingsOptionBinding layoutAddEditLocation,
      @NonNull LayoutGlobalSettingsOptionBinding layoutLocationSettings,
      @NonNull LayoutGlobalSettingsOptionBinding layoutProtectSettings,
      @NonNull LayoutGlobalSettingsOptionBinding layoutSupportSettings,
      @NonNull LinearLayout protectLayout) {
    this.rootView = rootView;
    this.layoutAddEditLocation = layoutAddEditLocation;
    this.layoutLocationSettings = layoutLocationSettings;
    this.layoutProtectSettings = layoutProtectSettings;
    this.layoutSupportSettings = layoutSupportSettings;
    this.protectLayout = protectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting the parent supply layout params; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_global_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsGlobalSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id set to that
    // view. For a missing layout_protect_settings, the message names it, and the support row and
    // protect container are never searched.
    missingId: {
      id = R.id.layout_add_edit_location;
      View layoutAddEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEditLocation == null) {
        break missingId;
      }
      LayoutGlobalSettingsOptionBinding binding_layoutAddEditLocation = LayoutGlobalSettingsOptionBinding.bind(layoutAddEditLocation);

      id = R.id.layout_location_settings;
      View layoutLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationSettings == null) {
        break missingId;
      }
      LayoutGlobalSettingsOptionBinding binding_layoutLocationSettings = LayoutGlobalSettingsOptionBinding.bind(layoutLocationSettings);

      id = R.id.layout_protect_settings;
      View layoutProtectSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtectSettings == null) {
        break missingId;
      }
      LayoutGlobalSettingsOptionBinding binding_layoutProtectSettings = LayoutGlobalSettingsOptionBinding.bind(layoutProtectSettings);

      id = R.id.layout_support_settings;
      View layoutSupportSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportSettings == null) {
        break missingId;
      }
      LayoutGlobalSettingsOptionBinding binding_layoutSupportSettings = LayoutGlobalSettingsOptionBinding.bind(layoutSupportSettings);

      id = R.id.protect_layout;
      LinearLayout protectLayout = ViewBindings.findChildViewById(rootView, id);
      if (protectLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the return type of getRoot.
      return new LayoutSettingsGlobalSettingsBinding((LinearLayout) rootView,
          binding_layoutAddEditLocation, binding_layoutLocationSettings, binding_layoutProtectSettings,
          binding_layoutSupportSettings, protectLayout);
    }
    // The numeric id is turned into its package:id/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
