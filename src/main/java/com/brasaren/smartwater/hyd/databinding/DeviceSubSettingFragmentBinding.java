/*
 * Binds the device sub-settings fragment layout. It covers save and finish-setup buttons with
 * their progress bars, a scroll view, header texts, three zone cards, and three included rows for
 * a flow meter, a rain sensor and a valve switch. bind resolves each required child by id and
 * turns each included row into its own binding by calling that binding's bind. Only then does it
 * build the instance, with the root cast to ConstraintLayout. The valve row's binding comes from
 * the base module's databinding package and the other two from this package. Any missing id, at
 * the top level or inside an included row, stops binding with a NullPointerException.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding;
import com.brasaren.smartwater.hyd.R;

public final class DeviceSubSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint-layout Barrier is a virtual helper that positions views against a group; bind
   * still requires its id to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonFinishSetup;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ProgressBar finishLoadingProgress;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The three master*Item fields are nested bindings, not views; reach an included row's views
   * through them and its root through their getRoot.
   */
  @NonNull
  public final LayoutFlowMeterBinding masterFlowMeterItem;

  @NonNull
  public final LayoutRainSensorBinding masterRainSensorItem;

  @NonNull
  public final LayoutInfoItemSwitchBinding masterValveItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConfigureDeviceText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final MaterialCardView zoneFlowCard;

  @NonNull
  public final MaterialCardView zoneMasterCard;

  @NonNull
  public final MaterialCardView zoneWiredCard;

  /**
   * Private; bind is the only caller and calls it only after every lookup has passed, so no
   * argument here is null.
   */
  private DeviceSubSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonFinishSetup, @NonNull Button buttonSave,
      @NonNull ProgressBar finishLoadingProgress, @NonNull ProgressBar loadingProgress,
      @NonNull LayoutFlowMeterBinding masterFlowMeterItem,
      @NonNull LayoutRainSensorBinding masterRainSensorItem,
      @NonNull LayoutInfoItemSwitchBinding masterValveItem, @NonNull ScrollView scrollView,
      @NonNull TextView tvConfigureDeviceText, @NonNull TextView tvHeader,
      @NonNull MaterialCardView zoneFlowCard, @NonNull MaterialCardView zoneMasterCard,
      @NonNull MaterialCardView zoneWiredCard) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonFinishSetup = buttonFinishSetup;
    this.buttonSave = buttonSave;
    this.finishLoadingProgress = finishLoadingProgress;
    this.loadingProgress = loadingProgress;
    this.masterFlowMeterItem = masterFlowMeterItem;
    this.masterRainSensorItem = masterRainSensorItem;
    this.masterValveItem = masterValveItem;
    this.scrollView = scrollView;
    this.tvConfigureDeviceText = tvConfigureDeviceText;
    this.tvHeader = tvHeader;
    this.zoneFlowCard = zoneFlowCard;
    this.zoneMasterCard = zoneMasterCard;
    this.zoneWiredCard = zoneWiredCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; when attachToParent is true, the root is added
    // to parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.device_sub_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so a failing lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DeviceSubSettingFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the failing id; the
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonFinishSetup;
      Button buttonFinishSetup = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishSetup == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.finishLoadingProgress;
      ProgressBar finishLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishLoadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.masterFlowMeterItem;
      // Included rows are fetched as plain Views and passed to their own bind; if
      // masterFlowMeterItem lacks one of its inner children, that nested bind throws with the
      // inner id before masterRainSensorItem is looked up.
      View masterFlowMeterItem = ViewBindings.findChildViewById(rootView, id);
      if (masterFlowMeterItem == null) {
        break missingId;
      }
      LayoutFlowMeterBinding binding_masterFlowMeterItem = LayoutFlowMeterBinding.bind(masterFlowMeterItem);

      id = R.id.masterRainSensorItem;
      View masterRainSensorItem = ViewBindings.findChildViewById(rootView, id);
      if (masterRainSensorItem == null) {
        break missingId;
      }
      LayoutRainSensorBinding binding_masterRainSensorItem = LayoutRainSensorBinding.bind(masterRainSensorItem);

      id = R.id.masterValveItem;
      View masterValveItem = ViewBindings.findChildViewById(rootView, id);
      if (masterValveItem == null) {
        break missingId;
      }
      // The included valve row is checked against the children that LayoutInfoItemSwitchBinding
      // from the base package requires.
      LayoutInfoItemSwitchBinding binding_masterValveItem = LayoutInfoItemSwitchBinding.bind(masterValveItem);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConfigureDeviceText;
      TextView tvConfigureDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureDeviceText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.zoneFlowCard;
      MaterialCardView zoneFlowCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneFlowCard == null) {
        break missingId;
      }

      id = R.id.zoneMasterCard;
      MaterialCardView zoneMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneMasterCard == null) {
        break missingId;
      }

      id = R.id.zoneWiredCard;
      MaterialCardView zoneWiredCard = ViewBindings.findChildViewById(rootView, id);
      if (zoneWiredCard == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported ahead of
      // any ClassCastException from a wrong root type.
      return new DeviceSubSettingFragmentBinding((ConstraintLayout) rootView, barrier,
          buttonFinishSetup, buttonSave, finishLoadingProgress, loadingProgress,
          binding_masterFlowMeterItem, binding_masterRainSensorItem, binding_masterValveItem,
          scrollView, tvConfigureDeviceText, tvHeader, zoneFlowCard, zoneMasterCard, zoneWiredCard);
    }
    // Example: with zoneMasterCard absent, everything through zoneFlowCard binds, id stays at
    // zoneMasterCard, zoneWiredCard is never checked, and the message ends in id/zoneMasterCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
