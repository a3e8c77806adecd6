/*
 * Binds a manual-run overview whose LinearLayout root holds a ViewPager2 and an included layout
 * exposed as a nested ZoneRunListItemBinding. inflate builds the tree and calls bind. bind finds
 * the pager, then finds the included root view and binds it through ZoneRunListItemBinding.bind
 * before building this binding. A missing pager or included view raises a NullPointerException
 * naming its ID.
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

public final class ManualRunOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 manualRunPager;

  /**
   * Holds a nested binding built from the included view, rather than the view itself.
   */
  @NonNull
  public final ZoneRunListItemBinding tabLayout;

  private ManualRunOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 manualRunPager, @NonNull ZoneRunListItemBinding tabLayout) {
    this.rootView = rootView;
    this.manualRunPager = manualRunPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualRunOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true.
    View root = inflater.inflate(-2080112558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualRunOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualRunOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up first, so if both children are missing the error names the pager.
      id = -2080177814;
      ViewPager2 manualRunPager = ViewBindings.findChildViewById(rootView, id);
      if (manualRunPager == null) {
        break missingId;
      }

      id = -2080177705;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Runs after both lookups, so the nested bind receives only a view that was found.
      ZoneRunListItemBinding binding_tabLayout = ZoneRunListItemBinding.bind(tabLayout);

      return new ManualRunOverviewBinding((LinearLayout) rootView, manualRunPager,
          binding_tabLayout);
    }
    // Only a missing pager or a missing included view leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
