/*
 * Gives typed access to the fragment_history_nab layout, whose ConstraintLayout root is the only
 * view it holds. Both inflate methods lead into bind, which also accepts a view inflated
 * elsewhere, and getRoot returns that root.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brasaren.smartwater.nab.R;

public final class FragmentHistoryNabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHistoryNabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryNabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while attaching is left to
    // the step below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryNabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHistoryNabBinding((ConstraintLayout) rootView);
  }
}
