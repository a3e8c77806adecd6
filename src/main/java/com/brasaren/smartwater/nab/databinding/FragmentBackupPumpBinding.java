/*
 * Wraps a backup pump card layout whose root is a MaterialCardView and that holds status and title
 * texts and two images. Both inflate methods end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up each required child by id and stops at the first one it
 * cannot find, so every field of a returned binding is filled.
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

public final class FragmentBackupPumpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView backupPumpStatus;

  @NonNull
  public final TextView backupPumpTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final MaterialCardView layoutBackupPump;

  @NonNull
  public final ImageView pumpImage;

  private FragmentBackupPumpBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView backupPumpStatus, @NonNull TextView backupPumpTitle,
      @NonNull ImageView ivArrow, @NonNull MaterialCardView layoutBackupPump,
      @NonNull ImageView pumpImage) {
    this.rootView = rootView;
    this.backupPumpStatus = backupPumpStatus;
    this.backupPumpTitle = backupPumpTitle;
    this.ivArrow = ivArrow;
    this.layoutBackupPump = layoutBackupPump;
    this.pumpImage = pumpImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the new
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout root rather than
    // the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_backup_pump, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupPumpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backup_pump_status;
      TextView backupPumpStatus = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpStatus == null) {
        break missingId;
      }

      id = R.id.backup_pump_title;
      TextView backupPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupPumpTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails with ClassCastException, not with the
      // missing-id message.
      MaterialCardView layoutBackupPump = (MaterialCardView) rootView;

      id = R.id.pump_image;
      ImageView pumpImage = ViewBindings.findChildViewById(rootView, id);
      if (pumpImage == null) {
        break missingId;
      }

      return new FragmentBackupPumpBinding((MaterialCardView) rootView, backupPumpStatus,
          backupPumpTitle, ivArrow, layoutBackupPump, pumpImage);
    }
    // id still holds the last id tried, which is the one that was not found, and getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
