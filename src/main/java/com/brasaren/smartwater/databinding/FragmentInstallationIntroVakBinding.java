/*
 * Inflates or wraps the fragment_installation_intro_vak layout and exposes its ConstraintLayout
 * root plus one ImageView and three TextViews as final fields. inflate always hands the new root
 * to bind, which checks each required child in turn. bind constructs the binding only when all
 * four are found, so none of the public fields is ever null.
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

import com.brasaren.smartwater.R;

/**
 * A view binding is a type-safe and null-safe way of accessing views from code.
 */
public final class FragmentInstallationIntroVakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvTextView0;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has passed its null check.
   */
  private FragmentInstallationIntroVakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textView4, @NonNull TextView tvInfoText,
      @NonNull TextView tvTextView0) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView4 = textView4;
    this.tvInfoText = tvInfoText;
    this.tvTextView0 = tvTextView0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationIntroVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationIntroVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root that bind expects; parent only lends layout
    // params, and the manual addView below requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_installation_intro_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationIntroVakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order imageView1, textView4, tv_info_text, tv_textView0. The first absent
    // view ends the search, so a layout lacking both tv_info_text and tv_textView0 reports only
    // tv_info_text.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_textView0;
      TextView tvTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView0 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new FragmentInstallationIntroVakBinding((ConstraintLayout) rootView, imageView1,
          textView4, tvInfoText, tvTextView0);
    }
    // id holds whichever lookup failed last; its resource name is appended to the message so the
    // missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
