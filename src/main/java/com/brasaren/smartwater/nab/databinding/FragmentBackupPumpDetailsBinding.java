/*
 * Wraps a details screen whose root is a ConstraintLayout and that holds two cards, their titles
 * and status descriptions, and a reset button. Both inflate methods build the view detached,
 * optionally add it to the parent, and hand the root to bind. bind checks seven ids in a fixed
 * order and returns a binding only when all are found; the first missing id aborts with its
 * resource name, so fields are never null.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentBackupPumpDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backupPumpCard;

  @NonNull
  public final TextView backupPumpStatusDescription;

  @NonNull
  public final TextView backupPumpTitle;

  @NonNull
  public final Button btnResetBackupPump;

  @NonNull
  public final MaterialCardView resetPumpCard;

  @NonNull
  public final TextView resetPumpStatusDescription;

  @NonNull
  public final TextView resetPumpTitle;

  /**
   * This constructor is private, so bind is the only way to create an instance, and it runs only
   * after every lookup has succeeded.
   */
  private FragmentBackupPumpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backupPumpCard,
      @NonNull TextView backupPumpStatusDescription, @NonNull TextView backupPumpTitle,
      @NonNull Button btnResetBackupPump, @NonNull MaterialCardView resetPumpCard,
      @NonNull TextView resetPumpStatusDescription, @NonNull TextView resetPumpTitle) {
    this.rootView = rootView;
    this.backupPumpCard = backupPumpCard;
    this.backupPumpStatusDescription = backupPumpStatusDescription;
    this.backupPumpTitle = backupPumpTitle;
    this.btnResetBackupPump = btnResetBackupPump;
    this.resetPumpCard = resetPumpCard;
    this.resetPumpStatusDescription = resetPumpStatusDescription;
    this.resetPumpTitle = resetPumpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupPumpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupPumpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as this layout's root, which bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_backup_pump_details, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so when attachToParent is true, parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupPumpDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If several ids are absent, only the first one in this order is reported; later ones are not
    // checked.
    missingId: {
      id = R.id.backup_pump_card;
      // The lookup's return type is inferred from the variable, so a view with this id but another
      // type fails with ClassCastException at this assignment rather than breaking out.
      MaterialCardView backupPumpCard = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpCard == null) {
        break missingId;
      }

      id = R.id.backup_pump_status_description;
      TextView backupPumpStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpStatusDescription == null) {
        break missingId;
      }

      // The same id is used in the backup pump card layout; each lookup is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.backup_pump_title;
      TextView backupPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset_backup_pump;
      // A Button subclass with this id also satisfies the assignment, since only the declared type
      // is checked.
      Button btnResetBackupPump = ViewBindings.findChildViewById(rootView, id);
      if (btnResetBackupPump == null) {
        break missingId;
      }

      id = R.id.reset_pump_card;
      MaterialCardView resetPumpCard = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpCard == null) {
        break missingId;
      }

      id = R.id.reset_pump_status_description;
      TextView resetPumpStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpStatusDescription == null) {
        break missingId;
      }

      id = R.id.reset_pump_title;
      TextView resetPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpTitle == null) {
        break missingId;
      }

      // The root itself is not looked up by id, so a root of another type fails here with
      // ClassCastException after all the child checks have passed.
      return new FragmentBackupPumpDetailsBinding((ConstraintLayout) rootView, backupPumpCard,
          backupPumpStatusDescription, backupPumpTitle, btnResetBackupPump, resetPumpCard,
          resetPumpStatusDescription, resetPumpTitle);
    }
    // getResourceName resolves the failing id through the root's resources to produce a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
