/*
 * Binds the zone_sub_detail_item layout, whose root is a single MaterialRadioButton, so the
 * binding's root and its itemName field are the very same view object. The inflate methods inflate
 * the layout and hand the root to bind, which only checks for null and casts, with no child
 * lookups that could fail.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brasaren.smartwater.hyd.R;

public final class ZoneSubDetailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton itemName;

  private ZoneSubDetailItemBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneSubDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneSubDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the radio button itself. A requested attach is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.zone_sub_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneSubDetailItemBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search, because the root itself is the item view. A root that is not a
    // MaterialRadioButton fails here with a ClassCastException.
    MaterialRadioButton itemName = (MaterialRadioButton) rootView;

    return new ZoneSubDetailItemBinding((MaterialRadioButton) rootView, itemName);
  }
}
