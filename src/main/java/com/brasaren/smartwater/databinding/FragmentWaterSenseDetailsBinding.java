/*
 * Gives typed, non-null access to the views of the water-sense details layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves every required child by
 * ID and either returns a binding holding them or throws, naming the first one it could not find.
 * The container field and getRoot refer to the same root view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brasaren.smartwater.R;

public final class FragmentWaterSenseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final TabLayout tabDots;

  /**
   * Not looked up as a child: bind stores the cast root here, so this field and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout waterSenseDetailsContainer;

  private FragmentWaterSenseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivClose, @NonNull ViewPager2 pager,
      @NonNull ProgressBar progressBarCenter, @NonNull TabLayout tabDots,
      @NonNull ConstraintLayout waterSenseDetailsContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.pager = pager;
    this.progressBarCenter = progressBarCenter;
    this.tabDots = tabDots;
    this.waterSenseDetailsContainer = waterSenseDetailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterSenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. A parent, when given, only supplies layout params, and
    // the explicit addView below attaches on request, so the view passed to bind is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_water_sense_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSenseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the first
    // missing view, and later views are not searched. If iv_close and pager were both absent, the
    // message would name iv_close.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar_center;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout waterSenseDetailsContainer = (ConstraintLayout) rootView;

      return new FragmentWaterSenseDetailsBinding((ConstraintLayout) rootView, btnContinue,
          ivClose, pager, progressBarCenter, tabDots, waterSenseDetailsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
