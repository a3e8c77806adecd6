/*
 * Gives typed access to the views of the layout_device_settings_configuration layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up seven required children by id, in id-name order, and builds the binding only after all
 * of them are found. The two pump-information cards are not exposed as raw views; each is wrapped
 * in a nested LayoutCardPumpInformationBinding, and their inner views are reached through those.
 * If a child is absent, bind throws a NullPointerException naming the first missing id and returns
 * no binding.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.nab.R;

public final class LayoutDeviceSettingsConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so a root that is not a
   * LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardBackupPumpInstalled;

  @NonNull
  public final MaterialCheckBox checkboxBackupPumpInstalled;

  @NonNull
  public final LinearLayout layoutBackupPump;

  /**
   * Wraps the view with id layout_card_backup_pump_information. It uses the same binding class as
   * layoutCardPumpInformation, so both cards expose the same set of inner fields.
   */
  @NonNull
  public final LayoutCardPumpInformationBinding layoutCardBackupPumpInformation;

  @NonNull
  public final LayoutCardPumpInformationBinding layoutCardPumpInformation;

  @NonNull
  public final TextView tvBackupPumpInstalledLabel;

  @NonNull
  public final TextView tvHeader;

  private LayoutDeviceSettingsConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardBackupPumpInstalled,
      @NonNull MaterialCheckBox checkboxBackupPumpInstalled,
      @NonNull LinearLayout layoutBackupPump,
      @NonNull LayoutCardPumpInformationBinding layoutCardBackupPumpInformation,
      @NonNull LayoutCardPumpInformationBinding layoutCardPumpInformation,
      @NonNull TextView tvBackupPumpInstalledLabel, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cardBackupPumpInstalled = cardBackupPumpInstalled;
    this.checkboxBackupPumpInstalled = checkboxBackupPumpInstalled;
    this.layoutBackupPump = layoutBackupPump;
    this.layoutCardBackupPumpInformation = layoutCardBackupPumpInformation;
    this.layoutCardPumpInformation = layoutCardPumpInformation;
    this.tvBackupPumpInstalledLabel = tvBackupPumpInstalledLabel;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. parent is used
    // only to build the root's layout parameters, and the attaching is done below by addView.
    View root = inflater.inflate(R.layout.layout_device_settings_configuration, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so a call with attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out past the return to the error code below, with id still holding
    // the id that failed. The success path returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.card_backup_pump_installed;
      MaterialCardView cardBackupPumpInstalled = ViewBindings.findChildViewById(rootView, id);
      if (cardBackupPumpInstalled == null) {
        break missingId;
      }

      id = R.id.checkbox_backup_pump_installed;
      MaterialCheckBox checkboxBackupPumpInstalled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackupPumpInstalled == null) {
        break missingId;
      }

      id = R.id.layout_backup_pump;
      LinearLayout layoutBackupPump = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupPump == null) {
        break missingId;
      }

      id = R.id.layout_card_backup_pump_information;
      // Fetched as a plain View and null-checked. LayoutCardPumpInformationBinding.bind then wraps
      // it, before the remaining lookups in this method run.
      View layoutCardBackupPumpInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBackupPumpInformation == null) {
        break missingId;
      }
      LayoutCardPumpInformationBinding binding_layoutCardBackupPumpInformation = LayoutCardPumpInformationBinding.bind(layoutCardBackupPumpInformation);

      id = R.id.layout_card_pump_information;
      View layoutCardPumpInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPumpInformation == null) {
        break missingId;
      }
      LayoutCardPumpInformationBinding binding_layoutCardPumpInformation = LayoutCardPumpInformationBinding.bind(layoutCardPumpInformation);

      id = R.id.tv_backup_pump_installed_label;
      TextView tvBackupPumpInstalledLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupPumpInstalledLabel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutDeviceSettingsConfigurationBinding((LinearLayout) rootView,
          cardBackupPumpInstalled, checkboxBackupPumpInstalled, layoutBackupPump,
          binding_layoutCardBackupPumpInformation, binding_layoutCardPumpInformation,
          tvBackupPumpInstalledLabel, tvHeader);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_header, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
