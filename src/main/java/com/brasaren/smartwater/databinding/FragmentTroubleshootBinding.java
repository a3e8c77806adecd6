/*
 * Binds the troubleshooting layout: a ConstraintLayout root with a floating action button, two
 * image views and three text views. inflate leads into bind, which finds the six ids in a fixed
 * order and either returns a binding with every field set or throws naming the first missing id.
 * The fields keep the layout's ids as names, including numbered ones such as imageView13 and
 * textView39.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class FragmentTroubleshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvConnectionIssue;

  @NonNull
  public final TextView tvRetryText;

  private FragmentTroubleshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNext, @NonNull ImageView imageView13,
      @NonNull ImageView imageView18, @NonNull TextView textView39,
      @NonNull TextView tvConnectionIssue, @NonNull TextView tvRetryText) {
    this.rootView = rootView;
    this.fabNext = fabNext;
    this.imageView13 = imageView13;
    this.imageView18 = imageView18;
    this.textView39 = textView39;
    this.tvConnectionIssue = tvConnectionIssue;
    this.tvRetryText = tvRetryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. The
    // addView below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id follows the lookup under way. For instance, if only tv_retry_text is missing, the five
    // earlier lookups pass and the message names tv_retry_text.
    missingId: {
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      // The numbered ids are looked up by their camelCase names, R.id.imageView13,
      // R.id.imageView18 and R.id.textView39, alongside the snake_case ids of the other views.
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_connection_issue;
      TextView tvConnectionIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionIssue == null) {
        break missingId;
      }

      id = R.id.tv_retry_text;
      TextView tvRetryText = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed, so a wrong root type
      // surfaces as a ClassCastException rather than the missing-view error.
      return new FragmentTroubleshootBinding((ConstraintLayout) rootView, fabNext, imageView13,
          imageView18, textView39, tvConnectionIssue, tvRetryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
