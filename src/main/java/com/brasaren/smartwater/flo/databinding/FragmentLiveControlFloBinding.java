/*
 * Binds the live valve control layout. inflate creates the views from the layout resource and
 * hands the root to bind. bind fetches the valve switch and the two text views by id in a fixed
 * order, then wraps them with the root in a binding whose fields are final and public.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentLiveControlFloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch swValveState;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentLiveControlFloBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch swValveState, @NonNull TextView textView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.swValveState = swValveState;
    this.textView = textView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveControlFloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveControlFloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so parent only contributes layout parameters;
    // attaching happens below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_control_flo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveControlFloBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed. The exception below therefore names the first missing view in lookup order, so the
    // switch is reported before either text view.
    missingId: {
      id = R.id.swValveState;
      Switch swValveState = ViewBindings.findChildViewById(rootView, id);
      if (swValveState == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every id is present.
      return new FragmentLiveControlFloBinding((ConstraintLayout) rootView, swValveState, textView,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
