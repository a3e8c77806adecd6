/*
 * Binds the bottom_sheet_sleep_mode layout: a ConstraintLayout with a title, a message, a close
 * icon, primary and secondary MaterialButtons, a ChipGroup with three Chips and a FrameLayout
 * named progress. Each inflate overload routes through bind, which resolves the ten children in
 * turn. It builds the binding only when every one is present. The fields are final, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.R;

public final class BottomSheetSleepModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final Chip chipChoice24h;

  @NonNull
  public final Chip chipChoice2h;

  @NonNull
  public final Chip chipChoice72h;

  /**
   * The group and each chip are separate fields; the binding stores no selection, so which chip is
   * checked must be read from the views themselves.
   */
  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as FrameLayout because that is the class R.id.progress is looked up as in this layout,
   * while CountDownLayoutBinding and CustomizeDeviceFragmentBinding look up the same id as a
   * ProgressBar.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetSleepModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull Chip chipChoice24h, @NonNull Chip chipChoice2h, @NonNull Chip chipChoice72h,
      @NonNull ChipGroup chipGroupTimeFrame, @NonNull ImageView ivClose,
      @NonNull FrameLayout progress, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.chipChoice24h = chipChoice24h;
    this.chipChoice2h = chipChoice2h;
    this.chipChoice72h = chipChoice72h;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater size root from that parent's layout parameters without
   * adding it; the single-argument overload passes null and false, leaving placement to the
   * caller.
   */
  @NonNull
  public static BottomSheetSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sleep_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSleepModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the ids in alphabetical order, so chip_choice_24h is checked before
    // chip_choice_2h because '4' sorts before 'h'; if both are missing, the exception names
    // chip_choice_24h.
    missingId: {
      id = R.id.btn_primary;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // fails with ClassCastException at this assignment rather than reaching the missing-view
      // exception.
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.chip_choice_24h;
      Chip chipChoice24h = ViewBindings.findChildViewById(rootView, id);
      if (chipChoice24h == null) {
        break missingId;
      }

      id = R.id.chip_choice_2h;
      Chip chipChoice2h = ViewBindings.findChildViewById(rootView, id);
      if (chipChoice2h == null) {
        break missingId;
      }

      id = R.id.chip_choice_72h;
      Chip chipChoice72h = ViewBindings.findChildViewById(rootView, id);
      if (chipChoice72h == null) {
        break missingId;
      }

      id = R.id.chip_group_time_frame;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root throws
      // ClassCastException before a binding exists.
      return new BottomSheetSleepModeBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          chipChoice24h, chipChoice2h, chipChoice72h, chipGroupTimeFrame, ivClose, progress,
          tvMessage, tvTitle);
    }
    // Reached only through a break, with id still holding the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
