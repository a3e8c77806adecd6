/*
 * Inflates or binds a task row with a ConstraintLayout root holding a group, caution and done
 * images, a progress bar, and caution, message, test and title labels, and exposes each as a typed
 * field. Both inflate overloads go through bind, which looks up the eight children by id in a
 * fixed order and throws at the first absent one, naming it, so a returned binding never holds a
 * null view.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.R;

/**
 * ViewBinding bindings for {@link com.brasaren.smartwater.base.R.layout#list_item_learn_your_home_task}.
 */
public final class ListItemLearnYourHomeTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is looked up like any child; it is required, so a layout
   * without R.id.group fails to bind.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivCaution;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  private ListItemLearnYourHomeTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView ivCaution, @NonNull ImageView ivDone,
      @NonNull ProgressBar progress, @NonNull TextView tvCaution, @NonNull TextView tvMessage,
      @NonNull TextView tvTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.group = group;
    this.ivCaution = ivCaution;
    this.ivDone = ivDone;
    this.progress = progress;
    this.tvCaution = tvCaution;
    this.tvMessage = tvMessage;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnYourHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnYourHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_learn_your_home_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnYourHomeTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group, iv_caution, iv_done, progress, tv_caution, tv_message,
    // tv_test, tv_title, and each sets id first. If, for example, both iv_done and tv_test are
    // absent, the break happens at iv_done and the message names only that one.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_caution;
      ImageView ivCaution = ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_caution;
      TextView tvCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new ListItemLearnYourHomeTaskBinding((ConstraintLayout) rootView, group, ivCaution,
          ivDone, progress, tvCaution, tvMessage, tvTest, tvTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
