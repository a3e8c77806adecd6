/*
 * Binds the prepare device layout: inflate creates the tree under an optional parent, and bind
 * resolves six child views by id before building the instance. The first id not found stops the
 * lookup and is reported by resource name in a NullPointerException, so a binding exists only when
 * every field is filled. The root is held as a ScrollView and returned from getRoot.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class FragmentPrepareDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and non-null, taken from rootView's tree by bind and fixed for the
   * life of the binding.
   */
  @NonNull
  public final Chip chipHavingTrouble;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView ivBlinkingDevice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvMore;

  private FragmentPrepareDeviceBinding(@NonNull ScrollView rootView,
      @NonNull Chip chipHavingTrouble, @NonNull FloatingActionButton fabNext,
      @NonNull ImageView ivBlinkingDevice, @NonNull ProgressBar progress,
      @NonNull TextView tvInstructions, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.chipHavingTrouble = chipHavingTrouble;
    this.fabNext = fabNext;
    this.ivBlinkingDevice = ivBlinkingDevice;
    this.progress = progress;
    this.tvInstructions = tvInstructions;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; the
   * returned binding's getRoot is the inflated layout root, not parent.
   */
  @NonNull
  public static FragmentPrepareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prepare_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run chip_having_trouble, fab_next, iv_blinking_device, progress, tv_instructions,
   * tv_more; if the fourth is the first one absent, id still equals R.id.progress at the break and
   * the exception names it.
   */
  @NonNull
  public static FragmentPrepareDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chip_having_trouble;
      Chip chipHavingTrouble = ViewBindings.findChildViewById(rootView, id);
      if (chipHavingTrouble == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.iv_blinking_device;
      ImageView ivBlinkingDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinkingDevice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentPrepareDeviceBinding((ScrollView) rootView, chipHavingTrouble, fabNext,
          ivBlinkingDevice, progress, tvInstructions, tvMore);
    }
    // Converts the int id into its resource name for the message; an id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
