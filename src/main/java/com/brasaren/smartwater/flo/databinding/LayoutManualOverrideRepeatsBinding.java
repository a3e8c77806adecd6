/*
 * Binds a LinearLayout-rooted block holding a ChipGroup and seven day chips. bind resolves the
 * eight children by id and takes llContainer from the root itself. It returns an instance whose
 * public fields let callers read or change each chip. If any id is absent, it throws with the
 * first one in lookup order.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.flo.R;

public final class LayoutManualOverrideRepeatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chip fields are declared and looked up in alphabetical order of their names, from Friday
   * first to Wednesday last, not in calendar order; this matters only for which id an error names.
   */
  @NonNull
  public final Chip chipChoiceFriday;

  @NonNull
  public final Chip chipChoiceMonday;

  @NonNull
  public final Chip chipChoiceSaturday;

  @NonNull
  public final Chip chipChoiceSunday;

  @NonNull
  public final Chip chipChoiceThursday;

  @NonNull
  public final Chip chipChoiceTuesday;

  @NonNull
  public final Chip chipChoiceWednesday;

  /**
   * Looked up separately from the chips; bind does not check that the chips sit inside this group,
   * only that each id exists somewhere beneath the root.
   */
  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  private LayoutManualOverrideRepeatsBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipChoiceFriday, @NonNull Chip chipChoiceMonday,
      @NonNull Chip chipChoiceSaturday, @NonNull Chip chipChoiceSunday,
      @NonNull Chip chipChoiceThursday, @NonNull Chip chipChoiceTuesday,
      @NonNull Chip chipChoiceWednesday, @NonNull ChipGroup chipGroupTimeFrame,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.chipChoiceFriday = chipChoiceFriday;
    this.chipChoiceMonday = chipChoiceMonday;
    this.chipChoiceSaturday = chipChoiceSaturday;
    this.chipChoiceSunday = chipChoiceSunday;
    this.chipChoiceThursday = chipChoiceThursday;
    this.chipChoiceTuesday = chipChoiceTuesday;
    this.chipChoiceWednesday = chipChoiceWednesday;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualOverrideRepeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualOverrideRepeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manual_override_repeats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualOverrideRepeatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if both chip_choice_monday and chip_group_time_frame are missing, the Friday
    // lookup succeeds and the Monday lookup breaks out with id = R.id.chip_choice_monday. The
    // error names chip_choice_monday, and the missing group is not reported until the Monday chip
    // exists.
    missingId: {
      id = R.id.chip_choice_friday;
      Chip chipChoiceFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceFriday == null) {
        break missingId;
      }

      id = R.id.chip_choice_monday;
      Chip chipChoiceMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceMonday == null) {
        break missingId;
      }

      id = R.id.chip_choice_saturday;
      Chip chipChoiceSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceSaturday == null) {
        break missingId;
      }

      id = R.id.chip_choice_sunday;
      Chip chipChoiceSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceSunday == null) {
        break missingId;
      }

      id = R.id.chip_choice_thursday;
      Chip chipChoiceThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceThursday == null) {
        break missingId;
      }

      id = R.id.chip_choice_tuesday;
      Chip chipChoiceTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceTuesday == null) {
        break missingId;
      }

      id = R.id.chip_choice_wednesday;
      Chip chipChoiceWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceWednesday == null) {
        break missingId;
      }

      id = R.id.chip_group_time_frame;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      // The container needs no lookup: it is the root, which findChildViewById never returns, and
      // this step can fail only with a ClassCastException for a non-LinearLayout root.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new LayoutManualOverrideRepeatsBinding((LinearLayout) rootView, chipChoiceFriday,
          chipChoiceMonday, chipChoiceSaturday, chipChoiceSunday, chipChoiceThursday,
          chipChoiceTuesday, chipChoiceWednesday, chipGroupTimeFrame, llContainer);
    }
    // The message uses the resource name of the failed id, for example one ending in
    // id/chip_choice_monday in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
