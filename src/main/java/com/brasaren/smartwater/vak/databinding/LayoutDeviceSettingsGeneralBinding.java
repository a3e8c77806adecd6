/*
 * Gives typed access to the general settings section: a header, two further text views, a
 * ChipGroup and five Chip views. inflate builds R.layout.layout_device_settings_general and passes
 * the root to bind. bind finds all nine views by id and constructs the binding only if every one
 * is present; otherwise it throws with the first missing id. The chips and the group are each
 * looked up directly under the root, and bind does not check that the chips sit inside
 * chipGroupVoiceTimeout.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.vak.R;

public final class LayoutDeviceSettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chip ids run from chip_choice_voice_1m to chip_choice_voice_15m, but bind looks them up in
   * the order 10m, 15m, 1m, 2m, 5m, and that order decides which one is reported when several are
   * missing.
   */
  @NonNull
  public final Chip chipChoiceVoice10M;

  @NonNull
  public final Chip chipChoiceVoice15M;

  @NonNull
  public final Chip chipChoiceVoice1M;

  @NonNull
  public final Chip chipChoiceVoice2M;

  @NonNull
  public final Chip chipChoiceVoice5M;

  @NonNull
  public final ChipGroup chipGroupVoiceTimeout;

  @NonNull
  public final TextView tvGeneralHeader;

  @NonNull
  public final TextView tvVoiceSensorDescription;

  @NonNull
  public final TextView tvVoiceSensorLabel;

  /**
   * Private; reached only from bind after all nine lookups succeed.
   */
  private LayoutDeviceSettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipChoiceVoice10M, @NonNull Chip chipChoiceVoice15M,
      @NonNull Chip chipChoiceVoice1M, @NonNull Chip chipChoiceVoice2M,
      @NonNull Chip chipChoiceVoice5M, @NonNull ChipGroup chipGroupVoiceTimeout,
      @NonNull TextView tvGeneralHeader, @NonNull TextView tvVoiceSensorDescription,
      @NonNull TextView tvVoiceSensorLabel) {
    this.rootView = rootView;
    this.chipChoiceVoice10M = chipChoiceVoice10M;
    this.chipChoiceVoice15M = chipChoiceVoice15M;
    this.chipChoiceVoice1M = chipChoiceVoice1M;
    this.chipChoiceVoice2M = chipChoiceVoice2M;
    this.chipChoiceVoice5M = chipChoiceVoice5M;
    this.chipGroupVoiceTimeout = chipGroupVoiceTimeout;
    this.tvGeneralHeader = tvGeneralHeader;
    this.tvVoiceSensorDescription = tvVoiceSensorDescription;
    this.tvVoiceSensorLabel = tvVoiceSensorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. Attaching happens through addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static LayoutDeviceSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if chip_choice_voice_1m and tv_general_header are both absent, the
   * chip_choice_voice_1m lookup fails first and only its name is reported.
   */
  @NonNull
  public static LayoutDeviceSettingsGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chip_choice_voice_10m;
      // Assigning to a Chip variable casts the found view, so a non-Chip under this id throws
      // ClassCastException rather than the missing-view error.
      Chip chipChoiceVoice10M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceVoice10M == null) {
        break missingId;
      }

      id = R.id.chip_choice_voice_15m;
      Chip chipChoiceVoice15M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceVoice15M == null) {
        break missingId;
      }

      id = R.id.chip_choice_voice_1m;
      Chip chipChoiceVoice1M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceVoice1M == null) {
        break missingId;
      }

      id = R.id.chip_choice_voice_2m;
      Chip chipChoiceVoice2M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceVoice2M == null) {
        break missingId;
      }

      id = R.id.chip_choice_voice_5m;
      Chip chipChoiceVoice5M = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceVoice5M == null) {
        break missingId;
      }

      id = R.id.chip_group_voice_timeout;
      ChipGroup chipGroupVoiceTimeout = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupVoiceTimeout == null) {
        break missingId;
      }

      id = R.id.tv_general_header;
      TextView tvGeneralHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralHeader == null) {
        break missingId;
      }

      id = R.id.tv_voice_sensor_description;
      TextView tvVoiceSensorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSensorDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_sensor_label;
      TextView tvVoiceSensorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSensorLabel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a wrong root type is detected only after
      // all nine lookups pass.
      return new LayoutDeviceSettingsGeneralBinding((LinearLayout) rootView, chipChoiceVoice10M,
          chipChoiceVoice15M, chipChoiceVoice1M, chipChoiceVoice2M, chipChoiceVoice5M,
          chipGroupVoiceTimeout, tvGeneralHeader, tvVoiceSensorDescription, tvVoiceSensorLabel);
    }
    // id still holds the lookup that failed, for example chip_choice_voice_10m when the first
    // check fails, so the message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
