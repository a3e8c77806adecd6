/*
 * Binds the fragment_tip_water_on_off layout to typed fields: an illustration, a text switcher and
 * three text views under a ScrollView root. Both inflate overloads end in bind. bind resolves the
 * five children in a fixed order and builds the instance only once all are present; otherwise it
 * throws, naming the absent child's resource id.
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

public final class FragmentTipWaterOnOffBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIllustration;

  /**
   * A TextSwitcher shows one of two child TextViews; its setText updates the hidden one and
   * switches to it.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView tvNotSetUp;

  @NonNull
  public final TextView tvTellAssistantTurnOn;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipWaterOnOffBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivIllustration, @NonNull TextSwitcher textSwitcher,
      @NonNull TextView tvNotSetUp, @NonNull TextView tvTellAssistantTurnOn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.textSwitcher = textSwitcher;
    this.tvNotSetUp = tvNotSetUp;
    this.tvTellAssistantTurnOn = tvTellAssistantTurnOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipWaterOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipWaterOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent; attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.fragment_tip_water_on_off, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipWaterOnOffBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null result breaks out of the block with id still set to the id just searched, so the
    // exception below names that child. Example: if text_switcher is missing, the three later
    // lookups never run.
    missingId: {
      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_not_set_up;
      TextView tvNotSetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSetUp == null) {
        break missingId;
      }

      id = R.id.tv_tell_assistant_turn_on;
      TextView tvTellAssistantTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTellAssistantTurnOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all five children were found; a root that is not a ScrollView makes
      // the cast throw ClassCastException.
      return new FragmentTipWaterOnOffBinding((ScrollView) rootView, ivIllustration, textSwitcher,
          tvNotSetUp, tvTellAssistantTurnOn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
