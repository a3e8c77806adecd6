/*
 * Binds the fragment_alert_feedback_free_form layout: a ScrollView root with two MaterialButtons
 * and one EditText. inflate builds the tree and passes it to bind, and bind constructs the binding
 * only after all three children are found, so its public fields never hold null.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentAlertFeedbackFreeFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Resolved in bind with a cast to EditText, so a view of another class under input_feedback
   * throws ClassCastException there.
   */
  @NonNull
  public final EditText inputFeedback;

  private FragmentAlertFeedbackFreeFormBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue,
      @NonNull EditText inputFeedback) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.inputFeedback = inputFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertFeedbackFreeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertFeedbackFreeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params. addView below
    // attaches the view and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_feedback_free_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertFeedbackFreeFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with btn_cancel and btn_continue present and input_feedback absent, id ends at
    // R.id.input_feedback and the message reports a name of the form package:id/input_feedback.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.input_feedback;
      EditText inputFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputFeedback == null) {
        break missingId;
      }

      // The layout's top view must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentAlertFeedbackFreeFormBinding((ScrollView) rootView, btnCancel, btnContinue,
          inputFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
