/*
 * Binds a bottom-sheet layout with a save button, a close icon, a title, a RadioGroup, four
 * RadioButtons, a ChipGroup, a HorizontalScrollView and seven Chip fields named for the days of
 * the week, seventeen required children in all. Both inflate overloads end in bind, which checks
 * the children in alphabetical order of field name, stops at the first one missing and reports its
 * id. Only a complete set reaches the private constructor, so callers can read any of the
 * seventeen public fields without null checks. The day chips are separate fields, not a
 * collection, so code that handles every day must name each one.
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

public final class BottomSheetWaterRestrictFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  /**
   * Declared and looked up in alphabetical rather than week order, so friday comes first among the
   * chips and wednesday last.
   */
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

  /**
   * Typed as HorizontalScrollView, so the view at its id must be that class or a subclass.
   */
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

  /**
   * Eighteen parameters: the root plus the seventeen children, in lookup order; several share a
   * type, seven Chips and four RadioButtons, so two swapped arguments of the same type would still
   * compile and must be matched to their fields by position.
   */
  private BottomSheetWaterRestrictFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ChipGroup chipGroupTimeFrame, @NonNull Chip friday,
      @NonNull ImageView ivClose, @NonNull Chip monday, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDaily, @NonNull RadioButton rbEven, @NonNull RadioButton rbOdd,
      @NonNull RadioButton rbSpecific, @NonNull Chip saturday,
      @NonNull HorizontalScrollView specificDaysOptions, @NonNull Chip sunday,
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

  /**
   * Delegates with a null parent and no attach, so the root is added to no container.
   */
  @NonNull
  public static BottomSheetWaterRestrictFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWaterRestrictFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when requested, so the binding
    // wraps the inflated root, never the parent.
    View root = inflater.inflate(-2080112630, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWaterRestrictFrequencyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // For example, if monday and sunday are both missing, the exception names monday, the fifth
      // lookup, and sunday, the thirteenth, is never checked.
      id = -2080178062;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = -2080178018;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      id = -2080177974;
      Chip friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = -2080177925;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = -2080177801;
      Chip monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = -2080177784;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = -2080177781;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = -2080177777;
      RadioButton rbEven = ViewBindings.findChildViewById(rootView, id);
      if (rbEven == null) {
        break missingId;
      }

      id = -2080177775;
      RadioButton rbOdd = ViewBindings.findChildViewById(rootView, id);
      if (rbOdd == null) {
        break missingId;
      }

      id = -2080177773;
      RadioButton rbSpecific = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecific == null) {
        break missingId;
      }

      id = -2080177765;
      Chip saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = -2080177712;
      // Each result is cast to its declared type on assignment, so a view of the wrong class at
      // this id throws ClassCastException instead of taking the missing-view path.
      HorizontalScrollView specificDaysOptions = ViewBindings.findChildViewById(rootView, id);
      if (specificDaysOptions == null) {
        break missingId;
      }

      id = -2080177708;
      Chip sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = -2080177702;
      Chip thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = -2080177697;
      Chip tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = -2080177578;
      Chip wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views; the root cast is the
      // last step that can fail.
      return new BottomSheetWaterRestrictFrequencyBinding((ConstraintLayout) rootView, btnSave,
          chipGroupTimeFrame, friday, ivClose, monday, radioGroup, rbDaily, rbEven, rbOdd,
          rbSpecific, saturday, specificDaysOptions, sunday, thursday, tuesday, tvTitle, wednesday);
    }
    // id holds the last id tried, the one that came back null, since each assignment comes right
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException whose message ends with the resource name from
    // getResourceName, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
