package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.bottom_sheet_edit_location, the location sheet: edit and
 * remove rows with a progress bar.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class BottomSheetEditLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivEditLocation;

  @NonNull
  public final TextView tvEditLocation;

  @NonNull
  public final ImageView ivRemoveLocation;

  @NonNull
  public final TextView tvRemoveLocation;

  @NonNull
  public final ProgressBar progressBar;

  private BottomSheetEditLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull ImageView ivEditLocation,
      @NonNull TextView tvEditLocation, @NonNull ImageView ivRemoveLocation,
      @NonNull TextView tvRemoveLocation, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivEditLocation = ivEditLocation;
    this.tvEditLocation = tvEditLocation;
    this.ivRemoveLocation = ivRemoveLocation;
    this.tvRemoveLocation = tvRemoveLocation;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit_location;
      ImageView ivEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLocation == null) {
        break missingId;
      }

      id = R.id.tv_edit_location;
      TextView tvEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLocation == null) {
        break missingId;
      }

      id = R.id.iv_remove_location;
      ImageView ivRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLocation == null) {
        break missingId;
      }

      id = R.id.tv_remove_location;
      TextView tvRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BottomSheetEditLocationBinding((LinearLayout) rootView, ivClose, tvTitle,
          ivEditLocation, tvEditLocation, ivRemoveLocation, tvRemoveLocation, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
