/*
 * Gives typed access to the fragment_decision_step layout: an illustration image, a RecyclerView
 * and two text views under a ConstraintLayout root. inflate builds the tree from the layout and
 * passes its root to bind. bind resolves the four children by id in order and throws on the first
 * one that is absent, naming it, so only a fully resolved set of views becomes a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentDecisionStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecisionIllustration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDecisionIntro;

  @NonNull
  public final TextView tvDecisionText;

  private FragmentDecisionStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecisionIllustration, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDecisionIntro, @NonNull TextView tvDecisionText) {
    this.rootView = rootView;
    this.ivDecisionIllustration = ivDecisionIllustration;
    this.recyclerView = recyclerView;
    this.tvDecisionIntro = tvDecisionIntro;
    this.tvDecisionText = tvDecisionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecisionStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecisionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind always receives the inflated root
    // itself; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_decision_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecisionStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_decision_illustration;
      // This is the first lookup; if the illustration is missing, the three later views are never
      // searched for.
      ImageView ivDecisionIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecisionIllustration == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_decision_intro;
      TextView tvDecisionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvDecisionIntro == null) {
        break missingId;
      }

      id = R.id.tv_decision_text;
      TextView tvDecisionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDecisionText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; if the layout's root element changes type, this
      // line fails with ClassCastException.
      return new FragmentDecisionStepBinding((ConstraintLayout) rootView, ivDecisionIllustration,
          recyclerView, tvDecisionIntro, tvDecisionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
