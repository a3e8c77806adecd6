/*
 * Wraps the fragment_all_history_session_data layout so its list can be reached without lookups.
 * inflate builds the view tree and hands its root to bind, which finds the rv_session_data
 * RecyclerView and stores it with the ConstraintLayout root.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentAllHistorySessionDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSessionData;

  private FragmentAllHistorySessionDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSessionData) {
    this.rootView = rootView;
    this.rvSessionData = rvSessionData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllHistorySessionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllHistorySessionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout
    // parameters, and it returns the layout root rather than parent. Attaching is done by hand
    // afterward, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_all_history_session_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllHistorySessionDataBinding bind(@NonNull View rootView) {

    // R.id.rv_session_data
    RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, R.id.rv_session_data);
    if (rvSessionData == null) {
      // getResourceName turns the numeric id into its "package:id/rv_session_data" form, so the
      // message shows which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_session_data)));
    }

    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new FragmentAllHistorySessionDataBinding((ConstraintLayout) rootView, rvSessionData);
  }
}
