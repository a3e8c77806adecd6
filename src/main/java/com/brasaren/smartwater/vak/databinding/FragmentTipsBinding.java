/*
 * Binds the fragment_tips layout, a ScrollView holding nine tip entries, and exposes each entry as
 * its own ListItemTipBinding rather than as a raw view. inflate builds the tree and passes the
 * root to bind. For each entry, bind finds the container view by id, binds it with
 * ListItemTipBinding.bind, and then moves to the next entry. Only after all nine entries are bound
 * does it call the private constructor, so a returned instance has every entry set. A container
 * missing from the layout stops the sequence and raises an exception naming its id.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.ListItemTipBinding;
import com.brasaren.smartwater.vak.R;

public final class FragmentTipsBinding implements ViewBinding {
  /**
   * The ScrollView given to bind; each tip entry below is found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each entry is held as a nested binding; the container view found by its id is the one that was
   * passed to ListItemTipBinding.bind.
   */
  @NonNull
  public final ListItemTipBinding genericTemp;

  @NonNull
  public final ListItemTipBinding lightMeanings;

  @NonNull
  public final ListItemTipBinding motionControl;

  @NonNull
  public final ListItemTipBinding preheatWater;

  @NonNull
  public final ListItemTipBinding requestAmount;

  @NonNull
  public final ListItemTipBinding specificAmount;

  @NonNull
  public final ListItemTipBinding specificTemp;

  @NonNull
  public final ListItemTipBinding userPreset;

  @NonNull
  public final ListItemTipBinding waterOnOff;

  private FragmentTipsBinding(@NonNull ScrollView rootView, @NonNull ListItemTipBinding genericTemp,
      @NonNull ListItemTipBinding lightMeanings, @NonNull ListItemTipBinding motionControl,
      @NonNull ListItemTipBinding preheatWater, @NonNull ListItemTipBinding requestAmount,
      @NonNull ListItemTipBinding specificAmount, @NonNull ListItemTipBinding specificTemp,
      @NonNull ListItemTipBinding userPreset, @NonNull ListItemTipBinding waterOnOff) {
    this.rootView = rootView;
    this.genericTemp = genericTemp;
    this.lightMeanings = lightMeanings;
    this.motionControl = motionControl;
    this.preheatWater = preheatWater;
    this.requestAmount = requestAmount;
    this.specificAmount = specificAmount;
    this.specificTemp = specificTemp;
    this.userPreset = userPreset;
    this.waterOnOff = waterOnOff;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated ScrollView itself, which is what bind
    // expects; attachment, if wanted, follows via addView.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    // parent has to be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup and nested binding alternate: each entry is bound right after its container is found,
    // before the next id is searched. A break leaves id at the container that was null. Example:
    // with preheat_water absent, id is R.id.preheat_water, the first three entries have already
    // been bound, and those bindings are discarded when the exception is thrown.
    missingId: {
      id = R.id.generic_temp;
      // Found as a plain View; the typed access to its children comes from the nested binding
      // built next.
      View genericTemp = ViewBindings.findChildViewById(rootView, id);
      if (genericTemp == null) {
        break missingId;
      }
      // The labelled block only reacts to break, so any exception from the nested bind propagates
      // straight out of this method.
      ListItemTipBinding binding_genericTemp = ListItemTipBinding.bind(genericTemp);

      id = R.id.light_meanings;
      View lightMeanings = ViewBindings.findChildViewById(rootView, id);
      if (lightMeanings == null) {
        break missingId;
      }
      ListItemTipBinding binding_lightMeanings = ListItemTipBinding.bind(lightMeanings);

      id = R.id.motion_control;
      View motionControl = ViewBindings.findChildViewById(rootView, id);
      if (motionControl == null) {
        break missingId;
      }
      ListItemTipBinding binding_motionControl = ListItemTipBinding.bind(motionControl);

      id = R.id.preheat_water;
      View preheatWater = ViewBindings.findChildViewById(rootView, id);
      if (preheatWater == null) {
        break missingId;
      }
      ListItemTipBinding binding_preheatWater = ListItemTipBinding.bind(preheatWater);

      id = R.id.request_amount;
      View requestAmount = ViewBindings.findChildViewById(rootView, id);
      if (requestAmount == null) {
        break missingId;
      }
      ListItemTipBinding binding_requestAmount = ListItemTipBinding.bind(requestAmount);

      id = R.id.specific_amount;
      View specificAmount = ViewBindings.findChildViewById(rootView, id);
      if (specificAmount == null) {
        break missingId;
      }
      ListItemTipBinding binding_specificAmount = ListItemTipBinding.bind(specificAmount);

      id = R.id.specific_temp;
      View specificTemp = ViewBindings.findChildViewById(rootView, id);
      if (specificTemp == null) {
        break missingId;
      }
      ListItemTipBinding binding_specificTemp = ListItemTipBinding.bind(specificTemp);

      id = R.id.user_preset;
      View userPreset = ViewBindings.findChildViewById(rootView, id);
      if (userPreset == null) {
        break missingId;
      }
      ListItemTipBinding binding_userPreset = ListItemTipBinding.bind(userPreset);

      id = R.id.water_on_off;
      View waterOnOff = ViewBindings.findChildViewById(rootView, id);
      if (waterOnOff == null) {
        break missingId;
      }
      ListItemTipBinding binding_waterOnOff = ListItemTipBinding.bind(waterOnOff);

      // Every entry is bound at this point; the cast throws ClassCastException if the root is not
      // a ScrollView.
      return new FragmentTipsBinding((ScrollView) rootView, binding_genericTemp,
          binding_lightMeanings, binding_motionControl, binding_preheatWater, binding_requestAmount,
          binding_specificAmount, binding_specificTemp, binding_userPreset, binding_waterOnOff);
    }
    // Only a null container reaches here; the message reports the resource name of that
    // container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
