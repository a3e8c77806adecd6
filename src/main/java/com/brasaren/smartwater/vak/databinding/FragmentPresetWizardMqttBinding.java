/*
 * Binds the fragment_preset_wizard_mqtt layout: a Barrier, a ProgressBar and two TextViews are
 * found under a ConstraintLayout root and held in final fields. inflate creates the view tree and
 * hands it to bind. bind either returns an instance with all four views or throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

public final class FragmentPresetWizardMqttBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It takes its position from the outer edge of the
   * views it references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInstructionsLabel;

  @NonNull
  public final TextView tvStatus;

  private FragmentPresetWizardMqttBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ProgressBar progressBar,
      @NonNull TextView tvInstructionsLabel, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.progressBar = progressBar;
    this.tvInstructionsLabel = tvInstructionsLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetWizardMqttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params. When
   * attachToParent is true, the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static FragmentPresetWizardMqttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preset_wizard_mqtt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresetWizardMqttBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The barrier is checked first, so if it and a later view are both missing, only barrier is
      // named in the error.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvInstructionsLabel;
      TextView tvInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeeded. The cast requires the root passed
      // to bind to be a ConstraintLayout.
      return new FragmentPresetWizardMqttBinding((ConstraintLayout) rootView, barrier, progressBar,
          tvInstructionsLabel, tvStatus);
    }
    // getResourceName turns the stored id into a package:type/entry name, so a missing tvStatus
    // gives a message ending in ":id/tvStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
