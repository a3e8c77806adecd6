/*
 * Binds the voice-assistant unlinking layout, a ScrollView with two buttons, a progress bar and a
 * title, into typed fields. bind looks up each child by id in a fixed order and throws, naming the
 * first one it cannot find. The inflate overloads only create the layout and route its root
 * through bind.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentVoiceAssistantUnlinkingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnYesUnlink;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  private FragmentVoiceAssistantUnlinkingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnNotNow, @NonNull Button btnYesUnlink, @NonNull ProgressBar progress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnYesUnlink = btnYesUnlink;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantUnlinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantUnlinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but not for attaching, so the ScrollView
    // itself is returned.
    View root = inflater.inflate(R.layout.fragment_voice_assistant_unlinking, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantUnlinkingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because each lookup assigns id first, the exception reports the view that stopped binding;
    // e.g. a layout that has both buttons but lacks progress reports progress, whatever tv_title's
    // state.
    missingId: {
      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_yes_unlink;
      Button btnYesUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnYesUnlink == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentVoiceAssistantUnlinkingBinding((ScrollView) rootView, btnNotNow,
          btnYesUnlink, progress, tvTitle);
    }
    // The numeric id is converted to its resource name so the message can be read without a lookup
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
