/*
 * Turns the fragment_tip_run_user_preset layout into typed view references. inflate builds the
 * view tree from the layout resource, and bind looks up each required child by id and hands them
 * all to the private constructor. The result holds the ScrollView root plus one image, two text
 * switchers and six text views, each set once and never reassigned. bind is the only path to an
 * instance, so callers either get every field non-null or an exception naming the first view that
 * could not be found.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

public final class FragmentTipRunUserPresetBinding implements ViewBinding {
  /**
   * Root view passed to bind; it stays private and callers reach it only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextSwitcher tsFillExample;

  @NonNull
  public final TextSwitcher tsRunExample;

  @NonNull
  public final TextView tvAskMoenToRunPreset;

  @NonNull
  public final TextView tvBeginPreset;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipRunUserPresetBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivIllustration, @NonNull TextSwitcher tsFillExample,
      @NonNull TextSwitcher tsRunExample, @NonNull TextView tvAskMoenToRunPreset,
      @NonNull TextView tvBeginPreset, @NonNull TextView tvOr, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.tsFillExample = tsFillExample;
    this.tsRunExample = tsRunExample;
    this.tvAskMoenToRunPreset = tvAskMoenToRunPreset;
    this.tvBeginPreset = tvBeginPreset;
    this.tvOr = tvOr;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipRunUserPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipRunUserPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent rather than the
    // new root, and bind must receive the root; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_tip_run_user_preset, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipRunUserPresetBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, which
    // skips the return. Example: if the first five lookups succeed and tv_or is absent, id equals
    // R.id.tv_or when the throw below runs, and the later lookups never happen.
    missingId: {
      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.ts_fill_example;
      TextSwitcher tsFillExample = ViewBindings.findChildViewById(rootView, id);
      if (tsFillExample == null) {
        break missingId;
      }

      id = R.id.ts_run_example;
      TextSwitcher tsRunExample = ViewBindings.findChildViewById(rootView, id);
      if (tsRunExample == null) {
        break missingId;
      }

      id = R.id.tv_ask_moen_to_run_preset;
      TextView tvAskMoenToRunPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvAskMoenToRunPreset == null) {
        break missingId;
      }

      id = R.id.tv_begin_preset;
      TextView tvBeginPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginPreset == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine children were found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentTipRunUserPresetBinding((ScrollView) rootView, ivIllustration, tsFillExample,
          tsRunExample, tvAskMoenToRunPreset, tvBeginPreset, tvOr, tvStep1, tvStep2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
