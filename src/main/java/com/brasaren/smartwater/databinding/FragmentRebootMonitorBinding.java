/*
 * Binds the reboot monitor layout, a ConstraintLayout root with a chip, an image view and two text
 * views. Both inflate overloads finish in bind, which resolves the four children by id in order.
 * It either returns a binding holding all of them or throws, naming the first one missing.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.R;

public final class FragmentRebootMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by bind to a non-null view from the same tree as the
   * root.
   */
  @NonNull
  public final Chip chipTryAgain;

  @NonNull
  public final ImageView ivBlinkingControlBox;

  @NonNull
  public final TextView tvRebootInstruction;

  @NonNull
  public final TextView tvTryAgain;

  private FragmentRebootMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipTryAgain, @NonNull ImageView ivBlinkingControlBox,
      @NonNull TextView tvRebootInstruction, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.chipTryAgain = chipTryAgain;
    this.ivBlinkingControlBox = ivBlinkingControlBox;
    this.tvRebootInstruction = tvRebootInstruction;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebootMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater never attaches the root itself, so getRoot is the layout root rather than parent.
   */
  @NonNull
  public static FragmentRebootMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reboot_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go chip_try_again, iv_blinking_control_box, tv_reboot_instruction, tv_try_again; a
   * tree lacking only tv_try_again fails on the last check with id set to R.id.tv_try_again.
   */
  @NonNull
  public static FragmentRebootMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chip_try_again;
      Chip chipTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (chipTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_blinking_control_box;
      ImageView ivBlinkingControlBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinkingControlBox == null) {
        break missingId;
      }

      id = R.id.tv_reboot_instruction;
      TextView tvRebootInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootInstruction == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRebootMonitorBinding((ConstraintLayout) rootView, chipTryAgain,
          ivBlinkingControlBox, tvRebootInstruction, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
