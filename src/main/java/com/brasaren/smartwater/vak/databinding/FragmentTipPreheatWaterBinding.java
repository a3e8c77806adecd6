/*
 * Binds the preheat-water tip layout into one object with a public final field for each child of
 * its ScrollView root: two ImageViews, two TextSwitchers and seven TextViews. inflate builds the
 * tree and passes its root to bind. bind looks up the eleven children by id in order and builds
 * the object only if every lookup succeeds; otherwise it throws with the missing view's resource
 * name. Its view ids for ivRunningIllustration, tsAssistantWillConfirm, tvPersonalizeTemps, the
 * step texts and tvTitle match those in the generic-temperature tip binding.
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
 * View binding for the fragment_tip_preheat_water layout.
 */
public final class FragmentTipPreheatWaterBinding implements ViewBinding {
  /**
   * The field is typed ScrollView because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivActivateIllustration;

  @NonNull
  public final ImageView ivRunningIllustration;

  @NonNull
  public final TextSwitcher tsAssistantWillConfirm;

  @NonNull
  public final TextSwitcher tsPreheatExample;

  @NonNull
  public final TextView tvAskToPreheat;

  @NonNull
  public final TextView tvNotSetUp;

  @NonNull
  public final TextView tvPersonalizeTemps;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind with all eleven children already
   * checked for null.
   */
  private FragmentTipPreheatWaterBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivActivateIllustration, @NonNull ImageView ivRunningIllustration,
      @NonNull TextSwitcher tsAssistantWillConfirm, @NonNull TextSwitcher tsPreheatExample,
      @NonNull TextView tvAskToPreheat, @NonNull TextView tvNotSetUp,
      @NonNull TextView tvPersonalizeTemps, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivateIllustration = ivActivateIllustration;
    this.ivRunningIllustration = ivRunningIllustration;
    this.tsAssistantWillConfirm = tsAssistantWillConfirm;
    this.tsPreheatExample = tsPreheatExample;
    this.tvAskToPreheat = tvAskToPreheat;
    this.tvNotSetUp = tvNotSetUp;
    this.tvPersonalizeTemps = tvPersonalizeTemps;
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
  public static FragmentTipPreheatWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root's layout_ attributes are dropped and no attaching
    // takes place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipPreheatWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the inflated root rather than parent, which is the
    // view bind needs; parent only provides the layout params type.
    View root = inflater.inflate(-2147155948, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipPreheatWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the missing view's
    // value. For example, if tsPreheatExample is absent, the four earlier views were found and
    // that TextSwitcher's name ends up in the message.
    missingId: {
      id = -2147286902;
      ImageView ivActivateIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateIllustration == null) {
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

      id = -2147286787;
      TextSwitcher tsPreheatExample = ViewBindings.findChildViewById(rootView, id);
      if (tsPreheatExample == null) {
        break missingId;
      }

      id = -2147286777;
      TextView tvAskToPreheat = ViewBindings.findChildViewById(rootView, id);
      if (tvAskToPreheat == null) {
        break missingId;
      }

      id = -2147286750;
      TextView tvNotSetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSetUp == null) {
        break missingId;
      }

      id = -2147286748;
      TextView tvPersonalizeTemps = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeTemps == null) {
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

      // All lookups have succeeded when this line runs. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentTipPreheatWaterBinding((ScrollView) rootView, ivActivateIllustration,
          ivRunningIllustration, tsAssistantWillConfirm, tsPreheatExample, tvAskToPreheat,
          tvNotSetUp, tvPersonalizeTemps, tvStep1, tvStep2, tvStep3, tvTitle);
    }
    // The failing id is turned into its package:type/entry name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
