/*
 * Binds the maintenance section: a header and three rows separated by two dividers. bind finds
 * each included row and divider by id and passes each to LayoutDeviceSettingsItemBinding.bind or
 * LayoutDividerBinding.bind. It then finds tv_header and constructs the binding only if every step
 * returns. The first missing id, in that order, is reported through a NullPointerException. A
 * row's own missing child is reported by the row binding before any later id is checked.
 */
package com.brasaren.smartwater.vak.databinding;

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
import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceSettingsMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three card fields are item rows, each bound against its own root, so their shared child
   * ids do not collide.
   */
  @NonNull
  public final LayoutDeviceSettingsItemBinding cardInstructions;

  @NonNull
  public final LayoutDividerBinding cardInstructionsDivider;

  @NonNull
  public final LayoutDeviceSettingsItemBinding cardLearnHome;

  @NonNull
  public final LayoutDividerBinding cardLearnHomeDivider;

  @NonNull
  public final LayoutDeviceSettingsItemBinding cardSupport;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private; only bind creates instances, after all six lookups succeed, so every field is
   * non-null.
   */
  private LayoutDeviceSettingsMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDeviceSettingsItemBinding cardInstructions,
      @NonNull LayoutDividerBinding cardInstructionsDivider,
      @NonNull LayoutDeviceSettingsItemBinding cardLearnHome,
      @NonNull LayoutDividerBinding cardLearnHomeDivider,
      @NonNull LayoutDeviceSettingsItemBinding cardSupport, @NonNull TextView tvHeader) {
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
  public static LayoutDeviceSettingsMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The attach is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_settings_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_instructions;
      View cardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cardInstructions == null) {
        break missingId;
      }
      // A card missing tv_title fails here with tv_title in the message, before
      // card_instructions_divider is looked up.
      LayoutDeviceSettingsItemBinding binding_cardInstructions = LayoutDeviceSettingsItemBinding.bind(cardInstructions);

      id = R.id.card_instructions_divider;
      View cardInstructionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardInstructionsDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_cardInstructionsDivider = LayoutDividerBinding.bind(cardInstructionsDivider);

      id = R.id.card_learn_home;
      View cardLearnHome = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnHome == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_cardLearnHome = LayoutDeviceSettingsItemBinding.bind(cardLearnHome);

      id = R.id.card_learn_home_divider;
      View cardLearnHomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnHomeDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_cardLearnHomeDivider = LayoutDividerBinding.bind(cardLearnHomeDivider);

      id = R.id.card_support;
      View cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }
      LayoutDeviceSettingsItemBinding binding_cardSupport = LayoutDeviceSettingsItemBinding.bind(cardSupport);

      // tv_header is checked last, so a missing header is reported only when all rows and dividers
      // exist.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens here, after all lookups, so a non-LinearLayout
      // root with every id present throws ClassCastException.
      return new LayoutDeviceSettingsMaintenanceBinding((LinearLayout) rootView, binding_cardInstructions,
          binding_cardInstructionsDivider, binding_cardLearnHome, binding_cardLearnHomeDivider,
          binding_cardSupport, tvHeader);
    }
    // id holds the view that was not found. The message reads like "Missing required view with ID:
    // com.brasaren.smartwater.vak:id/card_support".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
