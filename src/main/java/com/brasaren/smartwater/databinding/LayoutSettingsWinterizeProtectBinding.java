/*
 * Gives typed, final references to the views of the winterize-protect settings layout, so callers
 * reach each view without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by ID in a fixed order, wraps the five
 * item sub-layouts in their own binding objects, and hands everything to the private constructor.
 * If a required view is absent, bind stops at the first one and throws, so a returned instance has
 * every looked-up view present.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class LayoutSettingsWinterizeProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView errorTv;

  /**
   * item1 through item5 are nested bindings, built by passing each found child view to
   * LayoutSettingsWinterizeItemBinding.bind, so the views inside each item are reached through it.
   */
  @NonNull
  public final LayoutSettingsWinterizeItemBinding item1;

  @NonNull
  public final LayoutSettingsWinterizeItemBinding item2;

  @NonNull
  public final LayoutSettingsWinterizeItemBinding item3;

  @NonNull
  public final LayoutSettingsWinterizeItemBinding item4;

  @NonNull
  public final LayoutSettingsWinterizeItemBinding item5;

  /**
   * A ConstraintLayout child found under the ID parent. It is unrelated to the ViewGroup argument
   * of inflate despite the shared name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSubtitleItem1;

  @NonNull
  public final TextView tvSubtitleItem2;

  @NonNull
  public final TextView tvSubtitleItem3;

  @NonNull
  public final TextView tvSubtitleItem4;

  @NonNull
  public final TextView tvSubtitleItem5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutSettingsWinterizeProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardsLayout, @NonNull TextView errorTv,
      @NonNull LayoutSettingsWinterizeItemBinding item1,
      @NonNull LayoutSettingsWinterizeItemBinding item2,
      @NonNull LayoutSettingsWinterizeItemBinding item3,
      @NonNull LayoutSettingsWinterizeItemBinding item4,
      @NonNull LayoutSettingsWinterizeItemBinding item5, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar, @NonNull TextView tvSubtitleItem1,
      @NonNull TextView tvSubtitleItem2, @NonNull TextView tvSubtitleItem3,
      @NonNull TextView tvSubtitleItem4, @NonNull TextView tvSubtitleItem5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.errorTv = errorTv;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.parent = parent;
    this.progressBar = progressBar;
    this.tvSubtitleItem1 = tvSubtitleItem1;
    this.tvSubtitleItem2 = tvSubtitleItem2;
    this.tvSubtitleItem3 = tvSubtitleItem3;
    this.tvSubtitleItem4 = tvSubtitleItem4;
    this.tvSubtitleItem5 = tvSubtitleItem5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsWinterizeProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsWinterizeProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and parent only
    // supplies layout params. Attaching happens by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_winterize_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsWinterizeProtectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the throw below. Only the first missing ID is reported: if
    // both error_tv and tv_title are absent, the message names error_tv.
    missingId: {
      id = R.id.cards_layout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The included view is found first and only then wrapped, so a missing include breaks before
      // the nested bind runs.
      LayoutSettingsWinterizeItemBinding binding_item1 = LayoutSettingsWinterizeItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutSettingsWinterizeItemBinding binding_item2 = LayoutSettingsWinterizeItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutSettingsWinterizeItemBinding binding_item3 = LayoutSettingsWinterizeItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      LayoutSettingsWinterizeItemBinding binding_item4 = LayoutSettingsWinterizeItemBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      LayoutSettingsWinterizeItemBinding binding_item5 = LayoutSettingsWinterizeItemBinding.bind(item5);

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_item1;
      TextView tvSubtitleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleItem1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_item2;
      TextView tvSubtitleItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleItem2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_item3;
      TextView tvSubtitleItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleItem3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_item4;
      TextView tvSubtitleItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleItem4 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_item5;
      TextView tvSubtitleItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleItem5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // every lookup succeeded.
      return new LayoutSettingsWinterizeProtectBinding((ConstraintLayout) rootView, cardsLayout,
          errorTv, binding_item1, binding_item2, binding_item3, binding_item4, binding_item5,
          parent, progressBar, tvSubtitleItem1, tvSubtitleItem2, tvSubtitleItem3, tvSubtitleItem4,
          tvSubtitleItem5, tvTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
