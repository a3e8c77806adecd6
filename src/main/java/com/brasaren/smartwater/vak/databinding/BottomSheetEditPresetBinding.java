/*
 * Holds typed references to the views of a layout with a title, a close icon, three icon-and-label
 * pairs, a guideline and an included divider. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or from bind directly when the view tree already exists.
 * bind looks up each required child by id in a fixed order and either returns a filled instance or
 * throws, so every public field is non-null once an instance exists. getRoot returns the top-level
 * ConstraintLayout for placing in a window or container.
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

public final class BottomSheetEditPresetBinding implements ViewBinding {
  /**
   * Top-level view given to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  /**
   * Nested binding for the included divider, built from the child view found under the include id
   * rather than held as a raw View.
   */
  @NonNull
  public final LayoutDividerBinding include;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditPreset;

  @NonNull
  public final ImageView ivRemovePreset;

  @NonNull
  public final ImageView ivRunPreset;

  @NonNull
  public final TextView tvPresetEdit;

  @NonNull
  public final TextView tvRemovePreset;

  @NonNull
  public final TextView tvRunPreset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every reference has been found.
   */
  private BottomSheetEditPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull LayoutDividerBinding include,
      @NonNull ImageView ivClose, @NonNull ImageView ivEditPreset,
      @NonNull ImageView ivRemovePreset, @NonNull ImageView ivRunPreset,
      @NonNull TextView tvPresetEdit, @NonNull TextView tvRemovePreset,
      @NonNull TextView tvRunPreset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.include = include;
    this.ivClose = ivClose;
    this.ivEditPreset = ivEditPreset;
    this.ivRemovePreset = ivRemovePreset;
    this.ivRunPreset = ivRunPreset;
    this.tvPresetEdit = tvPresetEdit;
    this.tvRemovePreset = tvRemovePreset;
    this.tvRunPreset = tvRunPreset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done separately below when
    // requested.
    View root = inflater.inflate(-2147155968, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditPresetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so when a lookup returns null the break leaves id holding that
    // view's id. For example, if guideline3 is found but the include view is not, id ends as the
    // include id, the remaining eight lookups are skipped, and the exception names that resource.
    missingId: {
      id = -2147286910;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = -2147286908;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutDividerBinding binding_include = LayoutDividerBinding.bind(include);

      id = -2147286896;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = -2147286894;
      ImageView ivEditPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPreset == null) {
        break missingId;
      }

      id = -2147286887;
      ImageView ivRemovePreset = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePreset == null) {
        break missingId;
      }

      id = -2147286886;
      ImageView ivRunPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivRunPreset == null) {
        break missingId;
      }

      id = -2147286747;
      TextView tvPresetEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetEdit == null) {
        break missingId;
      }

      id = -2147286744;
      TextView tvRemovePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePreset == null) {
        break missingId;
      }

      id = -2147286742;
      TextView tvRunPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvRunPreset == null) {
        break missingId;
      }

      id = -2147286720;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new BottomSheetEditPresetBinding((ConstraintLayout) rootView, guideline3,
          binding_include, ivClose, ivEditPreset, ivRemovePreset, ivRunPreset, tvPresetEdit,
          tvRemovePreset, tvRunPreset, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
