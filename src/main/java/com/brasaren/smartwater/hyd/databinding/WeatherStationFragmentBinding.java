/*
 * Binds the weather_station_fragment layout: a save button, two progress bars, a scroll view, a
 * station RecyclerView, a link text and an included card that is itself wrapped in
 * WeatherStationCardItemBinding. Control runs from inflate to bind to the private constructor.
 * bind checks each required view in order and calls the card binding's bind along the way, so a
 * missing view inside the card also aborts this bind. The fields never change after construction.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class WeatherStationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * A nested binding rather than a View; the card's own root is reachable through
   * connectedStationCard.getRoot().
   */
  @NonNull
  public final WeatherStationCardItemBinding connectedStationCard;

  @NonNull
  public final TextView connectedStationTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * This and loadingProgressBar are two distinct ProgressBars bound from different ids,
   * loading_progress_bar and progress_bar, and are not interchangeable.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView stationList;

  @NonNull
  public final TextView tvDontSeeLink;

  /**
   * Private, so bind is the only way in; the arguments are stored without checks.
   */
  private WeatherStationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull WeatherStationCardItemBinding connectedStationCard,
      @NonNull TextView connectedStationTitle, @NonNull ProgressBar loadingProgressBar,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull RecyclerView stationList, @NonNull TextView tvDontSeeLink) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.connectedStationCard = connectedStationCard;
    this.connectedStationTitle = connectedStationTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.stationList = stationList;
    this.tvDontSeeLink = tvDontSeeLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.weather_station_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherStationFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Labeled block: a break leaves id holding the failed lookup's id for the error message after
    // the block.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.connected_station_card;
      // Found as a plain View because it is the include root; it is typed only when wrapped on the
      // next line.
      View connectedStationCard = ViewBindings.findChildViewById(rootView, id);
      if (connectedStationCard == null) {
        break missingId;
      }
      // The card binding's bind casts this root to CardView and checks the card's children. If one
      // is missing, the NullPointerException thrown there names that child's id and skips the rest
      // of this method.
      WeatherStationCardItemBinding binding_connectedStationCard = WeatherStationCardItemBinding.bind(connectedStationCard);

      id = R.id.connected_station_title;
      TextView connectedStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedStationTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.station_list;
      // The RecyclerView is bound as a plain reference; nothing here sets its adapter or layout
      // manager.
      RecyclerView stationList = ViewBindings.findChildViewById(rootView, id);
      if (stationList == null) {
        break missingId;
      }

      id = R.id.tvDontSeeLink;
      TextView tvDontSeeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDontSeeLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new WeatherStationFragmentBinding((ConstraintLayout) rootView, buttonSave,
          binding_connectedStationCard, connectedStationTitle, loadingProgressBar, progressBar,
          scrollView, stationList, tvDontSeeLink);
    }
    // Reached only by a break in this method. Exceptions from the nested card bind propagate
    // directly and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
