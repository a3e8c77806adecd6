/*
 * Holds typed references to a LinearLayout with a header text view, two included rows each wrapped
 * in a LayoutInfoItemChevronBinding, and one divider row wrapped in LayoutDividerBinding. inflate
 * inflates the layout and hands its root to bind. bind finds each included view by id, wraps it
 * with that row type's bind, and throws a NullPointerException naming the first id it cannot find.
 * The root is exposed both through getRoot and as llContainer.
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

public final class LayoutSettingsLearnYourHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutInfoItemChevronBinding layoutIrrigation;

  @NonNull
  public final LayoutDividerBinding layoutIrrigationDivider;

  /**
   * Unlike layoutIrrigation, this row has no divider binding paired with it.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding layoutPressureReducingValve;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvHeader;

  private LayoutSettingsLearnYourHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding layoutIrrigation,
      @NonNull LayoutDividerBinding layoutIrrigationDivider,
      @NonNull LayoutInfoItemChevronBinding layoutPressureReducingValve,
      @NonNull LinearLayout llContainer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.layoutIrrigation = layoutIrrigation;
    this.layoutIrrigationDivider = layoutIrrigationDivider;
    this.layoutPressureReducingValve = layoutPressureReducingValve;
    this.llContainer = llContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsLearnYourHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsLearnYourHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. If attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_learn_your_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsLearnYourHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each row is wrapped right after its null check. If layout_irrigation_divider is missing, the
    // irrigation row has already been bound, but that binding is discarded when the exception is
    // thrown.
    missingId: {
      id = R.id.layout_irrigation;
      View layoutIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutIrrigation == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutIrrigation = LayoutInfoItemChevronBinding.bind(layoutIrrigation);

      id = R.id.layout_irrigation_divider;
      View layoutIrrigationDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutIrrigationDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_layoutIrrigationDivider = LayoutDividerBinding.bind(layoutIrrigationDivider);

      id = R.id.layout_pressure_reducing_valve;
      View layoutPressureReducingValve = ViewBindings.findChildViewById(rootView, id);
      if (layoutPressureReducingValve == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_layoutPressureReducingValve = LayoutInfoItemChevronBinding.bind(layoutPressureReducingValve);

      // Cast from the root, because findChildViewById never matches the view it is given. A root
      // that is not a LinearLayout fails here after the three row lookups.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and llContainer are passed as the same instance.
      return new LayoutSettingsLearnYourHomeBinding((LinearLayout) rootView,
          binding_layoutIrrigation, binding_layoutIrrigationDivider,
          binding_layoutPressureReducingValve, llContainer, tvHeader);
    }
    // If only tvHeader is missing, all three rows pass, id ends as R.id.tvHeader, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
