/*
 * Holds typed references to the views of the list_item_usage_history_group_view layout, so callers
 * get them without repeated ID lookups. Both inflate overloads load the layout and pass its top
 * view to bind. bind finds all twelve required children by ID in a fixed order, and only then
 * calls the private constructor. So once an instance exists, every public field points at a found
 * view. bind can also be used on a view inflated elsewhere, and it throws at the first required
 * child it cannot find.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class ListItemUsageHistoryGroupViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvUsageHistoryChild;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow flowTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llUsageHistoryChild;

  @NonNull
  public final ProgressBar pbValue;

  @NonNull
  public final RecyclerView rcvUsageHistoryChild;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHeading;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check
   * there.
   */
  private ListItemUsageHistoryGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvUsageHistoryChild, @NonNull View divider,
      @NonNull Flow flowTitle, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llUsageHistoryChild, @NonNull ProgressBar pbValue,
      @NonNull RecyclerView rcvUsageHistoryChild, @NonNull TextView tvEvent,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHeading, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cvUsageHistoryChild = cvUsageHistoryChild;
    this.divider = divider;
    this.flowTitle = flowTitle;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llUsageHistoryChild = llUsageHistoryChild;
    this.pbValue = pbValue;
    this.rcvUsageHistoryChild = rcvUsageHistoryChild;
    this.tvEvent = tvEvent;
    this.tvTitle = tvTitle;
    this.tvTitleHeading = tvTitleHeading;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsageHistoryGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and drops
    // the root's layout_ attributes. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageHistoryGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than the
    // parent. The parent, if given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.list_item_usage_history_group_view, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageHistoryGroupViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, which skips
    // the constructor. Reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.cvUsageHistoryChild;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing there has the ID.
      MaterialCardView cvUsageHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (cvUsageHistoryChild == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flowTitle;
      Flow flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llUsageHistoryChild;
      LinearLayout llUsageHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (llUsageHistoryChild == null) {
        break missingId;
      }

      id = R.id.pbValue;
      ProgressBar pbValue = ViewBindings.findChildViewById(rootView, id);
      if (pbValue == null) {
        break missingId;
      }

      id = R.id.rcvUsageHistoryChild;
      RecyclerView rcvUsageHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvUsageHistoryChild == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHeading;
      TextView tvTitleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeading == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ListItemUsageHistoryGroupViewBinding((LinearLayout) rootView, cvUsageHistoryChild,
          divider, flowTitle, ivArrow, ivIcon, llUsageHistoryChild, pbValue, rcvUsageHistoryChild,
          tvEvent, tvTitle, tvTitleHeading, tvValue);
    }
    // Example: if the divider lookup fails, id still equals R.id.divider. getResourceName turns it
    // into the package:id/divider form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
