/*
 * Connects the weather overview layout, whose root is a MaterialCardView, to typed references: an
 * animation view, an included divider layout and seven text views. bind takes the root itself as
 * the weather card. It then looks up the remaining children in a fixed order and builds the
 * instance only once all are present. The first missing child ends the lookup with a
 * NullPointerException that names its resource. inflate loads the layout and passes its root to
 * bind.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class FragmentWeatherOverviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments. Changing this
   * card changes the view returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardWeather;

  /**
   * Holds a binding for the included divider layout, built from the child found under its ID.
   */
  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final LottieAnimationView ivLottieWeather;

  @NonNull
  public final TextView tvPrecipitationData;

  @NonNull
  public final TextView tvPrecipitationHistory;

  @NonNull
  public final TextView tvPrecipitationHistoryData;

  @NonNull
  public final TextView tvRainData;

  @NonNull
  public final TextView tvTempAvg;

  @NonNull
  public final TextView tvTypeTempHighLow;

  @NonNull
  public final TextView tvWindData;

  /**
   * Private, so every instance comes from bind, which supplies the root twice and checks each
   * other reference for null.
   */
  private FragmentWeatherOverviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardWeather, @NonNull LayoutDividerBinding divider,
      @NonNull LottieAnimationView ivLottieWeather, @NonNull TextView tvPrecipitationData,
      @NonNull TextView tvPrecipitationHistory, @NonNull TextView tvPrecipitationHistoryData,
      @NonNull TextView tvRainData, @NonNull TextView tvTempAvg,
      @NonNull TextView tvTypeTempHighLow, @NonNull TextView tvWindData) {
    this.rootView = rootView;
    this.cardWeather = cardWeather;
    this.divider = divider;
    this.ivLottieWeather = ivLottieWeather;
    this.tvPrecipitationData = tvPrecipitationData;
    this.tvPrecipitationHistory = tvPrecipitationHistory;
    this.tvPrecipitationHistoryData = tvPrecipitationHistoryData;
    this.tvRainData = tvRainData;
    this.tvTempAvg = tvTempAvg;
    this.tvTypeTempHighLow = tvTypeTempHighLow;
    this.tvWindData = tvWindData;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the new card root. A non-null parent only provides
    // layout parameters, and attaching is done by addView below.
    View root = inflater.inflate(-2080112593, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherOverviewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before any child is checked. The card is taken from the root instead of being looked up by
    // ID.
    MaterialCardView cardWeather = (MaterialCardView) rootView;

    int id;
    // A failed lookup exits this block with id left at the missing child's ID. For example, if
    // tvRainData is absent, the divider binding, ivLottieWeather and the three precipitation views
    // have been found, and tvTempAvg, tvTypeTempHighLow and tvWindData are skipped.
    missingId: {
      id = -2080177987;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wraps the divider as soon as it passes the null check. An exception from
      // LayoutDividerBinding.bind propagates before the remaining lookups run.
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = -2080177915;
      LottieAnimationView ivLottieWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieWeather == null) {
        break missingId;
      }

      id = -2080177660;
      TextView tvPrecipitationData = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationData == null) {
        break missingId;
      }

      id = -2080177659;
      TextView tvPrecipitationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationHistory == null) {
        break missingId;
      }

      id = -2080177658;
      TextView tvPrecipitationHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationHistoryData == null) {
        break missingId;
      }

      id = -2080177657;
      TextView tvRainData = ViewBindings.findChildViewById(rootView, id);
      if (tvRainData == null) {
        break missingId;
      }

      id = -2080177622;
      TextView tvTempAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAvg == null) {
        break missingId;
      }

      id = -2080177615;
      TextView tvTypeTempHighLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTempHighLow == null) {
        break missingId;
      }

      id = -2080177603;
      TextView tvWindData = ViewBindings.findChildViewById(rootView, id);
      if (tvWindData == null) {
        break missingId;
      }

      // cardWeather fills both the root and the card arguments, so the two fields hold one view.
      return new FragmentWeatherOverviewBinding(cardWeather, cardWeather, binding_divider,
          ivLottieWeather, tvPrecipitationData, tvPrecipitationHistory, tvPrecipitationHistoryData,
          tvRainData, tvTempAvg, tvTypeTempHighLow, tvWindData);
    }
    // Builds the message from the failed ID's resource name. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
