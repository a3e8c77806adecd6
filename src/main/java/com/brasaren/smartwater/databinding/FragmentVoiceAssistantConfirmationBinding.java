/*
 * Binds the voice-assistant confirmation layout, a ScrollView whose children are two buttons, an
 * image, and header and body text. Callers obtain an instance from either inflate overload or from
 * bind on an existing root. bind resolves the five children by id and throws if one is absent, so
 * every field holds a view once construction succeeds.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentVoiceAssistantConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGetHelp;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeader;

  private FragmentVoiceAssistantConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClose, @NonNull Button btnGetHelp, @NonNull ImageView ivConfirmation,
      @NonNull TextView tvBody, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetHelp = btnGetHelp;
    this.ivConfirmation = ivConfirmation;
    this.tvBody = tvBody;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated ScrollView rather than the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_voice_assistant_confirmation, parent, false);
    // This branch requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it at the first child not found, checked in
    // the order btn_close, btn_get_help, iv_confirmation, tv_body, tv_header.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_get_help;
      Button btnGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelp == null) {
        break missingId;
      }

      id = R.id.iv_confirmation;
      ImageView ivConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so an absent child is reported before a wrong
      // root type would be.
      return new FragmentVoiceAssistantConfirmationBinding((ScrollView) rootView, btnClose,
          btnGetHelp, ivConfirmation, tvBody, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
