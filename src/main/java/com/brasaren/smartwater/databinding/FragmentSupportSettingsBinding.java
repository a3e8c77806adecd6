/*
 * Binds the support settings screen, whose root ConstraintLayout holds nine included rows: one app
 * version card and eight settings option rows. Each field holds the nested binding of an included
 * layout rather than a raw view, so callers reach a row's inner views through that binding. Both
 * inflate methods end in bind, which finds every include in a fixed order and wraps each one with
 * its binding type's bind before trying the next id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentSupportSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the include with id layout_app_version; it is the only one of the nine fields that uses
   * the app version card binding type.
   */
  @NonNull
  public final LayoutSupportAppVersionCardBinding layoutAppVersion;

  /**
   * The eight fields from here on share one binding type, so each row exposes the same inner
   * fields and the rows differ only in which include they wrap.
   */
  @NonNull
  public final LayoutSettingsOptionBinding layoutCall;

  @NonNull
  public final LayoutSettingsOptionBinding layoutFlo;

  @NonNull
  public final LayoutSettingsOptionBinding layoutHyd;

  @NonNull
  public final LayoutSettingsOptionBinding layoutNab;

  @NonNull
  public final LayoutSettingsOptionBinding layoutOtherWays;

  @NonNull
  public final LayoutSettingsOptionBinding layoutProducts;

  @NonNull
  public final LayoutSettingsOptionBinding layoutSwd;

  @NonNull
  public final LayoutSettingsOptionBinding layoutVak;

  private FragmentSupportSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSupportAppVersionCardBinding layoutAppVersion,
      @NonNull LayoutSettingsOptionBinding layoutCall,
      @NonNull LayoutSettingsOptionBinding layoutFlo,
      @NonNull LayoutSettingsOptionBinding layoutHyd,
      @NonNull LayoutSettingsOptionBinding layoutNab,
      @NonNull LayoutSettingsOptionBinding layoutOtherWays,
      @NonNull LayoutSettingsOptionBinding layoutProducts,
      @NonNull LayoutSettingsOptionBinding layoutSwd,
      @NonNull LayoutSettingsOptionBinding layoutVak) {
    this.rootView = rootView;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutCall = layoutCall;
    this.layoutFlo = layoutFlo;
    this.layoutHyd = layoutHyd;
    this.layoutNab = layoutNab;
    this.layoutOtherWays = layoutOtherWays;
    this.layoutProducts = layoutProducts;
    this.layoutSwd = layoutSwd;
    this.layoutVak = layoutVak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params
    // without adding the view. The addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. For
    // example, if layout_call is absent, id equals R.id.layout_call and the message names it, even
    // though layout_app_version has already been wrapped.
    missingId: {
      id = R.id.layout_app_version;
      View layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }
      // The nested wrap happens right after each lookup and before the next id is tried, so
      // bindings for earlier rows are built even when a later row is missing and bind then throws.
      LayoutSupportAppVersionCardBinding binding_layoutAppVersion = LayoutSupportAppVersionCardBinding.bind(layoutAppVersion);

      id = R.id.layout_call;
      View layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutCall = LayoutSettingsOptionBinding.bind(layoutCall);

      id = R.id.layout_flo;
      View layoutFlo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlo == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutFlo = LayoutSettingsOptionBinding.bind(layoutFlo);

      id = R.id.layout_hyd;
      View layoutHyd = ViewBindings.findChildViewById(rootView, id);
      if (layoutHyd == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutHyd = LayoutSettingsOptionBinding.bind(layoutHyd);

      id = R.id.layout_nab;
      View layoutNab = ViewBindings.findChildViewById(rootView, id);
      if (layoutNab == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutNab = LayoutSettingsOptionBinding.bind(layoutNab);

      id = R.id.layout_other_ways;
      View layoutOtherWays = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherWays == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutOtherWays = LayoutSettingsOptionBinding.bind(layoutOtherWays);

      id = R.id.layout_products;
      View layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutProducts = LayoutSettingsOptionBinding.bind(layoutProducts);

      id = R.id.layout_swd;
      View layoutSwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwd == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutSwd = LayoutSettingsOptionBinding.bind(layoutSwd);

      id = R.id.layout_vak;
      View layoutVak = ViewBindings.findChildViewById(rootView, id);
      if (layoutVak == null) {
        break missingId;
      }
      LayoutSettingsOptionBinding binding_layoutVak = LayoutSettingsOptionBinding.bind(layoutVak);

      // Argument order must match the constructor: the app version card first, then the eight
      // option rows in the order they were looked up. The root cast throws ClassCastException for
      // any root type other than ConstraintLayout.
      return new FragmentSupportSettingsBinding((ConstraintLayout) rootView, binding_layoutAppVersion,
          binding_layoutCall, binding_layoutFlo, binding_layoutHyd, binding_layoutNab,
          binding_layoutOtherWays, binding_layoutProducts, binding_layoutSwd, binding_layoutVak);
    }
    // getResourceName yields the full package:type/entry name, so the message reads like "Missing
    // required view with ID: ...:id/layout_vak"; the call may itself throw if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
