/*
 * Binds the fragment_preset_event_action layout, which has a ConstraintLayout root with a
 * guideline, an included divider, two images and two text views. inflate creates the tree and
 * calls bind. bind finds six required children in order, converts the include child into a
 * LayoutDividerBinding, and only then builds the instance. A missing child produces a
 * NullPointerException with that child's resource name.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;
import com.brasaren.smartwater.vak.R;

@SuppressWarnings("NullableProblems")
public final class FragmentPresetEventActionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout helper is bound like any other view, so bind fails if it is absent.
   */
  @NonNull public final Guideline guideline3;

  /**
   * This field holds the divider binding for the view whose id is include, not the raw view.
   */
  @NonNull public final LayoutDividerBinding include;

  @NonNull public final ImageView ivAddAction;

  @NonNull public final ImageView ivClose;

  @NonNull public final TextView tvConvertToPresetAction;

  @NonNull public final TextView tvTitle;

  /**
   * Instances come only from bind, after every argument has been checked for null.
   */
  private FragmentPresetEventActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull LayoutDividerBinding include,
      @NonNull ImageView ivAddAction, @NonNull ImageView ivClose,
      @NonNull TextView tvConvertToPresetAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.include = include;
    this.ivAddAction = ivAddAction;
    this.ivClose = ivClose;
    this.tvConvertToPresetAction = tvConvertToPresetAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetEventActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresetEventActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_preset_event_action, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresetEventActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the first absent view is the one reported. For example,
    // if guideline3 is present and include is missing, the message names include.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested divider binding is created immediately, before ivAddAction and the later views
      // are checked.
      LayoutDividerBinding binding_include = LayoutDividerBinding.bind(include);

      id = R.id.ivAddAction;
      ImageView ivAddAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConvertToPresetAction;
      TextView tvConvertToPresetAction = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertToPresetAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragmentPresetEventActionBinding((ConstraintLayout) rootView, guideline3,
          binding_include, ivAddAction, ivClose, tvConvertToPresetAction, tvTitle);
    }
    // The failing id is converted to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
