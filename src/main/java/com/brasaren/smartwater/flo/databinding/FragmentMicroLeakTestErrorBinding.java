/*
 * Binds the micro leak test error layout: two buttons, an image, two progress bars and a title and
 * description, all under a ConstraintLayout root. inflate produces the view tree from the layout
 * resource, and bind looks up the seven children by id in a fixed order. A binding is built only
 * when every lookup succeeds. Otherwise a NullPointerException reports the resource name of the
 * first id that came back null.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDisableAutomaticMicroLeakTest;

  @NonNull
  public final Button btnDiscardChanges;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A separate widget from progressBar; its lookup uses the id progressBar_content_data, and the
   * underscored part of that id is camel cased in this field's name.
   */
  @NonNull
  public final ProgressBar progressBarContentData;

  @NonNull
  public final TextView tvMicroLeakTestErrorDescription;

  @NonNull
  public final TextView tvMicroLeakTestErrorTitle;

  private FragmentMicroLeakTestErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDisableAutomaticMicroLeakTest, @NonNull Button btnDiscardChanges,
      @NonNull ImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarContentData,
      @NonNull TextView tvMicroLeakTestErrorDescription,
      @NonNull TextView tvMicroLeakTestErrorTitle) {
    this.rootView = rootView;
    this.btnDisableAutomaticMicroLeakTest = btnDisableAutomaticMicroLeakTest;
    this.btnDiscardChanges = btnDiscardChanges;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.progressBarContentData = progressBarContentData;
    this.tvMicroLeakTestErrorDescription = tvMicroLeakTestErrorDescription;
    this.tvMicroLeakTestErrorTitle = tvMicroLeakTestErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater so parent only shapes layout parameters;
    // the manual addView below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null lookup leaves id at the failing value, which the code after the block
    // turns into a resource name for the exception message.
    missingId: {
      id = R.id.btnDisableAutomaticMicroLeakTest;
      Button btnDisableAutomaticMicroLeakTest = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableAutomaticMicroLeakTest == null) {
        break missingId;
      }

      id = R.id.btnDiscardChanges;
      Button btnDiscardChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardChanges == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up after progressBar, so if both progress bars are absent, the message names
      // progressBar rather than this one.
      id = R.id.progressBar_content_data;
      ProgressBar progressBarContentData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContentData == null) {
        break missingId;
      }

      id = R.id.tvMicroLeakTestErrorDescription;
      TextView tvMicroLeakTestErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvMicroLeakTestErrorTitle;
      TextView tvMicroLeakTestErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLeakTestErrorTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups pass, so a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new FragmentMicroLeakTestErrorBinding((ConstraintLayout) rootView,
          btnDisableAutomaticMicroLeakTest, btnDiscardChanges, ivImage, progressBar,
          progressBarContentData, tvMicroLeakTestErrorDescription, tvMicroLeakTestErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
