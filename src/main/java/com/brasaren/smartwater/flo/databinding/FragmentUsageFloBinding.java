/*
 * Wraps the fragment_usage_flo layout, whose root is itself the ScrollView bound as svContainer.
 * bind therefore performs no child lookups: it checks for null, then casts. The rootView and
 * svContainer fields both refer to the same object.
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

public final class FragmentUsageFloBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView svContainer;

  private FragmentUsageFloBinding(@NonNull ScrollView rootView, @NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageFloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageFloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usage_flo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageFloBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as svContainer. A root that is not a ScrollView throws a ClassCastException
    // here.
    ScrollView svContainer = (ScrollView) rootView;

    return new FragmentUsageFloBinding((ScrollView) rootView, svContainer);
  }
}
