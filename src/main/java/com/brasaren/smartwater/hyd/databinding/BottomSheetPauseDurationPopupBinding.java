/*
 * Binds the bottom_sheet_pause_duration_popup layout so its child views are available as typed
 * final fields. The inflate overloads create the view tree and pass its root to bind, which
 * resolves every required view before the private constructor runs; if any is missing, binding
 * fails with an exception naming it. The instance holds only these references, and getRoot returns
 * the root bind received.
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

public final class BottomSheetPauseDurationPopupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPauseRun;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton lowMinPause;

  @NonNull
  public final RadioButton maxMinPause;

  @NonNull
  public final RadioButton midMinPause;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs an instance, and only once every lookup has returned a view.
   */
  private BottomSheetPauseDurationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPauseRun, @NonNull ImageView ivClose, @NonNull RadioButton lowMinPause,
      @NonNull RadioButton maxMinPause, @NonNull RadioButton midMinPause,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPauseRun = btnPauseRun;
    this.ivClose = ivClose;
    this.lowMinPause = lowMinPause;
    this.maxMinPause = maxMinPause;
    this.midMinPause = midMinPause;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPauseDurationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPauseDurationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make inflate return the parent
    // instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.bottom_sheet_pause_duration_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPauseDurationPopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the ID just tried; only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.btnPauseRun;
      Button btnPauseRun = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRun == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lowMinPause;
      RadioButton lowMinPause = ViewBindings.findChildViewById(rootView, id);
      if (lowMinPause == null) {
        break missingId;
      }

      id = R.id.maxMinPause;
      RadioButton maxMinPause = ViewBindings.findChildViewById(rootView, id);
      if (maxMinPause == null) {
        break missingId;
      }

      id = R.id.midMinPause;
      RadioButton midMinPause = ViewBindings.findChildViewById(rootView, id);
      if (midMinPause == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new BottomSheetPauseDurationPopupBinding((ConstraintLayout) rootView, btnPauseRun,
          ivClose, lowMinPause, maxMinPause, midMinPause, radioGroup, tvTitle);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
