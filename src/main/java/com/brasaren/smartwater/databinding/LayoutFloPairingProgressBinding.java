/*
 * Gives typed, non-null references to the views of the layout_flo_pairing_progress layout: an
 * ImageView, a ProgressBar and four TextViews. Its root, and the return type of getRoot, is a
 * LinearLayout. inflate builds the tree and passes it to bind, which finds the six children by id
 * and either returns a complete binding or throws for the first missing view.
 */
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

public final class LayoutFloPairingProgressBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so the root of layout_flo_pairing_progress
   * must be one or bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final ProgressBar pbProgressConnect;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvProgressDescTwo;

  @NonNull
  public final TextView tvProgressRetry;

  @NonNull
  public final TextView tvProgressTitle;

  /**
   * Receives only views that bind has already checked, so none of the fields can be null.
   */
  private LayoutFloPairingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull ProgressBar pbProgressConnect,
      @NonNull TextView tvProgressDesc, @NonNull TextView tvProgressDescTwo,
      @NonNull TextView tvProgressRetry, @NonNull TextView tvProgressTitle) {
    this.rootView = rootView;
    this.ivProgressIcon = ivProgressIcon;
    this.pbProgressConnect = pbProgressConnect;
    this.tvProgressDesc = tvProgressDesc;
    this.tvProgressDescTwo = tvProgressDescTwo;
    this.tvProgressRetry = tvProgressRetry;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloPairingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloPairingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent still gives the root its layout params, and
    // attaching below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.layout_flo_pairing_progress, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloPairingProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and each sets id first, so a break carries the failing id. If
    // iv_progress_icon and pb_progress_connect are found but tv_progress_desc is not, the block
    // exits at the third check with id equal to R.id.tv_progress_desc.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.pb_progress_connect;
      ProgressBar pbProgressConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressConnect == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc_two;
      TextView tvProgressDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDescTwo == null) {
        break missingId;
      }

      id = R.id.tv_progress_retry;
      TextView tvProgressRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRetry == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // All six views were found here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutFloPairingProgressBinding((LinearLayout) rootView, ivProgressIcon,
          pbProgressConnect, tvProgressDesc, tvProgressDescTwo, tvProgressRetry, tvProgressTitle);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
