/*
 * Wraps the maintenance settings layout in a typed handle. `inflate` builds the view tree from the
 * layout resource. `bind` then finds each required child by id, wraps the three chevron rows and
 * two dividers in their own included-layout bindings, and passes everything to the private
 * constructor. Construction goes only through `bind`, so every field is non-null once an instance
 * exists.
 */
package com.brasaren.smartwater.hyd.databinding;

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
import com.brasaren.smartwater.hyd.R;

public final class LayoutDeviceSettingsMaintenanceHydBinding implements ViewBinding {
  /**
   * Holds the same object `bind` received, kept as its LinearLayout subtype so `getRoot` needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included row's binding rather than its root view, so the row's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutInfoItemChevronBinding cardInstructions;

  @NonNull
  public final LayoutDividerBinding cardInstructionsDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding cardLearnHome;

  @NonNull
  public final LayoutDividerBinding cardLearnHomeDivider;

  @NonNull
  public final LayoutInfoItemChevronBinding cardSupport;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so `bind` is the only way to create an instance; it stores references unchecked
   * because `bind` has already rejected nulls.
   */
  private LayoutDeviceSettingsMaintenanceHydBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInfoItemChevronBinding cardInstructions,
      @NonNull LayoutDividerBinding cardInstructionsDivider,
      @NonNull LayoutInfoItemChevronBinding cardLearnHome,
      @NonNull LayoutDividerBinding cardLearnHomeDivider,
      @NonNull LayoutInfoItemChevronBinding cardSupport, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cardInstructions = cardInstructions;
    this.cardInstructionsDivider = cardInstructionsDivider;
    this.cardLearnHome = cardLearnHome;
    this.cardLearnHomeDivider = cardLearnHomeDivider;
    this.cardSupport = cardSupport;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceHydBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so `inflate` returns the layout's own root instead of the parent, which
    // `bind` and its cast rely on. The parent, if given, still supplies layout params. A true flag
    // with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.layout_device_settings_maintenance_hyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceHydBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      View cardInstructions;
      id = R.id.card_instructions;
      // `findChildViewById` searches the views beneath `rootView`. Lookups run in this order and
      // stop at the first null. For example, if `card_instructions` is found but `card_learn_home`
      // is not, the message names `card_learn_home` and the later ids are never tried.
      cardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cardInstructions == null) {
        break missingId;
      }
      // The found view is handed to the included layout's `bind`, and the returned binding, not
      // the raw view, is what gets stored.
      LayoutInfoItemChevronBinding binding_cardInstructions = LayoutInfoItemChevronBinding.bind(cardInstructions);

      View cardInstructionsDivider;
      id = R.id.card_instructions_divider;
      cardInstructionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardInstructionsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_cardInstructionsDivider = LayoutDividerBinding.bind(cardInstructionsDivider);

      View cardLearnHome;
      id = R.id.card_learn_home;
      cardLearnHome = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnHome == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_cardLearnHome = LayoutInfoItemChevronBinding.bind(cardLearnHome);

      View cardLearnHomeDivider;
      id = R.id.card_learn_home_divider;
      cardLearnHomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnHomeDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_cardLearnHomeDivider = LayoutDividerBinding.bind(cardLearnHomeDivider);

      View cardSupport;
      id = R.id.card_support;
      cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }
      LayoutInfoItemChevronBinding binding_cardSupport = LayoutInfoItemChevronBinding.bind(cardSupport);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException before any instance exists.
      return new LayoutDeviceSettingsMaintenanceHydBinding((LinearLayout) rootView, binding_cardInstructions, binding_cardInstructionsDivider, binding_cardLearnHome, binding_cardLearnHomeDivider, binding_cardSupport, tvHeader);
    }
    // `id` still holds the last id tried, which is the missing one. `getResourceName` turns it
    // into a readable `package:type/name` string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
