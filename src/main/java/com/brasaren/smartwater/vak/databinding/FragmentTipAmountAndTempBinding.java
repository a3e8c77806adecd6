/*
 * Binds the amount-and-temperature tip layout into one object with a public final field per child
 * view. The layout has a ScrollView root holding two ImageViews, two TextSwitchers and twelve
 * TextViews, four of them numbered steps. inflate creates the view tree from the layout resource
 * and hands its root to bind. bind fetches each view by id in a fixed order and calls the private
 * constructor only once all sixteen are found. getRoot returns the stored root so a caller can
 * install it, while the fields give direct access to the children without further lookups.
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
 * View binding for the fragment_tip_amount_and_temp layout.
 */
public final class FragmentTipAmountAndTempBinding implements ViewBinding {
  /**
   * bind casts whatever root it is given to ScrollView, so only a ScrollView root can ever end up
   * in this field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivActivateIllustration;

  @NonNull
  public final ImageView ivRunningIllustration;

  @NonNull
  public final TextView tsAssistantWillRespond;

  @NonNull
  public final TextSwitcher tsGenericExample;

  @NonNull
  public final TextSwitcher tsPreciseExample;

  @NonNull
  public final TextView tvActivateToDispense;

  @NonNull
  public final TextView tvAssistantWillRespond;

  @NonNull
  public final TextView tvFaucetRunningToTemp;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPersonalizeTemps;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvTellAssistantTurnOn;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipAmountAndTempBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivActivateIllustration, @NonNull ImageView ivRunningIllustration,
      @NonNull TextView tsAssistantWillRespond, @NonNull TextSwitcher tsGenericExample,
      @NonNull TextSwitcher tsPreciseExample, @NonNull TextView tvActivateToDispense,
      @NonNull TextView tvAssistantWillRespond, @NonNull TextView tvFaucetRunningToTemp,
      @NonNull TextView tvOr, @NonNull TextView tvPersonalizeTemps, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvTellAssistantTurnOn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivateIllustration = ivActivateIllustration;
    this.ivRunningIllustration = ivRunningIllustration;
    this.tsAssistantWillRespond = tsAssistantWillRespond;
    this.tsGenericExample = tsGenericExample;
    this.tsPreciseExample = tsPreciseExample;
    this.tvActivateToDispense = tvActivateToDispense;
    this.tvAssistantWillRespond = tvAssistantWillRespond;
    this.tvFaucetRunningToTemp = tvFaucetRunningToTemp;
    this.tvOr = tvOr;
    this.tvPersonalizeTemps = tvPersonalizeTemps;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTellAssistantTurnOn = tvTellAssistantTurnOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipAmountAndTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipAmountAndTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search the wrong view. The parent is still used to
    // create matching layout params.
    View root = inflater.inflate(-2147155951, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipAmountAndTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the value of the lookup in progress, so after a break it names the view that
    // was missing. For example, if ivActivateIllustration is found and ivRunningIllustration is
    // not, id still holds the second value, and that view's name goes into the message. Lookups
    // stop at the first miss, so one call reports at most one missing view.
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

      id = -2147286791;
      // findChildViewById is generic, so the found view is cast to this local's declared type on
      // assignment; a view of another class fails here with ClassCastException rather than with
      // the missing-view message.
      TextView tsAssistantWillRespond = ViewBindings.findChildViewById(rootView, id);
      if (tsAssistantWillRespond == null) {
        break missingId;
      }

      id = -2147286789;
      TextSwitcher tsGenericExample = ViewBindings.findChildViewById(rootView, id);
      if (tsGenericExample == null) {
        break missingId;
      }

      id = -2147286788;
      TextSwitcher tsPreciseExample = ViewBindings.findChildViewById(rootView, id);
      if (tsPreciseExample == null) {
        break missingId;
      }

      id = -2147286781;
      TextView tvActivateToDispense = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateToDispense == null) {
        break missingId;
      }

      id = -2147286776;
      TextView tvAssistantWillRespond = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantWillRespond == null) {
        break missingId;
      }

      id = -2147286764;
      TextView tvFaucetRunningToTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvFaucetRunningToTemp == null) {
        break missingId;
      }

      id = -2147286749;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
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

      id = -2147286731;
      // This layout requires a fourth step text, where the other tip bindings in this package stop
      // at tvStep3.
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = -2147286725;
      TextView tvTellAssistantTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTellAssistantTurnOn == null) {
        break missingId;
      }

      id = -2147286720;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view. The ScrollView cast
      // throws ClassCastException if bind was handed a root of another type.
      return new FragmentTipAmountAndTempBinding((ScrollView) rootView, ivActivateIllustration,
          ivRunningIllustration, tsAssistantWillRespond, tsGenericExample, tsPreciseExample,
          tvActivateToDispense, tvAssistantWillRespond, tvFaucetRunningToTemp, tvOr,
          tvPersonalizeTemps, tvStep1, tvStep2, tvStep3, tvStep4, tvTellAssistantTurnOn, tvTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
