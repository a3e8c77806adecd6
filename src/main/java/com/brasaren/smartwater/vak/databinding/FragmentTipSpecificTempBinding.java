/*
 * Binds the fragment_tip_specific_temp layout to typed fields for its two illustrations, two text
 * switchers and six text views under a ScrollView root. inflate builds the tree from the layout
 * and passes the root to bind. bind searches the ten children one after another and constructs the
 * object only once every one is found. Fields are final and set once in the constructor, so the
 * object keeps the views found at bind time. If a child is absent, bind throws with that child's
 * resource name instead of returning.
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

import com.brasaren.smartwater.vak.R;

public final class FragmentTipSpecificTempBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivActivatedIllustration;

  @NonNull
  public final ImageView ivRunningIllustration;

  @NonNull
  public final TextSwitcher tsAssistantWillConfirm;

  /**
   * Declared as TextView, unlike the three TextSwitcher fields, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView tsStepOneDesc;

  @NonNull
  public final TextSwitcher tsTempExample;

  @NonNull
  public final TextView tvLightWillStaySolid;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipSpecificTempBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivActivatedIllustration, @NonNull ImageView ivRunningIllustration,
      @NonNull TextSwitcher tsAssistantWillConfirm, @NonNull TextView tsStepOneDesc,
      @NonNull TextSwitcher tsTempExample, @NonNull TextView tvLightWillStaySolid,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivatedIllustration = ivActivatedIllustration;
    this.ivRunningIllustration = ivRunningIllustration;
    this.tsAssistantWillConfirm = tsAssistantWillConfirm;
    this.tsStepOneDesc = tsStepOneDesc;
    this.tsTempExample = tsTempExample;
    this.tvLightWillStaySolid = tvLightWillStaySolid;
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
  public static FragmentTipSpecificTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipSpecificTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; the optional
    // attach happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_tip_specific_temp, parent, false);
    // Callers must supply parent when asking to attach; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipSpecificTempBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step first stores the id it is about to search for, so after a break id names exactly
    // the missing child. Example: if the two illustrations and ts_assistant_will_confirm are found
    // but ts_step_one_desc is not, id is R.id.ts_step_one_desc and the six later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_activated_illustration;
      ImageView ivActivatedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivActivatedIllustration == null) {
        break missingId;
      }

      id = R.id.iv_running_illustration;
      ImageView ivRunningIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningIllustration == null) {
        break missingId;
      }

      id = R.id.ts_assistant_will_confirm;
      TextSwitcher tsAssistantWillConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tsAssistantWillConfirm == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // of an incompatible class under this id throws ClassCastException here rather than taking
      // the break.
      id = R.id.ts_step_one_desc;
      TextView tsStepOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tsStepOneDesc == null) {
        break missingId;
      }

      id = R.id.ts_temp_example;
      TextSwitcher tsTempExample = ViewBindings.findChildViewById(rootView, id);
      if (tsTempExample == null) {
        break missingId;
      }

      id = R.id.tv_light_will_stay_solid;
      TextView tvLightWillStaySolid = ViewBindings.findChildViewById(rootView, id);
      if (tvLightWillStaySolid == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; casting the root fails with ClassCastException if it is not a
      // ScrollView.
      return new FragmentTipSpecificTempBinding((ScrollView) rootView, ivActivatedIllustration,
          ivRunningIllustration, tsAssistantWillConfirm, tsStepOneDesc, tsTempExample,
          tvLightWillStaySolid, tvStep1, tvStep2, tvStep3, tvTitle);
    }
    // Only reachable through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
