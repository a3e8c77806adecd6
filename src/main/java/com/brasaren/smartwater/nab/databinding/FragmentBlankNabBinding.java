/*
 * Wraps a layout with no required children, keeping only its ConstraintLayout root and offering
 * the same inflate and bind entry points as the other bindings.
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

public final class FragmentBlankNabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBlankNabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankNabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached, and when attachToParent is true, it is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_blank_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankNabBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would let a null pass through and getRoot would return
    // null; with no child lookups, nothing else would dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new FragmentBlankNabBinding((ConstraintLayout) rootView);
  }
}
