/*
 * Binds the generic-temperature tip layout into an object that exposes each child of its
 * ScrollView root as a public final field: two ImageViews, two TextSwitchers and seven TextViews.
 * inflate builds the tree from the layout resource and passes its root to bind. bind looks up the
 * eleven children by id in order and constructs the object only when every one is present. Several
 * ids here match those the other tip bindings use for same-named views, such as
 * ivRunningIllustration, tvStep1 and tvTitle.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the fragment_tip_generic_temp layout.
 */
public final class FragmentTipGenericTempBinding implements ViewBinding {
  /**
   * The cast in bind fixes this field's type, so the layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivActivatedIllustration;

  @NonNull
  public final ImageView ivRunningIllustration;

  @NonNull
  public final TextSwitcher tsAssistantWillConfirm;

  @NonNull
  public final TextSwitcher tsTempExample;

  @NonNull
  public final TextView tvLightWillStaySolid;

  @NonNull
  public final TextView tvPersonalizeTemps;

  @NonNull
  public final TextView tvRequestWater;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is reachable only through bind, after each argument has passed its null check.
   */
  private FragmentTipGenericTempBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivActivatedIllustration, @NonNull ImageView ivRunningIllustration,
      @NonNull TextSwitcher tsAssistantWillConfirm, @NonNull TextSwitcher tsTempExample,
      @NonNull TextView tvLightWillStaySolid, @NonNull TextView tvPersonalizeTemps,
      @NonNull TextView tvRequestWater, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivatedIllustration = ivActivatedIllustration;
    this.ivRunningIllustration = ivRunningIllustration;
    this.tsAssistantWillConfirm = tsAssistantWillConfirm;
    this.tsTempExample = tsTempExample;
    this.tvLightWillStaySolid = tvLightWillStaySolid;
    this.tvPersonalizeTemps = tvPersonalizeTemps;
    this.tvRequestWater = tvRequestWater;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipGenericTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipGenericTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated root and not parent; only
    // then does bind receive the view whose children it looks up.
    View root = inflater.inflate(-2147155950, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipGenericTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Because id is reassigned before each lookup, a miss leaves it at the failing view's value.
    // For example, if tsAssistantWillConfirm is absent, the loop of checks stops there,
    // ivActivatedIllustration and ivRunningIllustration have already been found, and that
    // TextSwitcher's name is reported.
    missingId: {
      id = -2147286901;
      ImageView ivActivatedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivActivatedIllustration == null) {
        break missingId;
      }

      id = -2147286885;
      ImageView ivRunningIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningIllustration == null) {
        break missingId;
      }

      id = -2147286792;
      TextSwitcher tsAssistantWillConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tsAssistantWillConfirm == null) {
        break missingId;
      }

      id = -2147286784;
      TextSwitcher tsTempExample = ViewBindings.findChildViewById(rootView, id);
      if (tsTempExample == null) {
        break missingId;
      }

      id = -2147286754;
      TextView tvLightWillStaySolid = ViewBindings.findChildViewById(rootView, id);
      if (tvLightWillStaySolid == null) {
        break missingId;
      }

      id = -2147286748;
      TextView tvPersonalizeTemps = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeTemps == null) {
        break missingId;
      }

      id = -2147286743;
      TextView tvRequestWater = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestWater == null) {
        break missingId;
      }

      id = -2147286735;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = -2147286734;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = -2147286732;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = -2147286720;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException for
      // a root that is not a ScrollView.
      return new FragmentTipGenericTempBinding((ScrollView) rootView, ivActivatedIllustration,
          ivRunningIllustration, tsAssistantWillConfirm, tsTempExample, tvLightWillStaySolid,
          tvPersonalizeTemps, tvRequestWater, tvStep1, tvStep2, tvStep3, tvTitle);
    }
    // getResourceName resolves the failing id to its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
