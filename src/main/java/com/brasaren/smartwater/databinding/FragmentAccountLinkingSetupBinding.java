/*
 * Turns the fragment_account_linking_setup layout into an object holding its ScrollView root and
 * thirteen typed child views: two Buttons, an ImageButton, four MaterialCardViews, an ImageView
 * and five TextViews. inflate builds the view tree and hands it to bind. bind looks up each child
 * by id and either constructs the binding with all of them or throws, so callers can read every
 * public field without null checks. The class keeps no other state, and each instance is tied to
 * the one view tree it was bound to.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentAccountLinkingSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGetHelp;

  @NonNull
  public final Button btnOpenAssistantApp;

  @NonNull
  public final MaterialCardView cvStep1;

  @NonNull
  public final MaterialCardView cvStep2;

  @NonNull
  public final MaterialCardView cvStep3;

  @NonNull
  public final MaterialCardView cvStep4;

  @NonNull
  public final ImageView ivGooglePlayAction;

  @NonNull
  public final TextView tvAccountLinkingLine1;

  @NonNull
  public final TextView tvAccountLinkingLine2;

  @NonNull
  public final TextView tvAccountLinkingLine3;

  @NonNull
  public final TextView tvAccountLinkingLine4;

  @NonNull
  public final TextView tvAssistantLabel;

  /**
   * Private and reached only from bind after every argument has been checked non-null, which is
   * what backs the NonNull markings on the fields.
   */
  private FragmentAccountLinkingSetupBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnGetHelp,
      @NonNull Button btnOpenAssistantApp, @NonNull MaterialCardView cvStep1,
      @NonNull MaterialCardView cvStep2, @NonNull MaterialCardView cvStep3,
      @NonNull MaterialCardView cvStep4, @NonNull ImageView ivGooglePlayAction,
      @NonNull TextView tvAccountLinkingLine1, @NonNull TextView tvAccountLinkingLine2,
      @NonNull TextView tvAccountLinkingLine3, @NonNull TextView tvAccountLinkingLine4,
      @NonNull TextView tvAssistantLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetHelp = btnGetHelp;
    this.btnOpenAssistantApp = btnOpenAssistantApp;
    this.cvStep1 = cvStep1;
    this.cvStep2 = cvStep2;
    this.cvStep3 = cvStep3;
    this.cvStep4 = cvStep4;
    this.ivGooglePlayAction = ivGooglePlayAction;
    this.tvAccountLinkingLine1 = tvAccountLinkingLine1;
    this.tvAccountLinkingLine2 = tvAccountLinkingLine2;
    this.tvAccountLinkingLine3 = tvAccountLinkingLine3;
    this.tvAccountLinkingLine4 = tvAccountLinkingLine4;
    this.tvAssistantLabel = tvAssistantLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLinkingSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root tag are not turned into
    // layout params until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLinkingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below does it,
    // and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_account_linking_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is absent the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLinkingSetupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the key of the lookup in progress, and break only happens on a null result,
    // so the code after the block knows exactly which view failed. Example: if btn_back and
    // btn_get_help are found but btn_open_assistant_app is not, id is R.id.btn_open_assistant_app
    // and the message ends in a name of the form package:id/btn_open_assistant_app. The ten later
    // lookups never run.
    missingId: {
      id = R.id.btn_back;
      // Each assignment casts to the declared widget type, so a view with this id that is not an
      // ImageButton raises ClassCastException here rather than the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_help;
      Button btnGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelp == null) {
        break missingId;
      }

      id = R.id.btn_open_assistant_app;
      Button btnOpenAssistantApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAssistantApp == null) {
        break missingId;
      }

      id = R.id.cv_step_1;
      MaterialCardView cvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep1 == null) {
        break missingId;
      }

      id = R.id.cv_step_2;
      MaterialCardView cvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep2 == null) {
        break missingId;
      }

      id = R.id.cv_step_3;
      MaterialCardView cvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep3 == null) {
        break missingId;
      }

      id = R.id.cv_step_4;
      MaterialCardView cvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep4 == null) {
        break missingId;
      }

      id = R.id.iv_google_play_action;
      ImageView ivGooglePlayAction = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlayAction == null) {
        break missingId;
      }

      id = R.id.tv_account_linking_line_1;
      TextView tvAccountLinkingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLinkingLine1 == null) {
        break missingId;
      }

      id = R.id.tv_account_linking_line_2;
      TextView tvAccountLinkingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLinkingLine2 == null) {
        break missingId;
      }

      id = R.id.tv_account_linking_line_3;
      TextView tvAccountLinkingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLinkingLine3 == null) {
        break missingId;
      }

      id = R.id.tv_account_linking_line_4;
      TextView tvAccountLinkingLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLinkingLine4 == null) {
        break missingId;
      }

      id = R.id.tv_assistant_label;
      TextView tvAssistantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantLabel == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The root cast throws
      // ClassCastException if the layout's top view is not a ScrollView.
      return new FragmentAccountLinkingSetupBinding((ScrollView) rootView, btnBack, btnGetHelp,
          btnOpenAssistantApp, cvStep1, cvStep2, cvStep3, cvStep4, ivGooglePlayAction,
          tvAccountLinkingLine1, tvAccountLinkingLine2, tvAccountLinkingLine3, tvAccountLinkingLine4,
          tvAssistantLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
