/*
 * Gives a fragment typed access to three views of one inflated layout. Either inflate overload
 * builds the tree and passes its root to bind. bind checks each required id in a fixed order, then
 * either returns a filled instance or throws naming the first id it could not find.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_nab_lyh_update_firmware, the sump pump firmware
 * update: progress, done mark and continue.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentNabLyhUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final Button btnContinue;

  private FragmentNabLyhUpdateFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull ImageView ivDone, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.ivDone = ivDone;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied until the view is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done on the next line instead;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_nab_lyh_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNabLyhUpdateFirmwareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The search walks the root's children and everything under them but never the root itself;
      // if an id repeats, the first match in child order is returned.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentNabLyhUpdateFirmwareBinding((LinearLayout) rootView, pbLoading, ivDone,
          btnContinue);
    }
    // For example, with pb_loading found but iv_done absent, id still holds R.id.iv_done and the
    // message ends in a name of the form package:id/iv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
