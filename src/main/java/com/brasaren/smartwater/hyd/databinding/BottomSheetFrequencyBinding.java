/*
 * Wraps the bottom_sheet_frequency layout so callers reach its seventeen child views through typed
 * final fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind resolves every required view before the private constructor runs, so a constructed
 * instance never holds a null field; if any view is absent it throws instead. The binding keeps no
 * other state, and getRoot returns the same root object that bind received.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.hyd.R;

public final class BottomSheetFrequencyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  @NonNull
  public final Chip friday;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Chip monday;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbEven;

  @NonNull
  public final RadioButton rbOdd;

  @NonNull
  public final RadioButton rbSpecific;

  @NonNull
  public final Chip saturday;

  @NonNull
  public final HorizontalScrollView specificDaysOptions;

  @NonNull
  public final Chip sunday;

  @NonNull
  public final Chip thursday;

  @NonNull
  public final Chip tuesday;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Chip wednesday;

  private BottomSheetFrequencyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ChipGroup chipGroupTimeFrame, @NonNull Chip friday, @NonNull ImageView ivClose,
      @NonNull Chip monday, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbEven, @NonNull RadioButton rbOdd, @NonNull RadioButton rbSpecific,
      @NonNull Chip saturday, @NonNull HorizontalScrollView specificDaysOptions, @NonNull Chip sunday,
      @NonNull Chip thursday, @NonNull Chip tuesday, @NonNull TextView tvTitle,
      @NonNull Chip wednesday) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.friday = friday;
    this.ivClose = ivClose;
    this.monday = monday;
    this.radioGroup = radioGroup;
    this.rbDaily = rbDaily;
    this.rbEven = rbEven;
    this.rbOdd = rbOdd;
    this.rbSpecific = rbSpecific;
    this.saturday = saturday;
    this.specificDaysOptions = specificDaysOptions;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.tvTitle = tvTitle;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so its layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true, inflate
    // would return the parent rather than the layout root, and bind would then search and cast the
    // wrong view. The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_frequency, parent, false);
    // When attachToParent is true, parent must be non-null or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block names exactly that view. Lookups run in a fixed order and stop at the
    // first gap: if both rbEven and tvTitle were missing, only rbEven would be reported.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches beneath rootView and returns null rather than throwing when
      // nothing matches, hence the explicit check after every lookup.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chipGroupTimeFrame;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      id = R.id.friday;
      Chip friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monday;
      Chip monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbDaily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rbEven;
      RadioButton rbEven = ViewBindings.findChildViewById(rootView, id);
      if (rbEven == null) {
        break missingId;
      }

      id = R.id.rbOdd;
      RadioButton rbOdd = ViewBindings.findChildViewById(rootView, id);
      if (rbOdd == null) {
        break missingId;
      }

      id = R.id.rbSpecific;
      RadioButton rbSpecific = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecific == null) {
        break missingId;
      }

      id = R.id.saturday;
      Chip saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.specificDaysOptions;
      HorizontalScrollView specificDaysOptions = ViewBindings.findChildViewById(rootView, id);
      if (specificDaysOptions == null) {
        break missingId;
      }

      id = R.id.sunday;
      Chip sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      Chip thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      Chip tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wednesday;
      Chip wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new BottomSheetFrequencyBinding((ConstraintLayout) rootView, btnSave, chipGroupTimeFrame,
          friday, ivClose, monday, radioGroup, rbDaily, rbEven, rbOdd, rbSpecific, saturday,
          specificDaysOptions, sunday, thursday, tuesday, tvTitle, wednesday);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
