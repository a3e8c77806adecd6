/*
 * Binds the fragment_overview_vak layout, whose root is a SwipeRefreshLayout containing
 * llContainer. bind looks up only llContainer, and the refresh field is the root itself, so
 * getRoot and refresh return the same object.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

@SuppressWarnings("NullableProblems")
public final class FragmentOverviewVakBinding implements ViewBinding {
  @NonNull private final SwipeRefreshLayout rootView;

  @NonNull public final LinearLayout llContainer;

  @NonNull public final SwipeRefreshLayout refresh;

  private FragmentOverviewVakBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewVakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the SwipeRefreshLayout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_overview_vak, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If llContainer is missing, the block exits with its id, and the NullPointerException names
    // it.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the child search never matches rootView
      // itself.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new FragmentOverviewVakBinding((SwipeRefreshLayout) rootView, llContainer, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
