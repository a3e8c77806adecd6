/*
 * Wraps a bottom-sheet layout of a toolbar, a text field and a button. inflate creates the views
 * and bind confirms that each id exists below the root. The private constructor only stores what
 * bind found.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_negative_feedback_bottom_sheet, the installation
 * feedback sheet: toolbar, message field and submit.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentNegativeFeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText etFeedbackMessage;

  @NonNull
  public final Button btnSubmit;

  private FragmentNegativeFeedbackBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText etFeedbackMessage,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etFeedbackMessage = etFeedbackMessage;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegativeFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes; its XML
    // layout params are not applied in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate layout params for the root, while false keeps the inflater
    // from attaching, which the next check does instead; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_negative_feedback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegativeFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, so if every view is absent the error names toolbar and none
      // of the later ids.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_feedback_message;
      TextInputEditText etFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every lookup has succeeded; a root of another
      // class fails with ClassCastException, not the missing-view message.
      return new FragmentNegativeFeedbackBottomSheetBinding((LinearLayout) rootView, toolbar,
          etFeedbackMessage, btnSubmit);
    }
    // getResourceName turns the numeric id back into a readable name such as package:id/btn_submit
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
