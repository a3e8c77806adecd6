/*
 * Binds the fragment_tip_specific_amount layout to typed fields: a running illustration, two text
 * switchers and five text views under a ScrollView root. Either inflate overload creates the view
 * tree and forwards its root to bind. bind finds all eight children in a fixed order and only then
 * calls the private constructor, so a returned instance never has a null field. A missing child
 * stops the lookups at that point and raises an exception naming its resource id.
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

public final class FragmentTipSpecificAmountBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way callers reach it, typed as ScrollView rather than View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivRunningIllustration;

  @NonNull
  public final TextSwitcher tsAmountExample;

  @NonNull
  public final TextSwitcher tsAssistantWillRespond;

  @NonNull
  public final TextView tvAlexaDesc;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaveToDispense;

  private FragmentTipSpecificAmountBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivRunningIllustration, @NonNull TextSwitcher tsAmountExample,
      @NonNull TextSwitcher tsAssistantWillRespond, @NonNull TextView tvAlexaDesc,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvTitle,
      @NonNull TextView tvWaveToDispense) {
    this.rootView = rootView;
    this.ivRunningIllustration = ivRunningIllustration;
    this.tsAmountExample = tsAmountExample;
    this.tsAssistantWillRespond = tsAssistantWillRespond;
    this.tvAlexaDesc = tvAlexaDesc;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTitle = tvTitle;
    this.tvWaveToDispense = tvWaveToDispense;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipSpecificAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false: the root is created standalone and left for the
    // caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipSpecificAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself; passing parent still lets the
    // root's layout attributes be resolved against the parent's LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_tip_specific_amount, parent, false);
    // A null parent with attachToParent true reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipSpecificAmountBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // When a lookup returns null, the break skips the constructor call and id still holds that
    // child's id. Example: with tv_step_1 absent, the four earlier views are found, id is
    // R.id.tv_step_1, and tv_step_2 onward are never searched.
    missingId: {
      id = R.id.iv_running_illustration;
      ImageView ivRunningIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningIllustration == null) {
        break missingId;
      }

      id = R.id.ts_amount_example;
      TextSwitcher tsAmountExample = ViewBindings.findChildViewById(rootView, id);
      if (tsAmountExample == null) {
        break missingId;
      }

      id = R.id.ts_assistant_will_respond;
      TextSwitcher tsAssistantWillRespond = ViewBindings.findChildViewById(rootView, id);
      if (tsAssistantWillRespond == null) {
        break missingId;
      }

      id = R.id.tv_alexa_desc;
      TextView tvAlexaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlexaDesc == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wave_to_dispense;
      TextView tvWaveToDispense = ViewBindings.findChildViewById(rootView, id);
      if (tvWaveToDispense == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the ScrollView cast fails with
      // ClassCastException for any other root type.
      return new FragmentTipSpecificAmountBinding((ScrollView) rootView, ivRunningIllustration,
          tsAmountExample, tsAssistantWillRespond, tvAlexaDesc, tvStep1, tvStep2, tvTitle,
          tvWaveToDispense);
    }
    // Runs only via a break; the message carries the resource entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
