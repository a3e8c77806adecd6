/*
 * Binds the recent session history layout, whose root is a ConstraintLayout, to typed fields for
 * two TextViews, a LinearLayout and a RecyclerView. Both inflate overloads end in bind. bind looks
 * up the four children in a fixed order and either returns a holder with all of them or throws,
 * naming the first one that is absent.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentRecentHistorySessionDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipViewAll;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSessionData;

  @NonNull
  public final TextView textView3;

  private FragmentRecentHistorySessionDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipViewAll, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvSessionData, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.chipViewAll = chipViewAll;
    this.linearLayout = linearLayout;
    this.rvSessionData = rvSessionData;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentHistorySessionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentHistorySessionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_history_session_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentHistorySessionDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed check jumps past the return to the throw below, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.chip_view_all;
      TextView chipViewAll = ViewBindings.findChildViewById(rootView, id);
      if (chipViewAll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_session_data;
      RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionData == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException, even after all four children were found.
      return new FragmentRecentHistorySessionDataBinding((ConstraintLayout) rootView, chipViewAll,
          linearLayout, rvSessionData, textView3);
    }
    // If rv_session_data is missing, chip_view_all and linearLayout were already found and id
    // holds R.id.rv_session_data, so the message names that entry and textView3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
