/*
 * Wraps the views of its layout in a holder with one typed final field per child view: a back
 * button, two answer buttons, an image and three text views. Both inflate overloads build the tree
 * and pass it to bind, and bind also accepts a tree inflated elsewhere. bind returns an instance
 * only after every lookup succeeds, so no field is ever null. getRoot hands back the top
 * ConstraintLayout.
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

public final class FragmentGoogleAssistantVoiceMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final TextView tvDoYouHaveVoiceMatch;

  @NonNull
  public final TextView tvGoogleAssistant;

  @NonNull
  public final TextView tvVoiceMatchDescription;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private FragmentGoogleAssistantVoiceMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull ImageView ivGoogleAssistant, @NonNull TextView tvDoYouHaveVoiceMatch,
      @NonNull TextView tvGoogleAssistant, @NonNull TextView tvVoiceMatchDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvDoYouHaveVoiceMatch = tvDoYouHaveVoiceMatch;
    this.tvGoogleAssistant = tvGoogleAssistant;
    this.tvVoiceMatchDescription = tvVoiceMatchDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_google_assistant_voice_match, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id is the one reported: with btn_no and
      // btn_yes both missing, id is still R.id.btn_no when the break fires.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_google_assistant;
      ImageView ivGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_do_you_have_voice_match;
      TextView tvDoYouHaveVoiceMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYouHaveVoiceMatch == null) {
        break missingId;
      }

      id = R.id.tv_google_assistant;
      TextView tvGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_voice_match_description;
      TextView tvVoiceMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceMatchDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in
      // ClassCastException, not the missing-view error.
      return new FragmentGoogleAssistantVoiceMatchBinding((ConstraintLayout) rootView, btnBack,
          btnNo, btnYes, ivGoogleAssistant, tvDoYouHaveVoiceMatch, tvGoogleAssistant,
          tvVoiceMatchDescription);
    }
    // id keeps the value of the failed lookup; getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
