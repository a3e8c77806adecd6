/*
 * Wraps the inflated zone-diagnostics layout so its run button, image and text are reachable as
 * typed fields. Both inflate overloads end in bind, and bind builds an instance only after all
 * three views have been found.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentZoneDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRunDiagnostics;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final TextView tvAuditText;

  private FragmentZoneDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRunDiagnostics, @NonNull ImageView ivAudit,
      @NonNull TextView tvAuditText) {
    this.rootView = rootView;
    this.buttonRunDiagnostics = buttonRunDiagnostics;
    this.ivAudit = ivAudit;
    this.tvAuditText = tvAuditText;
  }

  /**
   * Returns the same object bind cast to ConstraintLayout, so callers get the typed root without
   * casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself; a
    // non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_zone_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneDiagnosticsBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves the
    // failed id for the message below. The checks run in field order: if both ivAudit and
    // tvAuditText are absent, only ivAudit is reported.
    missingId: {
      id = R.id.buttonRunDiagnostics;
      Button buttonRunDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunDiagnostics == null) {
        break missingId;
      }

      id = R.id.ivAudit;
      ImageView ivAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.tvAuditText;
      TextView tvAuditText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentZoneDiagnosticsBinding((ConstraintLayout) rootView, buttonRunDiagnostics,
          ivAudit, tvAuditText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/ivAudit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
