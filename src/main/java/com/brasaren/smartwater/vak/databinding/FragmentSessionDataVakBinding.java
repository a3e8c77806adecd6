/*
 * Binds the fragment_session_data_vak layout, exposing a LinearLayout, a RecyclerView and two
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks the four ids in order and either returns an instance holding all of them or throws a
 * NullPointerException that names the first one missing.
 */
package com.brasaren.smartwater.vak.databinding;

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

import com.brasaren.smartwater.vak.R;

public final class FragmentSessionDataVakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView recentHistoryLabel;

  /**
   * The RecyclerView is only held here. No adapter or layout manager is set in this class, so
   * callers must attach both before any items are displayed.
   */
  @NonNull
  public final RecyclerView rvSessionData;

  @NonNull
  public final TextView viewMoreLabel;

  private FragmentSessionDataVakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView recentHistoryLabel,
      @NonNull RecyclerView rvSessionData, @NonNull TextView viewMoreLabel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recentHistoryLabel = recentHistoryLabel;
    this.rvSessionData = rvSessionData;
    this.viewMoreLabel = viewMoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionDataVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params, then adds the
   * root to parent when attachToParent is true. That case requires parent to be non-null.
   */
  @NonNull
  public static FragmentSessionDataVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_data_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order written: linearLayout, recentHistoryLabel, rvSessionData,
   * viewMoreLabel. The first one that is absent ends the lookup.
   */
  @NonNull
  public static FragmentSessionDataVakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recentHistoryLabel;
      TextView recentHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentHistoryLabel == null) {
        break missingId;
      }

      id = R.id.rvSessionData;
      RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionData == null) {
        break missingId;
      }

      id = R.id.viewMoreLabel;
      TextView viewMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLabel == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSessionDataVakBinding((ConstraintLayout) rootView, linearLayout,
          recentHistoryLabel, rvSessionData, viewMoreLabel);
    }
    // The failing id becomes a name such as one ending in ":id/rvSessionData", which is the text
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
