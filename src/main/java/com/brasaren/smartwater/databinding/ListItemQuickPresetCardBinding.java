/*
 * Wraps the quick-preset card layout in an object with one typed field per required view, so
 * callers look each view up once. Both inflate overloads end in bind, which finds each child by ID
 * in a fixed order and either builds the holder or throws naming the first ID it did not find. The
 * card field and getRoot return the same MaterialCardView.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class ListItemQuickPresetCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivPresetRun;

  @NonNull
  public final ImageView ivPresetStop;

  @NonNull
  public final TextView tvPresetName;

  private ListItemQuickPresetCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView card, @NonNull ImageView ivPresetRun,
      @NonNull ImageView ivPresetStop, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.ivPresetRun = ivPresetRun;
    this.ivPresetStop = ivPresetStop;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickPresetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickPresetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against its LayoutParams, while
    // attachment happens below, so the card and not the parent is returned; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.list_item_quick_preset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickPresetCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path; id is set before every
    // lookup, so the message names the first missing view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The card is the root itself, so it has no lookup and cannot be reported missing.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.iv_preset_run;
      ImageView ivPresetRun = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetRun == null) {
        break missingId;
      }

      id = R.id.iv_preset_stop;
      ImageView ivPresetStop = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetStop == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      return new ListItemQuickPresetCardBinding((MaterialCardView) rootView, barrier, card,
          ivPresetRun, ivPresetStop, tvPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
