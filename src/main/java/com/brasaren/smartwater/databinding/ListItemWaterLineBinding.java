/*
 * Holds typed references to the views of the list_item_water_line layout, so callers can reach
 * them without their own lookups. The inflate overloads create the layout and pass its root to
 * bind. bind finds each of seven required children by id in a fixed order, then either builds an
 * instance holding all of them or throws naming the first absent id. Every field is final and set
 * once in the private constructor, so an instance exists only after every child was found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.utils.BorderView;

public final class ListItemWaterLineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException, but only after all seven lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWaterLine;

  @NonNull
  public final BorderView drawView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView waterLineCard;

  /**
   * Private, so instances come only from bind, once every lookup has returned a view.
   */
  private ListItemWaterLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWaterLine, @NonNull BorderView drawView,
      @NonNull ImageView ivIcon, @NonNull LottieAnimationView ivLottie,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull MaterialCardView waterLineCard) {
    this.rootView = rootView;
    this.clWaterLine = clWaterLine;
    this.drawView = drawView;
    this.ivIcon = ivIcon;
    this.ivLottie = ivLottie;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.waterLineCard = waterLineCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params against, and
   * nothing is attached.
   */
  @NonNull
  public static ListItemWaterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWaterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root, and attaching is done separately below. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_water_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWaterLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out, id names exactly the
    // view that was null. For example, if iv_icon is absent, id equals R.id.iv_icon at the break,
    // and the lookups for iv_lottie onward never run.
    missingId: {
      id = R.id.cl_water_line;
      ConstraintLayout clWaterLine = ViewBindings.findChildViewById(rootView, id);
      if (clWaterLine == null) {
        break missingId;
      }

      id = R.id.drawView;
      BorderView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottie;
      LottieAnimationView ivLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLottie == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.water_line_card;
      MaterialCardView waterLineCard = ViewBindings.findChildViewById(rootView, id);
      if (waterLineCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ListItemWaterLineBinding((ConstraintLayout) rootView, clWaterLine, drawView,
          ivIcon, ivLottie, tvDescription, tvTitle, waterLineCard);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
