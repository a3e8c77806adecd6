/*
 * Binds the progress variant of the micro leak test card: a LinearLayout root with one button, a
 * settings icon and three text views. bind looks up the five children by id in order. It either
 * returns a binding holding them with the root, or throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentMicroLeakTestCardProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewTestProgress;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLastRunDate;

  @NonNull
  public final TextView tvLastRunLabel;

  private FragmentMicroLeakTestCardProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewTestProgress, @NonNull ImageView ivSettings,
      @NonNull TextView textView, @NonNull TextView tvLastRunDate, @NonNull TextView tvLastRunLabel) {
    this.rootView = rootView;
    this.btnViewTestProgress = btnViewTestProgress;
    this.ivSettings = ivSettings;
    this.textView = textView;
    this.tvLastRunDate = tvLastRunDate;
    this.tvLastRunLabel = tvLastRunLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLeakTestCardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLeakTestCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout parameters; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_micro_leak_test_card_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLeakTestCardProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out with id unchanged, so the throw after the block names
    // the earliest missing child in this order; for example, with only textView missing, the
    // button and icon have already been found.
    missingId: {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // The root is cast to LinearLayout only once all five lookups succeed, so a root of a
      // different type throws ClassCastException at this point.
      return new FragmentMicroLeakTestCardProgressBinding((LinearLayout) rootView,
          btnViewTestProgress, ivSettings, textView, tvLastRunDate, tvLastRunLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
