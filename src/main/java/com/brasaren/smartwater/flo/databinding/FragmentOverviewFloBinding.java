/*
 * Wraps the fragment_overview_flo layout, whose only bound view is its ScrollView root. inflate
 * inflates the layout and hands the root to bind. bind checks the root for null and casts it, with
 * no child lookups, so it cannot fail on a missing id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasaren.smartwater.flo.R;

public final class FragmentOverviewFloBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView svContainer;

  private FragmentOverviewFloBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewFloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewFloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_overview_flo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewFloBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check fails early with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so svContainer and rootView end up as the same object. A
    // root that is not a ScrollView throws ClassCastException.
    ScrollView svContainer = (ScrollView) rootView;

    return new FragmentOverviewFloBinding((ScrollView) rootView, svContainer);
  }
}
