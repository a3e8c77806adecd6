/*
 * Binds the micro leak test card, whose root is a MaterialCardView holding two buttons, a settings
 * icon and four text views. inflate creates the tree from the layout resource, and bind resolves
 * the seven children by id. bind stops at the first absent child and throws a NullPointerException
 * that names it. All fields are final and public, so callers read the widgets directly, and the
 * set of bound views cannot change after construction.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnRunMicroLeakTest;

  @NonNull
  public final Button btnViewTestProgress;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvHealthSubtitleLabel;

  @NonNull
  public final TextView tvLastRunDate;

  @NonNull
  public final TextView tvLastRunLabel;

  @NonNull
  public final TextView tvMicroLeakTestLabel;

  private FragmentMicroLeakTestCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnRunMicroLeakTest, @NonNull Button btnViewTestProgress,
      @NonNull ImageView ivSettings, @NonNull TextView tvHealthSubtitleLabel,
      @NonNull TextView tvLastRunDate, @NonNull TextView tvLastRunLabel,
      @NonNull TextView tvMicroLeakTestLabel) {
    this.rootView = rootView;
    this.btnRunMicroLeakTest = btnRunMicroLeakTest;
    this.btnViewTestProgress = btnViewTestProgress;
    this.ivSettings = ivSettings;
    this.tvHealthSubtitleLabel = tvHealthSubtitleLabel;
    this.tvLastRunDate = tvLastRunDate;
    this.tvLastRunLabel = tvLastRunLabel;
    this.tvMicroLeakTestLabel = tvMicroLeakTestLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that parent only provides layout parameters.
    // Attaching is done below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestCardBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup is in progress. A break leaves the block with
    // that id intact, so the error message names the first child in this order that was not found.
    missingId: {
      id = R.id.btnRunMicroLeakTest;
      Button btnRunMicroLeakTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRunMicroLeakTest == null) {
        break missingId;
      }

      id = R.id.btnViewTestProgress;
      Button btnViewTestProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTestProgress == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvHealthSubtitleLabel;
      TextView tvHealthSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.tvLastRunDate;
      TextView tvLastRunDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunDate == null) {
        break missingId;
      }

      id = R.id.tvLastRunLabel;
      TextView tvLastRunLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunLabel == null) {
        break missingId;
      }

      id = R.id.tvMicroLeakTestLabel;
      TextView tvMicroLeakTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestLabel == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all seven children resolve, so a root of
      // another type throws ClassCastException here rather than earlier.
      return new FragmentMicroLeakTestCardBinding((MaterialCardView) rootView,
          btnRunMicroLeakTest, btnViewTestProgress, ivSettings, tvHealthSubtitleLabel,
          tvLastRunDate, tvLastRunLabel, tvMicroLeakTestLabel);
    }
    // For example, if ivSettings is absent, both button lookups have already succeeded, id equals
    // R.id.ivSettings, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
