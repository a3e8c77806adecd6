/*
 * Binds the add/update watering-restriction form layout. It covers save and remove buttons, a
 * frequency text field in its TextInputLayout, notes and title texts, a scroll view, and two
 * cards, each paired with an included date/time switch row, plus an included divider. bind
 * resolves every required id, wraps the included rows and the divider in their own bindings, and
 * builds the instance only after all lookups succeed. The divider binding comes from the base
 * module's databinding package. Both inflate overloads delegate to bind, so every path runs the
 * same checks.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.hyd.R;

public final class FragmentAddUpdateWateringRestrictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemoveRestriction;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialCardView dateRangeCard;

  /**
   * dateRangeItem and timeRangeItem share the LayoutSwitchDateTimeInfoBinding class but wrap two
   * separate included views found by different ids, so each holds its own child views.
   */
  @NonNull
  public final LayoutSwitchDateTimeInfoBinding dateRangeItem;

  @NonNull
  public final LayoutDividerBinding divider;

  /**
   * inputFrequency and inputLayoutFrequency are looked up independently by id; bind does not check
   * that the edit text sits inside that layout.
   */
  @NonNull
  public final TextInputEditText inputFrequency;

  @NonNull
  public final TextInputLayout inputLayoutFrequency;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MaterialCardView timeRangeCard;

  @NonNull
  public final LayoutSwitchDateTimeInfoBinding timeRangeItem;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddUpdateWateringRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRemoveRestriction, @NonNull Button btnSave,
      @NonNull MaterialCardView dateRangeCard,
      @NonNull LayoutSwitchDateTimeInfoBinding dateRangeItem, @NonNull LayoutDividerBinding divider,
      @NonNull TextInputEditText inputFrequency, @NonNull TextInputLayout inputLayoutFrequency,
      @NonNull ScrollView scrollview, @NonNull MaterialCardView timeRangeCard,
      @NonNull LayoutSwitchDateTimeInfoBinding timeRangeItem, @NonNull TextView tvNotes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemoveRestriction = btnRemoveRestriction;
    this.btnSave = btnSave;
    this.dateRangeCard = dateRangeCard;
    this.dateRangeItem = dateRangeItem;
    this.divider = divider;
    this.inputFrequency = inputFrequency;
    this.inputLayoutFrequency = inputLayoutFrequency;
    this.scrollview = scrollview;
    this.timeRangeCard = timeRangeCard;
    this.timeRangeItem = timeRangeItem;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUpdateWateringRestrictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUpdateWateringRestrictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the form's root; attaching, when requested, happens next
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_update_watering_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddUpdateWateringRestrictionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failing lookup breaks out of this labeled block with id still set; the constructor call
    // inside runs only when none fail.
    missingId: {
      id = R.id.btn_remove_restriction;
      Button btnRemoveRestriction = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRestriction == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dateRangeCard;
      MaterialCardView dateRangeCard = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeCard == null) {
        break missingId;
      }

      id = R.id.dateRangeItem;
      // Fetched as a plain View and then bound; if the included row lacks one of its own children,
      // the nested bind throws with that inner id, and divider and the later ids are never looked
      // up.
      View dateRangeItem = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeItem == null) {
        break missingId;
      }
      LayoutSwitchDateTimeInfoBinding binding_dateRangeItem = LayoutSwitchDateTimeInfoBinding.bind(dateRangeItem);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = R.id.input_frequency;
      TextInputEditText inputFrequency = ViewBindings.findChildViewById(rootView, id);
      if (inputFrequency == null) {
        break missingId;
      }

      id = R.id.input_layout_frequency;
      TextInputLayout inputLayoutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFrequency == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.timeRangeCard;
      MaterialCardView timeRangeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeCard == null) {
        break missingId;
      }

      id = R.id.timeRangeItem;
      View timeRangeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeItem == null) {
        break missingId;
      }
      LayoutSwitchDateTimeInfoBinding binding_timeRangeItem = LayoutSwitchDateTimeInfoBinding.bind(timeRangeItem);

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after every lookup, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FragmentAddUpdateWateringRestrictionBinding((ConstraintLayout) rootView,
          btnRemoveRestriction, btnSave, dateRangeCard, binding_dateRangeItem, binding_divider,
          inputFrequency, inputLayoutFrequency, scrollview, timeRangeCard, binding_timeRangeItem,
          tvNotes, tvTitle);
    }
    // Example: if tv_notes is missing, all earlier views and bindings are built and discarded, id
    // stays at tv_notes, tv_title is not checked, and the message ends in id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
