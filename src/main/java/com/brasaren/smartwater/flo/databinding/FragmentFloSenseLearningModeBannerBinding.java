/*
 * Wraps the learning-mode banner layout, whose root is a MaterialCardView with no child bound by
 * id, so the holder keeps only the root. inflate loads the layout unattached and adds it to parent
 * by hand when asked; bind checks the view and casts it.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brasaren.smartwater.flo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFloSenseLearningModeBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private FragmentFloSenseLearningModeBannerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloSenseLearningModeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloSenseLearningModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flo_sense_learning_mode_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloSenseLearningModeBannerBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException named rootView, raised before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given view is not a MaterialCardView.
    return new FragmentFloSenseLearningModeBannerBinding((MaterialCardView) rootView);
  }
}
