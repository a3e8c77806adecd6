/*
 * Binds a settings row that has a Switch along with the icon, title and subtitle. bind resolves
 * four children under the given LinearLayout root in the order iv_icon, switch_freeze,
 * tv_sub_title, tv_title. It builds the binding only when all four are present.
 * LayoutDeviceSettingsBinding uses it for its layoutFreezeProtectionItem row.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceSettingsItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as android.widget.Switch; a view of another class under switch_freeze throws
   * ClassCastException in bind.
   */
  @NonNull
  public final Switch switchFreeze;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutDeviceSettingsItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull Switch switchFreeze, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.switchFreeze = switchFreeze;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the plain row, parent only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_settings_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsItemSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A row that has iv_icon, tv_sub_title and tv_title but no switch_freeze fails here, while
    // LayoutDeviceSettingsItemBinding.bind does not look for switch_freeze, so the two row
    // bindings are not interchangeable.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.switch_freeze;
      Switch switchFreeze = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeze == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDeviceSettingsItemSwitchBinding((LinearLayout) rootView, ivIcon,
          switchFreeze, tvSubTitle, tvTitle);
    }
    // The reported name comes from the first failed lookup; a row missing both switch_freeze and
    // tv_title reports switch_freeze.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
