/*
 * Wraps a layout whose root is a single Chip, returned both by getRoot and as chip, which are the
 * same object. Binding looks up no children, so it can fail only on a null root or a root that is
 * not a Chip.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.base.R;

/**
 * ViewBinding bindings for {@link com.brasaren.smartwater.base.R.layout#list_item_settings_chip}.
 */
public final class ListItemSettingsChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ListItemSettingsChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout parameters but leaves attaching to addView, which requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_settings_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsChipBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since the casts below would not reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSettingsChipBinding((Chip) rootView, (Chip) rootView);
  }
}
