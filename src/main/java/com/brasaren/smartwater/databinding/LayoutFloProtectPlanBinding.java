/*
 * Holds typed references to the thirteen child views of the layout_flo_protect_plan layout: one
 * button, one card, three images and eight text views, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, and callers with an already inflated view can call bind directly.
 * bind looks up every child by id in a fixed order and either builds the binding or throws with
 * the name of the first id it could not find, so a returned binding has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

/**
 * The constructor is private, so instances come only from bind; every field is final and set once
 * there, so a binding keeps pointing at the same view objects for its whole lifetime.
 */
public final class LayoutFloProtectPlanBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id, for example btnPrimary
   * under R.id.btn_primary, and is never null once the constructor has run.
   */
  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivIconBenefitOne;

  @NonNull
  public final ImageView ivIconBenefitTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescBenefitOne;

  @NonNull
  public final TextView tvDescBenefitTwo;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBenefitOne;

  @NonNull
  public final TextView tvTitleBenefitTwo;

  private LayoutFloProtectPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialCardView cvContent,
      @NonNull ImageView ivBadge, @NonNull ImageView ivIconBenefitOne,
      @NonNull ImageView ivIconBenefitTwo, @NonNull TextView tvDesc,
      @NonNull TextView tvDescBenefitOne, @NonNull TextView tvDescBenefitTwo,
      @NonNull TextView tvHeader, @NonNull TextView tvSub, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleBenefitOne, @NonNull TextView tvTitleBenefitTwo) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.cvContent = cvContent;
    this.ivBadge = ivBadge;
    this.ivIconBenefitOne = ivIconBenefitOne;
    this.ivIconBenefitTwo = ivIconBenefitTwo;
    this.tvDesc = tvDesc;
    this.tvDescBenefitOne = tvDescBenefitOne;
    this.tvDescBenefitTwo = tvDescBenefitTwo;
    this.tvHeader = tvHeader;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvTitleBenefitOne = tvTitleBenefitOne;
    this.tvTitleBenefitTwo = tvTitleBenefitTwo;
  }

  /**
   * Returns the same root object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML get no layout params
   * from a container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static LayoutFloProtectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloProtectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be turned into that parent's layout params,
    // while false keeps inflate returning the new view; with true it would return parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_flo_protect_plan, parent, false);
    // The view is attached by hand instead, and this call needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, or the cast in the return
   * throws ClassCastException. Lookups run in alphabetical order of field name, and each assigns
   * id before searching, so after a break id still holds the view that failed.
   */
  @NonNull
  public static LayoutFloProtectPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block, so control reaches the throw below only
    // when a lookup returned null.
    missingId: {
      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.cv_content;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon_benefit_one;
      ImageView ivIconBenefitOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBenefitOne == null) {
        break missingId;
      }

      id = R.id.iv_icon_benefit_two;
      ImageView ivIconBenefitTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBenefitTwo == null) {
        break missingId;
      }

      // Example: if both tv_desc and tv_sub are absent, the break fires here with id set to
      // R.id.tv_desc, because tv_desc is checked sixth and tv_sub tenth; the message names
      // tv_desc, and tv_sub is never searched.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_benefit_one;
      TextView tvDescBenefitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBenefitOne == null) {
        break missingId;
      }

      id = R.id.tv_desc_benefit_two;
      TextView tvDescBenefitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBenefitTwo == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_benefit_one;
      TextView tvTitleBenefitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefitOne == null) {
        break missingId;
      }

      id = R.id.tv_title_benefit_two;
      TextView tvTitleBenefitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefitTwo == null) {
        break missingId;
      }

      // The cast runs only after all thirteen children are found, so a root of the wrong type
      // shows up as ClassCastException only when no child is missing.
      return new LayoutFloProtectPlanBinding((ConstraintLayout) rootView, btnPrimary, cvContent,
          ivBadge, ivIconBenefitOne, ivIconBenefitTwo, tvDesc, tvDescBenefitOne, tvDescBenefitTwo,
          tvHeader, tvSub, tvTitle, tvTitleBenefitOne, tvTitleBenefitTwo);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name
    // such as id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; a layout that lacks any
    // listed id fails here rather than yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
