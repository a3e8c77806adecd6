/*
 * Binds the layout for ordering manual-run zones and setting their durations: a ConstraintLayout
 * root with a manual-run button, a save progress bar, a set-all text view and a zone RecyclerView.
 * inflate loads that layout and hands the view to bind. bind looks up the four children in order
 * and returns a binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class ManualRunZonesOrderDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnManualRun;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView tvSetAll;

  @NonNull
  public final RecyclerView zoneList;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ManualRunZonesOrderDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnManualRun, @NonNull ProgressBar saveProgressBar,
      @NonNull TextView tvSetAll, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.btnManualRun = btnManualRun;
    this.saveProgressBar = saveProgressBar;
    this.tvSetAll = tvSetAll;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualRunZonesOrderDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunZonesOrderDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, is used only for the root's layout parameters.
    View root = inflater.inflate(R.layout.manual_run_zones_order_duration, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunZonesOrderDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id first means the message names the view that was not found, here btnManualRun if
      // it is absent.
      id = R.id.btnManualRun;
      Button btnManualRun = ViewBindings.findChildViewById(rootView, id);
      if (btnManualRun == null) {
        break missingId;
      }

      id = R.id.saveProgressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.tvSetAll;
      TextView tvSetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAll == null) {
        break missingId;
      }

      // Another binding also looks up R.id.zoneList, but each search is limited to its own
      // rootView, so the shared id does not clash.
      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ManualRunZonesOrderDurationBinding((ConstraintLayout) rootView, btnManualRun,
          saveProgressBar, tvSetAll, zoneList);
    }
    // The failing id is turned into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
