/*
 * Wraps the backup pump test details screen, a ConstraintLayout holding status and schedule texts,
 * a pass or fail status text, an image, a chip, and two ConstraintLayout helpers. Callers inflate
 * through one of the inflate methods or call bind on an inflated root. bind requires all seven ids
 * to be present, the Barrier and Group included, and aborts on the first one it cannot find,
 * reporting it by resource name.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.brasaren.smartwater.nab.R;

public final class FragmentBackupPumpTestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backupPumpTestNextSchedule;

  @NonNull
  public final TextView backupPumpTestPassedFailedStatus;

  @NonNull
  public final TextView backupPumpTestStatus;

  /**
   * A Barrier is a view in the hierarchy, so it is found by id like any child, and a layout
   * without it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip chipLearnMore;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to the views the group
   * references, so callers can show or hide several views through this one field.
   */
  @NonNull
  public final Group passedFailedGroup;

  @NonNull
  public final ImageView statusImage;

  private FragmentBackupPumpTestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backupPumpTestNextSchedule,
      @NonNull TextView backupPumpTestPassedFailedStatus,
      @NonNull TextView backupPumpTestStatus, @NonNull Barrier barrier,
      @NonNull Chip chipLearnMore, @NonNull Group passedFailedGroup,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.backupPumpTestNextSchedule = backupPumpTestNextSchedule;
    this.backupPumpTestPassedFailedStatus = backupPumpTestPassedFailedStatus;
    this.backupPumpTestStatus = backupPumpTestStatus;
    this.barrier = barrier;
    this.chipLearnMore = chipLearnMore;
    this.passedFailedGroup = passedFailedGroup;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupPumpTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupPumpTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, which keeps the result typed as this layout's
    // root for the cast in bind.
    View root = inflater.inflate(R.layout.fragment_backup_pump_test_details, parent, false);
    if (attachToParent) {
      // A true attachToParent is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupPumpTestDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in field order, and the first failure leaves the block with id set to the
    // missing view.
    missingId: {
      id = R.id.backup_pump_test_next_schedule;
      TextView backupPumpTestNextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestNextSchedule == null) {
        break missingId;
      }

      id = R.id.backup_pump_test_passed_failed_status;
      TextView backupPumpTestPassedFailedStatus = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestPassedFailedStatus == null) {
        break missingId;
      }

      id = R.id.backup_pump_test_status;
      TextView backupPumpTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestStatus == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The declared Barrier type is enforced at assignment, so a different view class under this
      // id throws ClassCastException instead of the missing-id error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chip_learn_more;
      Chip chipLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (chipLearnMore == null) {
        break missingId;
      }

      id = R.id.passed_failed_group;
      // Like the barrier, the group must exist even though it draws nothing itself.
      Group passedFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (passedFailedGroup == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups have succeeded.
      return new FragmentBackupPumpTestDetailsBinding((ConstraintLayout) rootView,
          backupPumpTestNextSchedule, backupPumpTestPassedFailedStatus, backupPumpTestStatus,
          barrier, chipLearnMore, passedFailedGroup, statusImage);
    }
    // id is always assigned before the first break, so it holds a valid resource id when a lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
