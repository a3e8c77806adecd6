/*
 * Binds the fragment_hyd layout: a LinearLayout root holding a ViewPager2 and a Material
 * TabLayout. bind finds the pager first and the tabs second, throwing NullPointerException naming
 * the first missing id. Callers get both views from one object, for example to connect the tabs to
 * the pager.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brasaren.smartwater.hyd.R;

/**
 * The root here is a LinearLayout, so getRoot is typed to that instead of ConstraintLayout.
 */
public final class FragmentHydBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHydBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflating, so the view handed to bind is the LinearLayout root. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydBinding bind(@NonNull View rootView) {

    // R.id.pager
    ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    // pager is resolved before tab_layout, so if both are absent the message names pager.
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pager)));
    }

    // R.id.tab_layout
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_layout)));
    }

    // Both views have passed their null checks here. The cast still fails with ClassCastException
    // if the root is not a LinearLayout.
    return new FragmentHydBinding((LinearLayout) rootView, pager, tabLayout);
  }
}
