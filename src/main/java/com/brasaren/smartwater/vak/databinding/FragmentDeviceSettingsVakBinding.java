/*
 * Binds a scrollable layout that combines two buttons, a container, a progress bar and four
 * included sections, each included section wrapped in its own nested binding class. bind runs
 * through the eight required ids in a fixed order: plain views are checked for null and kept,
 * while each include is checked and then passed to its own binding's bind before the next lookup.
 * The first absent id stops the process with an exception naming it, so a returned instance has
 * every reference filled. inflate builds the layout and hands its root to bind; getRoot returns
 * the ScrollView.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeviceSettingsVakBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnMakeFaucetDefault;

  /**
   * The four nested binding fields give access to views inside included layouts; those views are
   * reached through the nested object, for example layoutDeviceSettings followed by one of its own
   * fields.
   */
  @NonNull
  public final LayoutDeviceCardBinding layoutDeviceDetail;

  @NonNull
  public final LayoutDeviceSettingsBinding layoutDeviceSettings;

  @NonNull
  public final LayoutDeviceSettingsMaintenanceBinding layoutDeviceSettingsMaintenance;

  @NonNull
  public final LayoutDeviceSettingsNetworkVakBinding layoutDeviceSettingsNetwork;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progress;

  private FragmentDeviceSettingsVakBinding(@NonNull ScrollView rootView, @NonNull Button btnDelete,
      @NonNull Button btnMakeFaucetDefault, @NonNull LayoutDeviceCardBinding layoutDeviceDetail,
      @NonNull LayoutDeviceSettingsBinding layoutDeviceSettings,
      @NonNull LayoutDeviceSettingsMaintenanceBinding layoutDeviceSettingsMaintenance,
      @NonNull LayoutDeviceSettingsNetworkVakBinding layoutDeviceSettingsNetwork,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMakeFaucetDefault = btnMakeFaucetDefault;
    this.layoutDeviceDetail = layoutDeviceDetail;
    this.layoutDeviceSettings = layoutDeviceSettings;
    this.layoutDeviceSettingsMaintenance = layoutDeviceSettingsMaintenance;
    this.layoutDeviceSettingsNetwork = layoutDeviceSettingsNetwork;
    this.llContainer = llContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the ScrollView root itself; parent only supplies
    // layout params unless attachToParent adds the root to it afterwards.
    View root = inflater.inflate(-2147155964, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // both buttons and layoutDeviceDetail exist but layoutDeviceSettings does not, the block exits
    // with id equal to that include's id, and the maintenance and network includes are never
    // looked up.
    missingId: {
      id = -2147286988;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = -2147286982;
      Button btnMakeFaucetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeFaucetDefault == null) {
        break missingId;
      }

      id = -2147286873;
      View layoutDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceDetail == null) {
        break missingId;
      }
      // Each nested binding is built right after its include is confirmed, so when a later view is
      // missing, the nested binds before it have already run before the exception is thrown.
      LayoutDeviceCardBinding binding_layoutDeviceDetail = LayoutDeviceCardBinding.bind(layoutDeviceDetail);

      id = -2147286872;
      View layoutDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettings == null) {
        break missingId;
      }
      LayoutDeviceSettingsBinding binding_layoutDeviceSettings = LayoutDeviceSettingsBinding.bind(layoutDeviceSettings);

      id = -2147286871;
      View layoutDeviceSettingsMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsMaintenance == null) {
        break missingId;
      }
      LayoutDeviceSettingsMaintenanceBinding binding_layoutDeviceSettingsMaintenance = LayoutDeviceSettingsMaintenanceBinding.bind(layoutDeviceSettingsMaintenance);

      id = -2147286870;
      View layoutDeviceSettingsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSettingsNetwork == null) {
        break missingId;
      }
      LayoutDeviceSettingsNetworkVakBinding binding_layoutDeviceSettingsNetwork = LayoutDeviceSettingsNetworkVakBinding.bind(layoutDeviceSettingsNetwork);

      id = -2147286851;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = -2147286824;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached after eight successful lookups; rootView must be a ScrollView or the cast throws
      // ClassCastException.
      return new FragmentDeviceSettingsVakBinding((ScrollView) rootView, btnDelete,
          btnMakeFaucetDefault, binding_layoutDeviceDetail, binding_layoutDeviceSettings,
          binding_layoutDeviceSettingsMaintenance, binding_layoutDeviceSettingsNetwork, llContainer,
          progress);
    }
    // Uses the resource name of the id left by the break, giving the same message format as the
    // other bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
