/*
 * Binds the end card of the quick-preset list, a MaterialCardView holding a floating action button
 * and a name label. inflate produces the card and passes it to bind, which resolves the two
 * children by ID and throws naming the first one absent. Because card is the root itself, getRoot
 * and card are the same object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class ListItemQuickPresetEndCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FloatingActionButton ivPresetIcon;

  @NonNull
  public final TextView tvPresetName;

  private ListItemQuickPresetEndCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull FloatingActionButton ivPresetIcon,
      @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.card = card;
    this.ivPresetIcon = ivPresetIcon;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickPresetEndCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickPresetEndCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the returned root is the card; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_quick_preset_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickPresetEndCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root is cast, so a root of another type fails with ClassCastException
      // rather than with the missing-ID error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_preset_icon;
      FloatingActionButton ivPresetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetIcon == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      return new ListItemQuickPresetEndCardBinding((MaterialCardView) rootView, card, ivPresetIcon,
          tvPresetName);
    }
    // Reached only through a break, with id holding the ID of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
