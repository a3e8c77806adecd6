/*
 * Binds a list item layout to typed fields: an image, an included divider, a progress bar and two
 * text views. bind checks each id under the root in order and wraps the divider in its own binding
 * before building the instance.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.flo.R;

public final class FixtureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested binding for the included divider, not a View.
   */
  @NonNull
  public final LayoutDividerBinding line1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  private FixtureItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull LayoutDividerBinding line1, @NonNull ProgressBar progress, @NonNull TextView tvAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.line1 = line1;
    this.progress = progress;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      // Each search goes through every level below the root, but not the root itself.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View, because the typing of the divider's contents is left to
      // LayoutDividerBinding.bind.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The divider is bound before progress is searched, so if that call throws, the later views
      // are never checked and the error does not come from this method's message.
      LayoutDividerBinding binding_line1 = LayoutDividerBinding.bind(line1);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup, so a different root class
      // throws ClassCastException.
      return new FixtureItemBinding((ConstraintLayout) rootView, ivImage, binding_line1, progress, tvAmount, tvTitle);
    }
    // If tvAmount alone is absent, id holds R.id.tvAmount and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
