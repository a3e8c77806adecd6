/*
 * Collects the nine child views of the fragment_connect_smart_home layout into one object, all
 * under a ConstraintLayout root. They are a finish button, two card views, two image views, two
 * inner ConstraintLayouts and two text views. The inflate overloads produce the view tree and pass
 * its root to bind, which resolves each child by id in field order. The first child that cannot be
 * found ends the lookup and raises an exception carrying that id's resource name. Otherwise every
 * field is set, so callers can use them without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

public final class FragmentConnectSmartHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  /**
   * The card views are typed MaterialCardView, while the mcv fields below are bound as
   * ConstraintLayout. Changing a view's element type in the layout requires the matching field
   * type here; otherwise the generic lookup in bind fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final MaterialCardView cvAmazonContainer;

  @NonNull
  public final MaterialCardView cvGoogleContainer;

  /**
   * imageView16 and imageView17 are bound only because they carry ids in the layout; removing
   * those ids makes bind throw.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ConstraintLayout mcvAmazonContainer;

  @NonNull
  public final ConstraintLayout mcvGoogleContainer;

  @NonNull
  public final TextView tvSelectVoiceAssistantTitle;

  @NonNull
  public final TextView tvTapFinish;

  private FragmentConnectSmartHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinish, @NonNull MaterialCardView cvAmazonContainer,
      @NonNull MaterialCardView cvGoogleContainer, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ConstraintLayout mcvAmazonContainer,
      @NonNull ConstraintLayout mcvGoogleContainer,
      @NonNull TextView tvSelectVoiceAssistantTitle, @NonNull TextView tvTapFinish) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cvAmazonContainer = cvAmazonContainer;
    this.cvGoogleContainer = cvGoogleContainer;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.mcvAmazonContainer = mcvAmazonContainer;
    this.mcvGoogleContainer = mcvGoogleContainer;
    this.tvSelectVoiceAssistantTitle = tvSelectVoiceAssistantTitle;
    this.tvTapFinish = tvTapFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that attachment, when requested, happens through addView after the
    // tree is built; parent is passed only for its layout params.
    View root = inflater.inflate(R.layout.fragment_connect_smart_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSmartHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // Nine lookups follow the same pattern, and their order decides which id the error reports
      // when several are missing. For example, with both btn_finish and tv_tap_finish gone, the
      // message names btn_finish.
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cv_amazon_container;
      MaterialCardView cvAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAmazonContainer == null) {
        break missingId;
      }

      id = R.id.cv_google_container;
      MaterialCardView cvGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleContainer == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.mcv_amazon_container;
      ConstraintLayout mcvAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvAmazonContainer == null) {
        break missingId;
      }

      id = R.id.mcv_google_container;
      ConstraintLayout mcvGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvGoogleContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_voice_assistant_title;
      TextView tvSelectVoiceAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVoiceAssistantTitle == null) {
        break missingId;
      }

      id = R.id.tv_tap_finish;
      TextView tvTapFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTapFinish == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root element; any other type throws
      // ClassCastException.
      return new FragmentConnectSmartHomeBinding((ConstraintLayout) rootView, btnFinish,
          cvAmazonContainer, cvGoogleContainer, imageView16, imageView17, mcvAmazonContainer,
          mcvGoogleContainer, tvSelectVoiceAssistantTitle, tvTapFinish);
    }
    // getResourceName expands the integer id to a package:type/name string, so the exception
    // message is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
