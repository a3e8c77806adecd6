/*
 * Binds the fragment_google_assistant_voice_commands layout and exposes six required views as
 * final fields beside a private ConstraintLayout root. inflate inflates the layout, attaches it on
 * request, and calls bind. bind looks up each id in order and builds the binding only if none is
 * missing; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentGoogleAssistantVoiceCommandsBinding implements ViewBinding {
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
  public final TextView tvGoogleAssistant;

  @NonNull
  public final TextView tvVoiceCommands;

  /**
   * Only bind calls this, after all six views have been found.
   */
  private FragmentGoogleAssistantVoiceCommandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull ImageView ivGoogleAssistant, @NonNull TextView tvGoogleAssistant,
      @NonNull TextView tvVoiceCommands) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvGoogleAssistant = tvGoogleAssistant;
    this.tvVoiceCommands = tvVoiceCommands;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and no attachment.
   */
  @NonNull
  public static FragmentGoogleAssistantVoiceCommandsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantVoiceCommandsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_google_assistant_voice_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentGoogleAssistantVoiceCommandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left on that lookup.
    missingId: {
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

      // The lookup type must match the view in the layout; a mismatch throws ClassCastException at
      // the assignment instead of breaking out.
      id = R.id.tv_google_assistant;
      TextView tvGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_voice_commands;
      TextView tvVoiceCommands = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCommands == null) {
        break missingId;
      }

      return new FragmentGoogleAssistantVoiceCommandsBinding((ConstraintLayout) rootView, btnBack,
          btnNo, btnYes, ivGoogleAssistant, tvGoogleAssistant, tvVoiceCommands);
    }
    // If tv_voice_commands is the only missing view, all earlier lookups pass and id names it
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
