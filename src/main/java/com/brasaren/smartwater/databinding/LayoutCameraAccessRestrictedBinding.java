/*
 * Inflates or wraps the camera access restricted layout, whose LinearLayout root is exposed both
 * by getRoot and as llIllegalAccess, and resolves the open-settings text view. bind is the single
 * lookup path and throws if tv_open_settings is absent.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class LayoutCameraAccessRestrictedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout llIllegalAccess;

  @NonNull
  public final TextView tvOpenSettings;

  private LayoutCameraAccessRestrictedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIllegalAccess, @NonNull TextView tvOpenSettings) {
    this.rootView = rootView;
    this.llIllegalAccess = llIllegalAccess;
    this.tvOpenSettings = tvOpenSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraAccessRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraAccessRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_access_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraAccessRestrictedBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
    // before tv_open_settings is checked.
    LinearLayout llIllegalAccess = (LinearLayout) rootView;

    int id = R.id.tv_open_settings;
    TextView tvOpenSettings = ViewBindings.findChildViewById(rootView, id);
    if (tvOpenSettings == null) {
      // One lookup only, so the failure path is inlined rather than using a labeled block; the
      // message carries the id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCameraAccessRestrictedBinding((LinearLayout) rootView, llIllegalAccess,
        tvOpenSettings);
  }
}
