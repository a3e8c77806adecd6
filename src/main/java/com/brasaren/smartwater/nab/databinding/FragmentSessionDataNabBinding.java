/*
 * Binds the fragment_session_data_nab layout, whose root is a ConstraintLayout, to four typed
 * child references: two TextViews, a LinearLayout and a RecyclerView. inflate creates the view
 * tree and passes it to bind. bind finds each child by id and either returns a fully populated
 * object or throws, naming the first id it could not find.
 */
package com.brasaren.smartwater.nab.databinding;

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

import com.brasaren.smartwater.nab.R;

public final class FragmentSessionDataNabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain TextView, so only TextView and View methods are reachable through this field.
   */
  @NonNull
  public final TextView chipViewMore;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Exposed as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSessionData;

  @NonNull
  public final TextView textView3;

  private FragmentSessionDataNabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipViewMore, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvSessionData, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.chipViewMore = chipViewMore;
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
  public static FragmentSessionDataNabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionDataNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by addView below, so unless attachToParent is
    // true the parent only shapes LayoutParams. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_session_data_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionDataNabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup fails, control leaves this block with id naming that view, and the error path
    // below runs.
    missingId: {
      id = R.id.chipViewMore;
      TextView chipViewMore = ViewBindings.findChildViewById(rootView, id);
      if (chipViewMore == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvSessionData;
      RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionData == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all four children have been found.
      return new FragmentSessionDataNabBinding((ConstraintLayout) rootView, chipViewMore,
          linearLayout, rvSessionData, textView3);
    }
    // Turns the failing id into its resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
