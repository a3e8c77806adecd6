/*
 * Wraps the layout_mini_player view tree in an object with one final field per required child
 * view, grouped as a progress bar, three icons, three constraint containers and four text views.
 * The inflate overloads create the tree and hand its root to bind. bind resolves each id in a
 * fixed order and stops at the first one it cannot find, throwing with that view's resource name.
 * It builds the binding only when every child is found, so no field is ever null.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class LayoutMiniPlayerBinding implements ViewBinding {
  /**
   * The LinearLayout cast from the view given to bind; getRoot returns it, and it is the view a
   * caller adds to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutClick;

  @NonNull
  public final ConstraintLayout runStatusTimerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRunStatus;

  @NonNull
  public final TextView tvZoneName;

  @NonNull
  public final TextView tvZoneTimer;

  /**
   * Private, so bind is the only path to an instance, and the constructor runs only after all
   * eleven lookups have found their views.
   */
  private LayoutMiniPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull ImageView ivContinue,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPause,
      @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutClick,
      @NonNull ConstraintLayout runStatusTimerView, @NonNull TextView tvName,
      @NonNull TextView tvRunStatus, @NonNull TextView tvZoneName, @NonNull TextView tvZoneTimer) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivContinue = ivContinue;
    this.ivIcon = ivIcon;
    this.ivPause = ivPause;
    this.layoutAction = layoutAction;
    this.layoutClick = layoutClick;
    this.runStatusTimerView = runStatusTimerView;
    this.tvName = tvName;
    this.tvRunStatus = tvRunStatus;
    this.tvZoneName = tvZoneName;
    this.tvZoneTimer = tvZoneTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree, since parent is null and attachToParent is false. The caller must
   * add getRoot() to a container before anything shows.
   */
  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation. The actual attach is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below, instead of
    // repeating the throw eleven times.
    missingId: {
      // Lookups run in field order and only the first missing view is reported. For example, a
      // layout lacking both ivPause and tvName reports ivPause, and tvName's absence is seen only
      // after that is resolved.
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ivContinue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutClick;
      ConstraintLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.runStatusTimerView;
      ConstraintLayout runStatusTimerView = ViewBindings.findChildViewById(rootView, id);
      if (runStatusTimerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRunStatus;
      TextView tvRunStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRunStatus == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      id = R.id.tvZoneTimer;
      TextView tvZoneTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTimer == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view exception, and only once every
      // child has been found.
      return new LayoutMiniPlayerBinding((LinearLayout) rootView, horizontalProgressBar, ivContinue,
          ivIcon, ivPause, layoutAction, layoutClick, runStatusTimerView, tvName, tvRunStatus,
          tvZoneName, tvZoneTimer);
    }
    // getResourceName turns the numeric id left in id into its readable package:type/entry name,
    // so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
