/*
 * Binds the fragment_google_assistant_setup_success layout and exposes a MaterialButton, a
 * LottieAnimationView and a TextView as final fields. Both inflate overloads end in bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one not
 * found; otherwise it wraps the views with the root cast to ConstraintLayout.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentGoogleAssistantSetupSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  /**
   * Typed as LottieAnimationView, so callers reach the animation methods directly without a cast.
   */
  @NonNull
  public final LottieAnimationView ivGoogleAssistant;

  @NonNull
  public final TextView tvGoogleAssistantSetup;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FragmentGoogleAssistantSetupSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinish, @NonNull LottieAnimationView ivGoogleAssistant,
      @NonNull TextView tvGoogleAssistantSetup) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvGoogleAssistantSetup = tvGoogleAssistantSetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleAssistantSetupSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantSetupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below is the only place the root joins parent, and it runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_google_assistant_setup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAssistantSetupSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null at any lookup breaks out with id still set to that lookup, skipping the constructor.
    missingId: {
      id = R.id.btn_finish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_google_assistant;
      LottieAnimationView ivGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_google_assistant_setup;
      TextView tvGoogleAssistantSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAssistantSetup == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentGoogleAssistantSetupSuccessBinding((ConstraintLayout) rootView, btnFinish,
          ivGoogleAssistant, tvGoogleAssistantSetup);
    }
    // For example, a layout missing tv_google_assistant_setup passes the first two lookups and
    // breaks at the third, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
