/*
 * Binds the weather_station_card_item layout, whose root is a CardView, to typed fields. The
 * inflate overloads inflate the layout, optionally attach it, then pass the root to bind. bind
 * looks up each child in order and throws a NullPointerException naming the first one it cannot
 * find. WeatherStationFragmentBinding also calls bind to wrap an included card, so a failure here
 * surfaces through that class's bind.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class WeatherStationCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardChecked;

  @NonNull
  public final ImageView icTrailingIcon;

  @NonNull
  public final LinearLayout nationalChannelLayout;

  @NonNull
  public final ImageView nationalChecked;

  @NonNull
  public final TextView nationalTv;

  /**
   * This is the same object as rootView: bind assigns the root itself here rather than looking it
   * up.
   */
  @NonNull
  public final CardView stationCardContainer;

  @NonNull
  public final TextView tvStationLocation;

  @NonNull
  public final TextView tvStationTitle;

  /**
   * Private, so instances come only from bind; the arguments are stored unchecked because bind has
   * already rejected nulls.
   */
  private WeatherStationCardItemBinding(@NonNull CardView rootView, @NonNull ImageView cardChecked,
      @NonNull ImageView icTrailingIcon, @NonNull LinearLayout nationalChannelLayout,
      @NonNull ImageView nationalChecked, @NonNull TextView nationalTv,
      @NonNull CardView stationCardContainer, @NonNull TextView tvStationLocation,
      @NonNull TextView tvStationTitle) {
    this.rootView = rootView;
    this.cardChecked = cardChecked;
    this.icTrailingIcon = icTrailingIcon;
    this.nationalChannelLayout = nationalChannelLayout;
    this.nationalChecked = nationalChecked;
    this.nationalTv = nationalTv;
    this.stationCardContainer = stationCardContainer;
    this.tvStationLocation = tvStationLocation;
    this.tvStationTitle = tvStationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherStationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherStationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weather_station_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherStationCardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Labeled block: a break leaves id holding the id of the view that was not found, which the
    // code after the block reports.
    missingId: {
      id = R.id.card_checked;
      ImageView cardChecked = ViewBindings.findChildViewById(rootView, id);
      if (cardChecked == null) {
        break missingId;
      }

      id = R.id.ic_trailing_icon;
      ImageView icTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (icTrailingIcon == null) {
        break missingId;
      }

      id = R.id.national_channel_layout;
      LinearLayout nationalChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalChannelLayout == null) {
        break missingId;
      }

      id = R.id.national_checked;
      ImageView nationalChecked = ViewBindings.findChildViewById(rootView, id);
      if (nationalChecked == null) {
        break missingId;
      }

      id = R.id.national_tv;
      TextView nationalTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalTv == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is the container itself. A root that is not
      // a CardView throws ClassCastException here, before the remaining lookups run.
      CardView stationCardContainer = (CardView) rootView;

      // tvStationLocation and tvStationTitle use camel-case ids, so their resource names appear in
      // that form in any error message.
      id = R.id.tvStationLocation;
      TextView tvStationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLocation == null) {
        break missingId;
      }

      id = R.id.tvStationTitle;
      TextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      // Both rootView and stationCardContainer receive the same CardView, so either field reaches
      // the card root.
      return new WeatherStationCardItemBinding((CardView) rootView, cardChecked, icTrailingIcon,
          nationalChannelLayout, nationalChecked, nationalTv, stationCardContainer,
          tvStationLocation, tvStationTitle);
    }
    // For example, a card lacking national_tv passes the first four lookups and breaks with id =
    // R.id.national_tv, giving a message ending in "id/national_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
