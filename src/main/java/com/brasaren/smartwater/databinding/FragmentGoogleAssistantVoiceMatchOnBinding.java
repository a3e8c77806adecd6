/*
 * Gives typed, non-null access to the views of its layout: a back button, two action buttons, an
 * image and three text views. Control runs from inflate to bind to the private constructor, and
 * bind alone serves callers that already hold the inflated tree. Each lookup is checked before the
 * next. Any miss aborts with a NullPointerException naming that id instead of returning a partial
 * object.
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

public final class FragmentGoogleAssistantVoiceMatchOnBinding implements ViewBinding {
  /**
   * Holds the same view bind searched; it is kept private and returned by getRoot as the layout's
   * top container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final MaterialButton btnNeedMoreHelp;

  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final TextView tvGoogleVoiceMatch;

  @NonNull
  public final TextView tvTurnOffVoiceMatch;

  @NonNull
  public final TextView tvVoiceMatchLogin;

  private FragmentGoogleAssistantVoiceMatchOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnFinished,
      @NonNull MaterialButton btnNeedMoreHelp, @NonNull ImageView ivGoogleAssistant,
      @NonNull TextView tvGoogleVoiceMatch, @NonNull TextView tvTurnOffVoiceMatch,
      @NonNull TextView tvVoiceMatchLogin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinished = btnFinished;
    this.btnNeedMoreHelp = btnNeedMoreHelp;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvGoogleVoiceMatch = tvGoogleVoiceMatch;
    this.tvTurnOffVoiceMatch = tvTurnOffVoiceMatch;
    this.tvVoiceMatchLogin = tvVoiceMatchLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchOnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is built without parent layout params and the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; that
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_google_assistant_voice_match_on, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent; this runs before bind, so a failed lookup
      // still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchOnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // btn_back comes first, so if it is absent the message names btn_back whatever else is
      // missing; btn_finished is reported only when btn_back is found.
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

      id = R.id.tv_google_voice_match;
      TextView tvGoogleVoiceMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleVoiceMatch == null) {
        break missingId;
      }

      id = R.id.tv_turn_off_voice_match;
      TextView tvTurnOffVoiceMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffVoiceMatch == null) {
        break missingId;
      }

      id = R.id.tv_voice_match_login;
      TextView tvVoiceMatchLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceMatchLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentGoogleAssistantVoiceMatchOnBinding((ConstraintLayout) rootView, btnBack,
          btnFinished, btnNeedMoreHelp, ivGoogleAssistant, tvGoogleVoiceMatch,
          tvTurnOffVoiceMatch, tvVoiceMatchLogin);
    }
    // getRoot-independent: getResourceName throws Resources.NotFoundException for an id these
    // resources do not know, which replaces the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
