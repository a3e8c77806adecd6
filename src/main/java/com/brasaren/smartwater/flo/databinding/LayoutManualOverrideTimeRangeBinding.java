/*
 * Holds typed references to the From and To text input layouts and their edit fields in
 * layout_manual_override_time_range. Callers get an instance through inflate, which inflates the
 * layout and delegates to bind, or by calling bind directly on a view that is already inflated.
 * bind checks all four children before it constructs anything, so a returned instance never holds
 * a null field.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class LayoutManualOverrideTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up separately from inputLayoutFrom; bind does not check that this field sits inside
   * that layout.
   */
  @NonNull
  public final TextInputEditText inputFrom;

  @NonNull
  public final TextInputLayout inputLayoutFrom;

  @NonNull
  public final TextInputLayout inputLayoutTo;

  @NonNull
  public final TextInputEditText inputTo;

  @NonNull
  public final LinearLayout llContainer;

  private LayoutManualOverrideTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputFrom, @NonNull TextInputLayout inputLayoutFrom,
      @NonNull TextInputLayout inputLayoutTo, @NonNull TextInputEditText inputTo,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.inputFrom = inputFrom;
    this.inputLayoutFrom = inputLayoutFrom;
    this.inputLayoutTo = inputLayoutTo;
    this.inputTo = inputTo;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualOverrideTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualOverrideTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root, which bind
    // requires; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_manual_override_time_range, parent, false);
    if (attachToParent) {
      // parent is @Nullable in general but must be non-null here, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualOverrideTimeRangeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Every break leaves id set to the lookup that failed, which is how the code after the block
    // knows which view to name.
    missingId: {
      id = R.id.inputFrom;
      TextInputEditText inputFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputFrom == null) {
        break missingId;
      }

      id = R.id.inputLayoutFrom;
      TextInputLayout inputLayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFrom == null) {
        break missingId;
      }

      id = R.id.inputLayoutTo;
      TextInputLayout inputLayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTo == null) {
        break missingId;
      }

      id = R.id.inputTo;
      TextInputEditText inputTo = ViewBindings.findChildViewById(rootView, id);
      if (inputTo == null) {
        break missingId;
      }

      // llContainer is the root itself, cast without a lookup; a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new LayoutManualOverrideTimeRangeBinding((LinearLayout) rootView, inputFrom,
          inputLayoutFrom, inputLayoutTo, inputTo, llContainer);
    }
    // Example: with inputLayoutTo missing, inputFrom and inputLayoutFrom pass, the break leaves id
    // as R.id.inputLayoutTo, and inputTo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
