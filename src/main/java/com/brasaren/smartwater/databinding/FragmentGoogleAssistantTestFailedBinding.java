/*
 * Binds the fragment_google_assistant_test_failed layout and exposes its seven required views as
 * final fields, with the ConstraintLayout root kept private behind getRoot. The one-argument
 * inflate forwards to the three-argument one, which inflates the layout, attaches it on request,
 * and calls bind. bind resolves the ids one by one in a fixed order. A single missing view stops
 * construction and raises a NullPointerException naming that id, so a returned binding always has
 * every field set.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentGoogleAssistantTestFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final MaterialButton btnNeedMoreHelp;

  /**
   * Declared as ImageView here, while the setup-success binding types a view with the same id as
   * LottieAnimationView; each class types the view to match its own layout.
   */
  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final TextView tvAskForPersonalResults;

  @NonNull
  public final TextView tvGoogleAssistantTest;

  @NonNull
  public final TextView tvPersonalResultsRequired;

  /**
   * Private; bind is the only caller and passes only views that have passed a null check.
   */
  private FragmentGoogleAssistantTestFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnFinished,
      @NonNull MaterialButton btnNeedMoreHelp, @NonNull ImageView ivGoogleAssistant,
      @NonNull TextView tvAskForPersonalResults, @NonNull TextView tvGoogleAssistantTest,
      @NonNull TextView tvPersonalResultsRequired) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinished = btnFinished;
    this.btnNeedMoreHelp = btnNeedMoreHelp;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvAskForPersonalResults = tvAskForPersonalResults;
    this.tvGoogleAssistantTest = tvGoogleAssistantTest;
    this.tvPersonalResultsRequired = tvPersonalResultsRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller then has to add the root to a container.
   */
  @NonNull
  public static FragmentGoogleAssistantTestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater. It happens in the conditional addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_google_assistant_test_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; if the root is not a ConstraintLayout, the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static FragmentGoogleAssistantTestFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, and id keeps that lookup's id for the message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finished;
      MaterialButton btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btn_need_more_help;
      MaterialButton btnNeedMoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedMoreHelp == null) {
        break missingId;
      }

      id = R.id.iv_google_assistant;
      ImageView ivGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_ask_for_personal_results;
      TextView tvAskForPersonalResults = ViewBindings.findChildViewById(rootView, id);
      if (tvAskForPersonalResults == null) {
        break missingId;
      }

      id = R.id.tv_google_assistant_test;
      TextView tvGoogleAssistantTest = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAssistantTest == null) {
        break missingId;
      }

      // This is the last of the seven lookups; passing it means the constructor call below runs.
      id = R.id.tv_personal_results_required;
      TextView tvPersonalResultsRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalResultsRequired == null) {
        break missingId;
      }

      return new FragmentGoogleAssistantTestFailedBinding((ConstraintLayout) rootView, btnBack,
          btnFinished, btnNeedMoreHelp, ivGoogleAssistant, tvAskForPersonalResults,
          tvGoogleAssistantTest, tvPersonalResultsRequired);
    }
    // For instance, with btn_need_more_help missing, the first two lookups pass and the third
    // breaks, so id names btn_need_more_help here; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
