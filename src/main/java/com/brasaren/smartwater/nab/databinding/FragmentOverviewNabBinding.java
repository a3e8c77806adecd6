/*
 * Gives typed access to the fragment_overview_nab layout, whose root is a ScrollView that is also
 * exposed as svContainer. Both fields point to the same view. Either inflate method builds the
 * layout and hands it to bind, which can also wrap a view inflated elsewhere.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasaren.smartwater.nab.R;

public final class FragmentOverviewNabBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView svContainer;

  private FragmentOverviewNabBinding(@NonNull ScrollView rootView, @NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewNabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overview_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewNabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because svContainer is the root itself. A root that is not a
    // ScrollView fails here with a ClassCastException.
    ScrollView svContainer = (ScrollView) rootView;

    return new FragmentOverviewNabBinding((ScrollView) rootView, svContainer);
  }
}
