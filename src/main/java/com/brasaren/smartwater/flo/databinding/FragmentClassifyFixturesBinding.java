/*
 * Binds a layout with a confirm button, a progress frame and a recycler view to typed fields.
 * inflate builds it, and bind checks each id under the root, then returns a filled instance or
 * throws naming the first one not found.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.flo.R;

/**
 * Instances come only from bind, so the three view fields are never null.
 */
public final class FragmentClassifyFixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView rvClassifyContainer;

  private FragmentClassifyFixturesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm, @NonNull FrameLayout flProgress, @NonNull RecyclerView rvClassifyContainer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flProgress = flProgress;
    this.rvClassifyContainer = rvClassifyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater never attaches, and addView does so just
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_classify_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyFixturesBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched; a failed lookup breaks out to the code after the block with
    // that value still in it.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.rvClassifyContainer;
      RecyclerView rvClassifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvClassifyContainer == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, once all three lookups
      // have passed.
      return new FragmentClassifyFixturesBinding((ConstraintLayout) rootView, btnConfirm, flProgress, rvClassifyContainer);
    }
    // getResourceName turns that id into its readable name for the message, such as one ending in
    // id/flProgress when only the frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
