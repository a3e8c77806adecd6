/*
 * Binds the views of the winterize sleep-mode bottom sheet layout to non-null fields under a
 * ConstraintLayout root. Inflation produces the tree, and bind resolves eight children by ID in a
 * fixed order. bind returns a binding only when all eight are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The radio buttons and their group are held as
 * separate fields, and how a selection maps to a value is not decided here.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentWinterizeSleepModeBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three radio buttons are looked up from the root by their own IDs, independently of
   * radioGroup.
   */
  @NonNull
  public final RadioButton maxHours;

  @NonNull
  public final RadioButton medianHours;

  @NonNull
  public final RadioButton minHours;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentWinterizeSleepModeBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView ivClose, @NonNull RadioButton maxHours,
      @NonNull RadioButton medianHours, @NonNull RadioButton minHours,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.maxHours = maxHours;
    this.medianHours = medianHours;
    this.minHours = minHours;
    this.radioGroup = radioGroup;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinterizeSleepModeBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinterizeSleepModeBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A non-null parent only shapes layout params, and
    // addView below attaches when attachToParent is true, so the view handed to bind is this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_winterize_sleep_mode_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinterizeSleepModeBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, and a null result breaks out with id unchanged. The radio
    // buttons are checked max, then median, then min, so if both median_hours and min_hours are
    // missing, median_hours is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.max_hours;
      RadioButton maxHours = ViewBindings.findChildViewById(rootView, id);
      if (maxHours == null) {
        break missingId;
      }

      id = R.id.median_hours;
      RadioButton medianHours = ViewBindings.findChildViewById(rootView, id);
      if (medianHours == null) {
        break missingId;
      }

      id = R.id.min_hours;
      RadioButton minHours = ViewBindings.findChildViewById(rootView, id);
      if (minHours == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWinterizeSleepModeBottomsheetBinding((ConstraintLayout) rootView, btnSave,
          ivClose, maxHours, medianHours, minHours, radioGroup, tvSubTitle, tvTitle);
    }
    // Only reachable through a break. The ID is rendered as package:type/name and appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
