/*
 * Holds typed references to a card layout whose CardView root contains the two text views tvOption
 * and tvValue. inflate inflates the layout and passes its root to bind, which looks up both text
 * views by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsDeviceInfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvValue;

  private LayoutSettingsDeviceInfoCardBinding(@NonNull CardView rootView, @NonNull TextView tvOption,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsDeviceInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsDeviceInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the card itself is returned. When attaching is requested,
    // addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_device_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsDeviceInfoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tvOption is checked before tvValue, so when both are missing the error names tvOption.
    missingId: {
      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. A root of any other type fails with
      // ClassCastException after both lookups pass.
      return new LayoutSettingsDeviceInfoCardBinding((CardView) rootView, tvOption, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
