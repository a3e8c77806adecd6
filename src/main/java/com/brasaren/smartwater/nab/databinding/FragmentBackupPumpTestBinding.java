/*
 * Wraps a backup pump test card layout whose root is a MaterialCardView and that shows the next
 * schedule, a status, a title, an arrow and an image. Inflation always happens detached and any
 * attaching is done afterwards, so bind sees the layout root. bind resolves the children one id at
 * a time and throws NullPointerException naming the first missing id, so a returned binding has no
 * null fields.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentBackupPumpTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView backupPumpTestNextSchedule;

  @NonNull
  public final TextView backupPumpTestStatus;

  @NonNull
  public final TextView backupPumpTestTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This refers to the root card itself and not to a child, so it is always identical to what
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView layoutBackupPumpTest;

  @NonNull
  public final ImageView testImage;

  private FragmentBackupPumpTestBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView backupPumpTestNextSchedule, @NonNull TextView backupPumpTestStatus,
      @NonNull TextView backupPumpTestTitle, @NonNull ImageView ivArrow,
      @NonNull MaterialCardView layoutBackupPumpTest, @NonNull ImageView testImage) {
    this.rootView = rootView;
    this.backupPumpTestNextSchedule = backupPumpTestNextSchedule;
    this.backupPumpTestStatus = backupPumpTestStatus;
    this.backupPumpTestTitle = backupPumpTestTitle;
    this.ivArrow = ivArrow;
    this.layoutBackupPumpTest = layoutBackupPumpTest;
    this.testImage = testImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupPumpTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a container, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupPumpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_backup_pump_test, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, because
      // nothing checks it first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupPumpTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backup_pump_test_next_schedule;
      TextView backupPumpTestNextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestNextSchedule == null) {
        break missingId;
      }

      id = R.id.backup_pump_test_status;
      TextView backupPumpTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestStatus == null) {
        break missingId;
      }

      id = R.id.backup_pump_test_title;
      TextView backupPumpTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTestTitle == null) {
        break missingId;
      }

      // iv_arrow is also used by the backup pump card layout; the search starts from this
      // rootView, so the arrow found belongs to this card.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast happens between lookups, so a wrong root type throws ClassCastException before
      // test_image is checked.
      MaterialCardView layoutBackupPumpTest = (MaterialCardView) rootView;

      id = R.id.test_image;
      ImageView testImage = ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      return new FragmentBackupPumpTestBinding((MaterialCardView) rootView,
          backupPumpTestNextSchedule, backupPumpTestStatus, backupPumpTestTitle, ivArrow,
          layoutBackupPumpTest, testImage);
    }
    // The id left over from the failed step names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
