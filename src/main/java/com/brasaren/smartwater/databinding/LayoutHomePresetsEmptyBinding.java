/*
 * Binds a layout whose root is a MaterialCardView holding a play image and two text views. Both
 * inflate overloads end in bind, which first takes the root as card and then finds the three
 * children by id, throwing with the name of the first id it cannot find. card and getRoot() are
 * one object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class LayoutHomePresetsEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivPlayPreset;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private LayoutHomePresetsEmptyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivPlayPreset, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.card = card;
    this.ivPlayPreset = ivPlayPreset;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePresetsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePresetsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card rather than parent; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_presets_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView. Its cast is the first step, so a root of the wrong type
   * fails with ClassCastException before any child lookup, even if children are missing as well.
   */
  @NonNull
  public static LayoutHomePresetsEmptyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is still unset here, which compiles because each break below follows an assignment to
      // id.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_play_preset;
      ImageView ivPlayPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPreset == null) {
        break missingId;
      }

      // textView is checked before textView2; if both are absent, the message names textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new LayoutHomePresetsEmptyBinding((MaterialCardView) rootView, card, ivPlayPreset,
          textView, textView2);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
