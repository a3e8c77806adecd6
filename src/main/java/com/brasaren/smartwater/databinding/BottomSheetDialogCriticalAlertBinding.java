package com.brasaren.smartwater.databinding;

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

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.bottom_sheet_dialog_critical_alert, the critical alert
 * sheet: device name, flow rate, count-down and the two actions.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class BottomSheetDialogCriticalAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvFlowRate;

  @NonNull
  public final CountDownLayoutBinding layoutCountDown;

  @NonNull
  public final Button btnShutOffNow;

  @NonNull
  public final Button btnKeepWaterRunning;

  private BottomSheetDialogCriticalAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSubtitle, @NonNull TextView tvFlowRate,
      @NonNull CountDownLayoutBinding layoutCountDown, @NonNull Button btnShutOffNow,
      @NonNull Button btnKeepWaterRunning) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvFlowRate = tvFlowRate;
    this.layoutCountDown = layoutCountDown;
    this.btnShutOffNow = btnShutOffNow;
    this.btnKeepWaterRunning = btnKeepWaterRunning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCriticalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCriticalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_critical_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCriticalAlertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_rate;
      TextView tvFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRate == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      View layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }
      CountDownLayoutBinding binding_layoutCountDown = CountDownLayoutBinding.bind(layoutCountDown);

      id = R.id.btn_shut_off_now;
      Button btnShutOffNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShutOffNow == null) {
        break missingId;
      }

      id = R.id.btn_keep_water_running;
      Button btnKeepWaterRunning = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepWaterRunning == null) {
        break missingId;
      }

      return new BottomSheetDialogCriticalAlertBinding((LinearLayout) rootView, ivClose,
          tvSubtitle, tvFlowRate, binding_layoutCountDown, btnShutOffNow, btnKeepWaterRunning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
