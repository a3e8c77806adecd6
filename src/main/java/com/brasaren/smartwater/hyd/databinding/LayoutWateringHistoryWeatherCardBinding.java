/*
 * Binds a weather card layout, rooted at a MaterialCardView, to typed fields for a Lottie
 * animation view, a precipitation icon and six text views covering precipitation, schedule
 * precipitation, temperature and wind. The two inflate overloads build the layout and hand the
 * root to bind. bind checks that the root is a card, then looks up the eight children in a fixed
 * order and returns a binding only when every one is present. A missing child raises a
 * NullPointerException whose message carries that child's resource name, and no partly filled
 * binding is returned.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutWateringHistoryWeatherCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a child view: it aliases rootView, because bind reuses the cast root for this field.
   */
  @NonNull
  public final MaterialCardView cardWeather;

  @NonNull
  public final LottieAnimationView ivLottieWeather;

  @NonNull
  public final ImageView ivPrecipitation;

  @NonNull
  public final TextView tvPrecipitationData;

  @NonNull
  public final TextView tvSchedulePrecipitation;

  @NonNull
  public final TextView tvTempAvg;

  @NonNull
  public final TextView tvTypeTempHighLow;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindData;

  private LayoutWateringHistoryWeatherCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardWeather, @NonNull LottieAnimationView ivLottieWeather,
      @NonNull ImageView ivPrecipitation, @NonNull TextView tvPrecipitationData,
      @NonNull TextView tvSchedulePrecipitation, @NonNull TextView tvTempAvg,
      @NonNull TextView tvTypeTempHighLow, @NonNull TextView tvWind, @NonNull TextView tvWindData) {
    this.rootView = rootView;
    this.cardWeather = cardWeather;
    this.ivLottieWeather = ivLottieWeather;
    this.ivPrecipitation = ivPrecipitation;
    this.tvPrecipitationData = tvPrecipitationData;
    this.tvSchedulePrecipitation = tvSchedulePrecipitation;
    this.tvTempAvg = tvTempAvg;
    this.tvTypeTempHighLow = tvTypeTempHighLow;
    this.tvWind = tvWind;
    this.tvWindData = tvWindData;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWateringHistoryWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, and bind runs on the root either way.
    View root = inflater.inflate(-2080112564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWateringHistoryWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached card that gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWateringHistoryWeatherCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a MaterialCardView fails with ClassCastException,
      // not with the missing-ID error.
      MaterialCardView cardWeather = (MaterialCardView) rootView;

      // Lookups run in field order, so when several children are absent the error names the first
      // of them, here the Lottie view.
      id = -2080177915;
      // The generic result is assigned to the declared type, so a view with this ID but of another
      // class fails with ClassCastException instead of being reported as missing.
      LottieAnimationView ivLottieWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieWeather == null) {
        break missingId;
      }

      id = -2080177913;
      ImageView ivPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (ivPrecipitation == null) {
        break missingId;
      }

      id = -2080177660;
      TextView tvPrecipitationData = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationData == null) {
        break missingId;
      }

      id = -2080177651;
      TextView tvSchedulePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePrecipitation == null) {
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

      id = -2080177604;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = -2080177603;
      TextView tvWindData = ViewBindings.findChildViewById(rootView, id);
      if (tvWindData == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root is passed both as rootView and as
      // cardWeather.
      return new LayoutWateringHistoryWeatherCardBinding((MaterialCardView) rootView, cardWeather,
          ivLottieWeather, ivPrecipitation, tvPrecipitationData, tvSchedulePrecipitation,
          tvTempAvg, tvTypeTempHighLow, tvWind, tvWindData);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here
    // belongs to that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
