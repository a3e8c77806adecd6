/*
 * Binds a layout with a LinearLayout root that holds six chips, a ChipGroup, a ProgressBar and two
 * TextViews. The inflate overloads create the tree and call bind. bind looks up all ten children
 * by id in a fixed order and passes them to the private constructor. The first absent child aborts
 * binding with a NullPointerException naming its resource. The resulting object is immutable and
 * is only a set of typed references into that tree.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.vak.R;

public final class LayoutSettingsDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipChoiceHandle10M;

  @NonNull
  public final Chip chipChoiceHandle15M;

  @NonNull
  public final Chip chipChoiceHandle1M;

  @NonNull
  public final Chip chipChoiceHandle2M;

  @NonNull
  public final Chip chipChoiceHandle5M;

  @NonNull
  public final Chip chipChoiceHandle60M;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  private LayoutSettingsDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipChoiceHandle10M, @NonNull Chip chipChoiceHandle15M,
      @NonNull Chip chipChoiceHandle1M, @NonNull Chip chipChoiceHandle2M,
      @NonNull Chip chipChoiceHandle5M, @NonNull Chip chipChoiceHandle60M,
      @NonNull ChipGroup chipGroup, @NonNull ProgressBar progress, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.chipChoiceHandle10M = chipChoiceHandle10M;
    this.chipChoiceHandle15M = chipChoiceHandle15M;
    this.chipChoiceHandle1M = chipChoiceHandle1M;
    this.chipChoiceHandle2M = chipChoiceHandle2M;
    this.chipChoiceHandle5M = chipChoiceHandle5M;
    this.chipChoiceHandle60M = chipChoiceHandle60M;
    this.chipGroup = chipGroup;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the flag below alone decides attachment. If attachToParent is true
    // while parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_settings_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsDetailCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup. When a break happens, it holds the id that just
    // failed.
    missingId: {
      // The chips are looked up in this order: 10M, 15M, 1M, 2M, 5M, 60M. If both
      // chipChoiceHandle15M and chipChoiceHandle1M are missing, the error names
      // chipChoiceHandle15M, because it is checked first.
      id = R.id.chipChoiceHandle10M;
      Chip chipChoiceHandle10M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle10M == null) {
        break missingId;
      }

      id = R.id.chipChoiceHandle15M;
      Chip chipChoiceHandle15M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle15M == null) {
        break missingId;
      }

      id = R.id.chipChoiceHandle1M;
      Chip chipChoiceHandle1M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle1M == null) {
        break missingId;
      }

      id = R.id.chipChoiceHandle2M;
      Chip chipChoiceHandle2M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle2M == null) {
        break missingId;
      }

      id = R.id.chipChoiceHandle5M;
      Chip chipChoiceHandle5M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle5M == null) {
        break missingId;
      }

      id = R.id.chipChoiceHandle60M;
      Chip chipChoiceHandle60M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceHandle60M == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // Looked up by its own id like any other child. Its relation to the chips is not checked
      // here.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSettingsDetailCardBinding((LinearLayout) rootView, chipChoiceHandle10M,
          chipChoiceHandle15M, chipChoiceHandle1M, chipChoiceHandle2M, chipChoiceHandle5M,
          chipChoiceHandle60M, chipGroup, progress, tvDescription, tvHeader);
    }
    // Produces the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
