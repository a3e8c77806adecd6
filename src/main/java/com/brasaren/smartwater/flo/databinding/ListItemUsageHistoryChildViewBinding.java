/*
 * Gives typed access to a child row of the usage history list, a ConstraintLayout holding a dot
 * image, three texts and a plain track view. The inflate methods build the tree from that layout,
 * and bind finds each of the five children by id under the root. A missing child ends binding with
 * a NullPointerException naming its id. The root must be a ConstraintLayout, or the constructor
 * call's cast fails.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class ListItemUsageHistoryChildViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvClassified;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed only as View, so any kind of view under this id is accepted without a cast failure.
   */
  @NonNull
  public final View vTopTrack;

  private ListItemUsageHistoryChildViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDot, @NonNull TextView tvClassified, @NonNull TextView tvTime,
      @NonNull TextView tvValue, @NonNull View vTopTrack) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvClassified = tvClassified;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.vTopTrack = vTopTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsageHistoryChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageHistoryChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only provides layout params. addView attaches the row when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_usage_history_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageHistoryChildViewBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // Lookups run from ivDot to vTopTrack, and the first null breaks out. For example, with tvTime
    // and tvValue both missing, id is left as R.id.tvTime and only that view is reported.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvClassified;
      TextView tvClassified = ViewBindings.findChildViewById(rootView, id);
      if (tvClassified == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vTopTrack;
      View vTopTrack = ViewBindings.findChildViewById(rootView, id);
      if (vTopTrack == null) {
        break missingId;
      }

      return new ListItemUsageHistoryChildViewBinding((ConstraintLayout) rootView, ivDot, tvClassified,
          tvTime, tvValue, vTopTrack);
    }
    // Reached only via a break; converts id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
