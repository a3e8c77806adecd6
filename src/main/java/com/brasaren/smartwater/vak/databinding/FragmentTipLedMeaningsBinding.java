/*
 * Binds the LED-meanings tip layout into an object whose fields hold six Lottie animation views, a
 * troubleshoot Button, a ConstraintLayout and four TextViews, all under a ScrollView root. inflate
 * creates the view tree from the layout resource and passes the root to bind. bind resolves each
 * child by id in order and stops at the first one that is absent. If every child is found, bind
 * hands all twelve to the private constructor. This binding refers to LottieAnimationView, so the
 * Lottie library is needed at runtime.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the fragment_tip_led_meanings layout.
 */
public final class FragmentTipLedMeaningsBinding implements ViewBinding {
  /**
   * The root has to be a ScrollView, because bind casts the given root to that type before storing
   * it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView avBlinkingBlueYellow;

  @NonNull
  public final LottieAnimationView avBlinkingGeneric;

  @NonNull
  public final LottieAnimationView avBlinkingWhite;

  @NonNull
  public final LottieAnimationView avBlinkingYellowX2;

  @NonNull
  public final LottieAnimationView avBlinkingYellowX3;

  @NonNull
  public final LottieAnimationView avBlinkingYellowX4;

  @NonNull
  public final Button btnTroubleshoot;

  @NonNull
  public final ConstraintLayout clTempColors;

  @NonNull
  public final TextView tvBlinkingYellow4;

  @NonNull
  public final TextView tvCold;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvWarm;

  /**
   * Only bind calls the constructor, and only once every argument has been found, so none of the
   * twelve fields is ever null.
   */
  private FragmentTipLedMeaningsBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView avBlinkingBlueYellow,
      @NonNull LottieAnimationView avBlinkingGeneric,
      @NonNull LottieAnimationView avBlinkingWhite,
      @NonNull LottieAnimationView avBlinkingYellowX2,
      @NonNull LottieAnimationView avBlinkingYellowX3,
      @NonNull LottieAnimationView avBlinkingYellowX4, @NonNull Button btnTroubleshoot,
      @NonNull ConstraintLayout clTempColors, @NonNull TextView tvBlinkingYellow4,
      @NonNull TextView tvCold, @NonNull TextView tvHot, @NonNull TextView tvWarm) {
    this.rootView = rootView;
    this.avBlinkingBlueYellow = avBlinkingBlueYellow;
    this.avBlinkingGeneric = avBlinkingGeneric;
    this.avBlinkingWhite = avBlinkingWhite;
    this.avBlinkingYellowX2 = avBlinkingYellowX2;
    this.avBlinkingYellowX3 = avBlinkingYellowX3;
    this.avBlinkingYellowX4 = avBlinkingYellowX4;
    this.btnTroubleshoot = btnTroubleshoot;
    this.clTempColors = clTempColors;
    this.tvBlinkingYellow4 = tvBlinkingYellow4;
    this.tvCold = tvCold;
    this.tvHot = tvHot;
    this.tvWarm = tvWarm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipLedMeaningsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the root's layout_ attributes from
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipLedMeaningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of parent. The parent
    // still shapes the layout params, and attaching is left to the lines below.
    View root = inflater.inflate(-2147155949, parent, false);
    // Attaching happens only on request; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipLedMeaningsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup overwrites id first, so a break leaves id pointing at the absent view. For
    // example, if all six animation views are found but btnTroubleshoot is not, id holds the
    // button's value and its resource name is reported. Nothing after the first miss is checked.
    missingId: {
      id = -2147287000;
      // The generic lookup result is cast to LottieAnimationView on assignment, so a view of
      // another class with this id throws ClassCastException here.
      LottieAnimationView avBlinkingBlueYellow = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingBlueYellow == null) {
        break missingId;
      }

      id = -2147286999;
      LottieAnimationView avBlinkingGeneric = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingGeneric == null) {
        break missingId;
      }

      id = -2147286998;
      LottieAnimationView avBlinkingWhite = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingWhite == null) {
        break missingId;
      }

      id = -2147286997;
      LottieAnimationView avBlinkingYellowX2 = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingYellowX2 == null) {
        break missingId;
      }

      id = -2147286996;
      LottieAnimationView avBlinkingYellowX3 = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingYellowX3 == null) {
        break missingId;
      }

      id = -2147286995;
      LottieAnimationView avBlinkingYellowX4 = ViewBindings.findChildViewById(rootView, id);
      if (avBlinkingYellowX4 == null) {
        break missingId;
      }

      id = -2147286975;
      Button btnTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleshoot == null) {
        break missingId;
      }

      id = -2147286935;
      ConstraintLayout clTempColors = ViewBindings.findChildViewById(rootView, id);
      if (clTempColors == null) {
        break missingId;
      }

      id = -2147286773;
      TextView tvBlinkingYellow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlinkingYellow4 == null) {
        break missingId;
      }

      id = -2147286772;
      TextView tvCold = ViewBindings.findChildViewById(rootView, id);
      if (tvCold == null) {
        break missingId;
      }

      id = -2147286756;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = -2147286713;
      TextView tvWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarm == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded. The ScrollView cast rejects a
      // root of any other type with ClassCastException.
      return new FragmentTipLedMeaningsBinding((ScrollView) rootView, avBlinkingBlueYellow,
          avBlinkingGeneric, avBlinkingWhite, avBlinkingYellowX2, avBlinkingYellowX3,
          avBlinkingYellowX4, btnTroubleshoot, clTempColors, tvBlinkingYellow4, tvCold, tvHot,
          tvWarm);
    }
    // getResourceName converts the last id tried into its package:type/entry name for the message.
    // It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
