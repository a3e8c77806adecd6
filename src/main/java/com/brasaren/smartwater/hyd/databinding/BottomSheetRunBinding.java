/*
 * Binds the bottom_sheet_run layout, resolving its child views once into typed final fields. An
 * inflate overload builds the tree and passes its root to bind; bind checks every required view
 * before constructing, and throws naming the first one it cannot find.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class BottomSheetRunBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same root bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbEndBefore;

  @NonNull
  public final RadioButton rbStartAt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeds.
   */
  private BottomSheetRunBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivClose, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbEndBefore,
      @NonNull RadioButton rbStartAt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbEndBefore = rbEndBefore;
    this.rbStartAt = rbStartAt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, since attaching would make inflate return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_run, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRunBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still naming it, so the message after the block reports
    // the first gap in this order.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbEndBefore;
      RadioButton rbEndBefore = ViewBindings.findChildViewById(rootView, id);
      if (rbEndBefore == null) {
        break missingId;
      }

      id = R.id.rbStartAt;
      RadioButton rbStartAt = ViewBindings.findChildViewById(rootView, id);
      if (rbStartAt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetRunBinding((ConstraintLayout) rootView, btnSave, ivClose, radioGroup,
          rbEndBefore, rbStartAt, tvTitle);
    }
    // getResourceName gives the readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
