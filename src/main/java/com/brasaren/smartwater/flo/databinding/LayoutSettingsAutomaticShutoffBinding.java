/*
 * Binds layout_settings_automatic_shutoff, a ConstraintLayout screen holding a title, description
 * and note, a RecyclerView for the shutoff list, a progress FrameLayout, and an empty-list card
 * with its own icon, chevron and title. bind looks up all ten children directly, with no nested
 * bindings, and constructs the holder only when every one is present. Unlike the LinearLayout
 * bindings in this package, there is no container alias field, and the root is cast to
 * ConstraintLayout only when the instance is built. Only references are held; no visibility or
 * list state is set here.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

/**
 * Ten public view fields plus the private root, all final and filled once by the private
 * constructor.
 */
public final class LayoutSettingsAutomaticShutoffBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without a cast on the caller's side.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up independently of cvEmptyList; bind does not check which of the two contains the
   * other.
   */
  @NonNull
  public final ConstraintLayout clEmptyList;

  @NonNull
  public final MaterialCardView cvEmptyList;

  @NonNull
  public final ImageView ivEmptyListChevron;

  @NonNull
  public final ImageView ivEmptyListIcon;

  @NonNull
  public final FrameLayout progress;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvAutoShutoffList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmptyListTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances exist only after bind has found every child; parameter order must match
   * the call at the end of bind, because several TextView arguments could be swapped without a
   * compile error.
   */
  private LayoutSettingsAutomaticShutoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyList, @NonNull MaterialCardView cvEmptyList,
      @NonNull ImageView ivEmptyListChevron, @NonNull ImageView ivEmptyListIcon,
      @NonNull FrameLayout progress, @NonNull RecyclerView rvAutoShutoffList,
      @NonNull TextView tvDesc, @NonNull TextView tvEmptyListTitle, @NonNull TextView tvNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyList = clEmptyList;
    this.cvEmptyList = cvEmptyList;
    this.ivEmptyListChevron = ivEmptyListChevron;
    this.ivEmptyListIcon = ivEmptyListIcon;
    this.progress = progress;
    this.rvAutoShutoffList = rvAutoShutoffList;
    this.tvDesc = tvDesc;
    this.tvEmptyListTitle = tvEmptyListTitle;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsAutomaticShutoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsAutomaticShutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_settings_automatic_shutoff, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsAutomaticShutoffBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each break exits with id set to the failed lookup; falling off the block's end never happens
    // because the final step returns.
    missingId: {
      id = R.id.clEmptyList;
      ConstraintLayout clEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyList == null) {
        break missingId;
      }

      id = R.id.cvEmptyList;
      MaterialCardView cvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyList == null) {
        break missingId;
      }

      id = R.id.ivEmptyListChevron;
      ImageView ivEmptyListChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListChevron == null) {
        break missingId;
      }

      id = R.id.ivEmptyListIcon;
      ImageView ivEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById returns a generic type and the assignment casts it, so a view under this
      // id that is not a FrameLayout throws ClassCastException here instead of reaching the
      // missing-id path.
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAutoShutoffList;
      RecyclerView rvAutoShutoffList = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoShutoffList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyListTitle;
      TextView tvEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step; a root of another type passes all ten lookups and then
      // throws ClassCastException here.
      return new LayoutSettingsAutomaticShutoffBinding((ConstraintLayout) rootView, clEmptyList,
          cvEmptyList, ivEmptyListChevron, ivEmptyListIcon, progress, rvAutoShutoffList, tvDesc,
          tvEmptyListTitle, tvNote, tvTitle);
    }
    // Example: with tvNote absent, the first eight lookups pass, id holds R.id.tvNote, the message
    // names it, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
