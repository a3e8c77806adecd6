/*
 * Binds the views of the fragment_settings_manual_override_selection layout to typed final fields,
 * so callers reach each child without their own findViewById calls. Both inflate overloads create
 * the layout and hand its root to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind looks up fourteen child ids in a fixed order and builds the object only when
 * every one is found. The first missing id stops the search and is named in the thrown error. The
 * fields never change after construction, and getRoot returns the ConstraintLayout at the top of
 * the layout.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsManualOverrideSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddManualOverride;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSaveAwayMode;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * A ConstraintLayout Group applies the visibility or elevation set on it to every view it
   * references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView ivEmptyList;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references and draws
   * nothing. It is still looked up and bound like any other child.
   */
  @NonNull
  public final Barrier listBarrier;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView rvManualOverrideList;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleManualOverride;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvQuestionOne;

  /**
   * Private, so instances come only from bind, which passes the constructor only non-null views.
   */
  private FragmentSettingsManualOverrideSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddManualOverride, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSaveAwayMode, @NonNull FrameLayout flProgress,
      @NonNull Group groupEmptyState, @NonNull ImageView ivEmptyList,
      @NonNull Barrier listBarrier, @NonNull View placeholderView,
      @NonNull RecyclerView rvManualOverrideList, @NonNull TextView titleDescription,
      @NonNull TextView titleManualOverride, @NonNull TextView tvEmptyList,
      @NonNull TextView tvHelpTitle, @NonNull TextView tvQuestionOne) {
    this.rootView = rootView;
    this.btnAddManualOverride = btnAddManualOverride;
    this.btnBack = btnBack;
    this.btnSaveAwayMode = btnSaveAwayMode;
    this.flProgress = flProgress;
    this.groupEmptyState = groupEmptyState;
    this.ivEmptyList = ivEmptyList;
    this.listBarrier = listBarrier;
    this.placeholderView = placeholderView;
    this.rvManualOverrideList = rvManualOverrideList;
    this.titleDescription = titleDescription;
    this.titleManualOverride = titleManualOverride;
    this.tvEmptyList = tvEmptyList;
    this.tvHelpTitle = tvHelpTitle;
    this.tvQuestionOne = tvQuestionOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has no container
   * from which to build the root's layout params.
   */
  @NonNull
  public static FragmentSettingsManualOverrideSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsManualOverrideSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to turn the root's
    // layout_ attributes into params for that parent type. When the inflater attaches, it returns
    // the parent rather than the layout's root, so attaching here instead keeps bind working on
    // the right view.
    View root = inflater.inflate(R.layout.fragment_settings_manual_override_selection, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsManualOverrideSelectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor. The return inside is reached only after all fourteen lookups succeed.
    missingId: {
      id = R.id.btnAddManualOverride;
      // findChildViewById is generic, so its result is assigned without a written cast. A view
      // with this id but a different class fails here with a ClassCastException.
      Button btnAddManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManualOverride == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveAwayMode;
      MaterialButton btnSaveAwayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAwayMode == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.groupEmptyState;
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.ivEmptyList;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.listBarrier;
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rvManualOverrideList;
      RecyclerView rvManualOverrideList = ViewBindings.findChildViewById(rootView, id);
      if (rvManualOverrideList == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleManualOverride;
      TextView titleManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (titleManualOverride == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionOne;
      TextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other class throws a ClassCastException
      // here, even after every child was found.
      return new FragmentSettingsManualOverrideSelectionBinding((ConstraintLayout) rootView,
          btnAddManualOverride, btnBack, btnSaveAwayMode, flProgress, groupEmptyState,
          ivEmptyList, listBarrier, placeholderView, rvManualOverrideList, titleDescription,
          titleManualOverride, tvEmptyList, tvHelpTitle, tvQuestionOne);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into package:type/entry text. For example, if btnAddManualOverride is found but
    // btnBack is not, id is R.id.btnBack and the message ends in ":id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever holds a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
