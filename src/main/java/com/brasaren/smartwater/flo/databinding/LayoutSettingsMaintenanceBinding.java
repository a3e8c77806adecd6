/*
 * Gives typed access to the views of the settings maintenance layout. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * id and wraps the two chevron items and the divider in their own binding classes. If any child is
 * missing, binding stops with a NullPointerException naming that id; otherwise every field is set
 * once and stays fixed.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding;
import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsMaintenanceBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of any other type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutInstallation;

  @NonNull
  public final LayoutDividerBinding layoutInstallationDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutSupport;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root view instead of
   * looking this up by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvHeader;

  private LayoutSettingsMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding layoutInstallation,
      @NonNull LayoutDividerBinding layoutInstallationDivider,
      @NonNull LayoutInfoItemChevronBinding layoutSupport, @NonNull LinearLayout llContainer,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.layoutInstallation = layoutInstallation;
    this.layoutInstallationDivider = layoutInstallationDivider;
    this.layoutSupport = layoutSupport;
    this.llContainer = llContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsMaintenanceBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // Checks run in field order and stop at the first missing view. For example, if
    // layoutInstallation is found but layoutInstallationDivider is not, id still holds
    // R.id.layoutInstallationDivider when control reaches the throw.
    missingId: {
      id = R.id.layoutInstallation;
      View layoutInstallation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallation == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding, which resolves that
      // layout's children.
      LayoutInfoItemChevronBinding binding_layoutInstallation = LayoutInfoItemChevronBinding.bind(layoutInstallation);

      id = R.id.layoutInstallationDivider;
      View layoutInstallationDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallationDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutInstallationDivider = LayoutDividerBinding.bind(layoutInstallationDivider);

      id = R.id.layoutSupport;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutSupport = LayoutInfoItemChevronBinding.bind(layoutSupport);

      // Taken from the root itself rather than searched for, so it needs no id and cannot trigger
      // the missing-view path.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutSettingsMaintenanceBinding((LinearLayout) rootView, binding_layoutInstallation,
          binding_layoutInstallationDivider, binding_layoutSupport, llContainer, tvHeader);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
