/*
 * Binds the My Home settings screen: inflate builds R.layout.fragment_my_home and hands the root
 * to bind. bind finds five included section views, wraps each in its own binding class by calling
 * that class's bind, and then finds the two progress bars. Sections are exposed as bindings rather
 * than views, so callers reach a section's children through the nested binding. The nested binds
 * run in the middle of the lookup, so an exception from one of them leaves this bind before any
 * later id is checked.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_my_home, the My Home settings: the five setting
 * sections and two progress bars.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentMyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View; the five section fields all follow this pattern.
   */
  @NonNull
  public final LayoutMyHomeSettingsGeneralBinding layoutMyHomeSettingsGeneral;

  @NonNull
  public final LayoutMyHomeSettingsWholeHomeBinding layoutMyHomeSettingsWholeHome;

  @NonNull
  public final LayoutMyHomeSettingsTemperatureDefinitionsBinding layoutMyHomeSettingsTemperatureDefinitions;

  @NonNull
  public final LayoutMyHomeSettingsVoiceAssistantsBinding layoutMyHomeSettingsVoiceAssistants;

  @NonNull
  public final LayoutMyHomeSettingsLinkFloAccountBinding layoutMyHomeSettingsLinkFloAccount;

  @NonNull
  public final ProgressBar myHomeProgressBar;

  @NonNull
  public final ProgressBar progress;

  /**
   * Parameter order must match the call at the end of bind; the two ProgressBar arguments share a
   * type, so swapping them still compiles.
   */
  private FragmentMyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMyHomeSettingsGeneralBinding layoutMyHomeSettingsGeneral,
      @NonNull LayoutMyHomeSettingsWholeHomeBinding layoutMyHomeSettingsWholeHome,
      @NonNull LayoutMyHomeSettingsTemperatureDefinitionsBinding layoutMyHomeSettingsTemperatureDefinitions, @NonNull LayoutMyHomeSettingsVoiceAssistantsBinding layoutMyHomeSettingsVoiceAssistants, @NonNull LayoutMyHomeSettingsLinkFloAccountBinding layoutMyHomeSettingsLinkFloAccount, @NonNull ProgressBar myHomeProgressBar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.layoutMyHomeSettingsGeneral = layoutMyHomeSettingsGeneral;
    this.layoutMyHomeSettingsWholeHome = layoutMyHomeSettingsWholeHome;
    this.layoutMyHomeSettingsTemperatureDefinitions = layoutMyHomeSettingsTemperatureDefinitions;
    this.layoutMyHomeSettingsVoiceAssistants = layoutMyHomeSettingsVoiceAssistants;
    this.layoutMyHomeSettingsLinkFloAccount = layoutMyHomeSettingsLinkFloAccount;
    this.myHomeProgressBar = myHomeProgressBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind gets the fragment's own LinearLayout as root; parent
    // only supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_my_home_settings_general;
      // Found as a plain View and passed straight to the section binding's bind, which takes that
      // view as its root.
      View layoutMyHomeSettingsGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHomeSettingsGeneral == null) {
        break missingId;
      }
      // Runs before the next lookup; nothing here catches what it throws, so a problem inside the
      // section surfaces as that binding's own exception, not the message built at the end.
      LayoutMyHomeSettingsGeneralBinding binding_layoutMyHomeSettingsGeneral = LayoutMyHomeSettingsGeneralBinding.bind(layoutMyHomeSettingsGeneral);

      id = R.id.layout_my_home_settings_whole_home;
      View layoutMyHomeSettingsWholeHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHomeSettingsWholeHome == null) {
        break missingId;
      }
      LayoutMyHomeSettingsWholeHomeBinding binding_layoutMyHomeSettingsWholeHome = LayoutMyHomeSettingsWholeHomeBinding.bind(layoutMyHomeSettingsWholeHome);

      id = R.id.layout_my_home_settings_temperature_definitions;
      View layoutMyHomeSettingsTemperatureDefinitions = ViewBindings.findChildViewById(rootView,
          id);
      if (layoutMyHomeSettingsTemperatureDefinitions == null) {
        break missingId;
      }
      LayoutMyHomeSettingsTemperatureDefinitionsBinding binding_layoutMyHomeSettingsTemperatureDefinitions = LayoutMyHomeSettingsTemperatureDefinitionsBinding.bind(layoutMyHomeSettingsTemperatureDefinitions);

      id = R.id.layout_my_home_settings_voice_assistants;
      View layoutMyHomeSettingsVoiceAssistants = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHomeSettingsVoiceAssistants == null) {
        break missingId;
      }
      LayoutMyHomeSettingsVoiceAssistantsBinding binding_layoutMyHomeSettingsVoiceAssistants = LayoutMyHomeSettingsVoiceAssistantsBinding.bind(layoutMyHomeSettingsVoiceAssistants);

      id = R.id.layout_my_home_settings_link_flo_account;
      View layoutMyHomeSettingsLinkFloAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHomeSettingsLinkFloAccount == null) {
        break missingId;
      }
      LayoutMyHomeSettingsLinkFloAccountBinding binding_layoutMyHomeSettingsLinkFloAccount = LayoutMyHomeSettingsLinkFloAccountBinding.bind(layoutMyHomeSettingsLinkFloAccount);

      // Reached only after all five sections have bound; if the sections are fine but both bars
      // are missing, the message names my_home_progress_bar.
      id = R.id.my_home_progress_bar;
      ProgressBar myHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if fragment_my_home's root is not a LinearLayout, after all the
      // nested bindings were already created.
      return new FragmentMyHomeBinding((LinearLayout) rootView,
          binding_layoutMyHomeSettingsGeneral, binding_layoutMyHomeSettingsWholeHome,
          binding_layoutMyHomeSettingsTemperatureDefinitions,
          binding_layoutMyHomeSettingsVoiceAssistants, binding_layoutMyHomeSettingsLinkFloAccount,
          myHomeProgressBar, progress);
    }
    // id holds the last id assigned before a break, so it names the view that was absent from this
    // layout rather than from a section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
