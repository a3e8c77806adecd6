/*
 * Finds the pager and tab layout of the ubm_fragment layout once and keeps typed references to
 * them next to the LinearLayout root. Callers either inflate the layout, which then calls bind, or
 * call bind on a view they already have.
 */
package com.brasaren.smartwater.ubm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brasaren.smartwater.ubm.R;

public final class UbmFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  private UbmFragmentBinding(LinearLayout rootView, ViewPager2 pager,
      TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UbmFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UbmFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching it, so the parent still supplies
    // layout parameters. Attachment is done by hand below, which means attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.ubm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UbmFragmentBinding bind(View rootView) {
    int id;
    // id always holds the view being looked up. For example, if pager is found but tab_layout is
    // not, the exception reports tab_layout's resource name. The root must be a LinearLayout or
    // the cast below fails.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new UbmFragmentBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
