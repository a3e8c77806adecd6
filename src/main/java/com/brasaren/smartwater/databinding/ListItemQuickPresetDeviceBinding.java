/*
 * Binds the quick-preset device row: a device name label, a RecyclerView for the presets and an
 * included empty-state section. inflate creates the row and hands it to bind, which looks up each
 * child by ID and stops at the first absent one with a NullPointerException naming it. The
 * empty-state view is not stored raw but wrapped in its own LayoutHomePresetsEmptyBinding, so its
 * children are reached through layoutEmptyPresets.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class ListItemQuickPresetDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHomePresetsEmptyBinding layoutEmptyPresets;

  @NonNull
  public final RecyclerView rvPresets;

  @NonNull
  public final TextView tvDeviceName;

  private ListItemQuickPresetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomePresetsEmptyBinding layoutEmptyPresets,
      @NonNull RecyclerView rvPresets, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.layoutEmptyPresets = layoutEmptyPresets;
    this.rvPresets = rvPresets;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickPresetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickPresetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for its layout attributes but attached only on request;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_quick_preset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickPresetDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_presets;
      // Found as a plain View because only the nested binding's bind needs the concrete type; the
      // null check comes first so that bind is not handed null.
      View layoutEmptyPresets = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPresets == null) {
        break missingId;
      }
      LayoutHomePresetsEmptyBinding binding_layoutEmptyPresets = LayoutHomePresetsEmptyBinding.bind(layoutEmptyPresets);

      id = R.id.rv_presets;
      RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvPresets == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ListItemQuickPresetDeviceBinding((ConstraintLayout) rootView,
          binding_layoutEmptyPresets, rvPresets, tvDeviceName);
    }
    // Turns the numeric ID into its full resource name, with package, type and entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
