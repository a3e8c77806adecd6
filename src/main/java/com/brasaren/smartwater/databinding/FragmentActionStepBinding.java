/*
 * Binds the fragment_action_step layout: a ScrollView root with twelve required children, among
 * them three TextViews, four FloatingActionButtons, a CardView, an ImageView, a WebView and two
 * views typed only as View. inflate produces the tree and bind resolves each child by id. A
 * binding object is returned only when all twelve were found, and its fields then stay fixed to
 * that one view tree.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class FragmentActionStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CardView cvVideoContainer;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted without a cast failure;
   * the same holds for webViewOverlay.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabEasy;

  @NonNull
  public final FloatingActionButton fabNegativeMessage;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final FloatingActionButton fabNotEasy;

  @NonNull
  public final ImageView ivActionIllustration;

  @NonNull
  public final TextView tvActionIntro;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final View webViewOverlay;

  /**
   * Holds the WebView found in this layout. The binding only stores the reference and does no
   * WebView setup itself.
   */
  @NonNull
  public final WebView wvActionVideo;

  private FragmentActionStepBinding(@NonNull ScrollView rootView, @NonNull TextView actionText,
      @NonNull CardView cvVideoContainer, @NonNull View divider,
      @NonNull FloatingActionButton fabEasy, @NonNull FloatingActionButton fabNegativeMessage,
      @NonNull FloatingActionButton fabNext, @NonNull FloatingActionButton fabNotEasy,
      @NonNull ImageView ivActionIllustration, @NonNull TextView tvActionIntro,
      @NonNull TextView tvFeedback, @NonNull View webViewOverlay, @NonNull WebView wvActionVideo) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.cvVideoContainer = cvVideoContainer;
    this.divider = divider;
    this.fabEasy = fabEasy;
    this.fabNegativeMessage = fabNegativeMessage;
    this.fabNext = fabNext;
    this.fabNotEasy = fabNotEasy;
    this.ivActionIllustration = ivActionIllustration;
    this.tvActionIntro = tvActionIntro;
    this.tvFeedback = tvFeedback;
    this.webViewOverlay = webViewOverlay;
    this.wvActionVideo = wvActionVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot false
    // keeps adding under this method's control. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_action_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionStepBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Twelve lookups run in declaration order, and each overwrites id before testing its result.
    // Example: with action_text, cv_video_container and divider present but fab_easy absent, the
    // fourth check breaks out, id equals R.id.fab_easy, and the message names fab_easy.
    // fab_negative_message through wv_action_video are never queried.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cv_video_container;
      CardView cvVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab_easy;
      // The assignment casts the found view to FloatingActionButton, so a different widget class
      // under fab_easy throws ClassCastException rather than the missing-view exception. The other
      // typed lookups behave the same way.
      FloatingActionButton fabEasy = ViewBindings.findChildViewById(rootView, id);
      if (fabEasy == null) {
        break missingId;
      }

      id = R.id.fab_negative_message;
      FloatingActionButton fabNegativeMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabNegativeMessage == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.fab_not_easy;
      FloatingActionButton fabNotEasy = ViewBindings.findChildViewById(rootView, id);
      if (fabNotEasy == null) {
        break missingId;
      }

      id = R.id.iv_action_illustration;
      ImageView ivActionIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIllustration == null) {
        break missingId;
      }

      id = R.id.tv_action_intro;
      TextView tvActionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvActionIntro == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.web_view_overlay;
      View webViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webViewOverlay == null) {
        break missingId;
      }

      id = R.id.wv_action_video;
      WebView wvActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvActionVideo == null) {
        break missingId;
      }

      // All twelve children are non-null here. The ScrollView cast fails with ClassCastException
      // if the inflated layout has a different top-level type.
      return new FragmentActionStepBinding((ScrollView) rootView, actionText, cvVideoContainer,
          divider, fabEasy, fabNegativeMessage, fabNext, fabNotEasy, ivActionIllustration,
          tvActionIntro, tvFeedback, webViewOverlay, wvActionVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
