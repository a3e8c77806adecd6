/*
 * Gives typed, final references to the fragment_settings layout: a button, a progress bar and four
 * sub-hierarchies, each wrapped in its own binding object. bind finds each sub-hierarchy's root
 * view by ID and at once passes it to that binding's bind method, so the child bindings are
 * complete before this object is built. Lookups run in alphabetical order of ID names and stop at
 * the first missing one with a NullPointerException naming it.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * Holds another binding object rather than a view; the views inside that section are reached
   * through it.
   */
  @NonNull
  public final LayoutSettingsDeviceSettingsBinding layoutSettingsDeviceSettings;

  @NonNull
  public final LayoutSettingsExtrasBinding layoutSettingsExtras;

  @NonNull
  public final LayoutSettingsGlobalSettingsBinding layoutSettingsGlobalSettings;

  @NonNull
  public final LayoutSettingsUserCardBinding layoutUserCard;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; only bind calls it, after every view and child binding has been obtained.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogout,
      @NonNull LayoutSettingsDeviceSettingsBinding layoutSettingsDeviceSettings,
      @NonNull LayoutSettingsExtrasBinding layoutSettingsExtras,
      @NonNull LayoutSettingsGlobalSettingsBinding layoutSettingsGlobalSettings,
      @NonNull LayoutSettingsUserCardBinding layoutUserCard, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.layoutSettingsDeviceSettings = layoutSettingsDeviceSettings;
    this.layoutSettingsExtras = layoutSettingsExtras;
    this.layoutSettingsGlobalSettings = layoutSettingsGlobalSettings;
    this.layoutUserCard = layoutUserCard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the root is added to {@code parent} when
   * {@code attachToParent} is set.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the returned value the inflated root, which bind
    // requires, while still giving the root LayoutParams for parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When true, parent must not be null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View hierarchy with the variables in this binding.
   *
   * @param rootView The root View of the inflated hierarchy. This View's hierarchy
   *     will be bound by the returned binding object.
   * 
   * @return The newly-created view binding object.
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left on the missing ID.
    missingId: {
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.layout_settings_device_settings;
      // Typed as plain View because only its presence is checked here; the section's own bind
      // method decides what it must contain.
      View layoutSettingsDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsDeviceSettings == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so anything it throws leaves this method
      // before later IDs such as layout_settings_extras or progress are checked.
      LayoutSettingsDeviceSettingsBinding binding_layoutSettingsDeviceSettings = LayoutSettingsDeviceSettingsBinding.bind(layoutSettingsDeviceSettings);

      id = R.id.layout_settings_extras;
      View layoutSettingsExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsExtras == null) {
        break missingId;
      }
      LayoutSettingsExtrasBinding binding_layoutSettingsExtras = LayoutSettingsExtrasBinding.bind(layoutSettingsExtras);

      id = R.id.layout_settings_global_settings;
      View layoutSettingsGlobalSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsGlobalSettings == null) {
        break missingId;
      }
      LayoutSettingsGlobalSettingsBinding binding_layoutSettingsGlobalSettings = LayoutSettingsGlobalSettingsBinding.bind(layoutSettingsGlobalSettings);

      id = R.id.layout_user_card;
      View layoutUserCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCard == null) {
        break missingId;
      }
      LayoutSettingsUserCardBinding binding_layoutUserCard = LayoutSettingsUserCardBinding.bind(layoutUserCard);

      // Looked up only within this rootView, so the same R.id.progress constant used by the serial
      // number binding does not clash.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Sections are passed as binding objects; the root cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnLogout,
          binding_layoutSettingsDeviceSettings, binding_layoutSettingsExtras,
          binding_layoutSettingsGlobalSettings, binding_layoutUserCard, progress);
    }
    // Example: if btn_logout exists but layout_settings_device_settings does not, id is
    // R.id.layout_settings_device_settings and the message names that ID, with none of the four
    // child bind calls having run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
