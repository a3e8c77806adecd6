/*
 * Binds a bottom-sheet layout with an apply button, a cancel image and an inner LinearLayout to
 * typed fields. It inflates the layout and checks each id under the root before a filled instance
 * is returned.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.flo.R;

/**
 * Instances come only from bind, so all three view fields are non-null once one exists.
 */
public final class BottomSheetFilterUsesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A LinearLayout found below the root, so it is a separate view from rootView even though both
   * share a type.
   */
  @NonNull
  public final LinearLayout rootContainerFixture;

  private BottomSheetFilterUsesHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter, @NonNull ImageView ivCancel, @NonNull LinearLayout rootContainerFixture) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.ivCancel = ivCancel;
    this.rootContainerFixture = rootContainerFixture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterUsesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterUsesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added only by addView and only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_uses_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterUsesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rootContainerFixture;
      LinearLayout rootContainerFixture = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerFixture == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetFilterUsesHistoryBinding((LinearLayout) rootView, btnApplyFilter, ivCancel, rootContainerFixture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
