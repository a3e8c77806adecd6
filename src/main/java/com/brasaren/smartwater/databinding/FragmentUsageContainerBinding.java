/*
 * Binds the usage container layout, a card whose children include day, week, month and year chips,
 * their chip group, a filter chip and indicator, a ViewPager2 and two text views. inflate builds
 * the layout and passes the root to bind, which finds each child by id and throws, naming the
 * first one it cannot find. The root card is stored twice, as rootView and as
 * layoutLiveControlVak, so both fields and getRoot() refer to the same view.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.R;

public final class FragmentUsageContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipChoiceDay;

  @NonNull
  public final Chip chipChoiceMonth;

  @NonNull
  public final Chip chipChoiceWeek;

  @NonNull
  public final Chip chipChoiceYear;

  @NonNull
  public final Chip chipFilter;

  @NonNull
  public final ChipGroup chipGroupTimeFrame;

  @NonNull
  public final ImageView ivFilterIndicator;

  @NonNull
  public final MaterialCardView layoutLiveControlVak;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  private FragmentUsageContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipChoiceDay, @NonNull Chip chipChoiceMonth, @NonNull Chip chipChoiceWeek,
      @NonNull Chip chipChoiceYear, @NonNull Chip chipFilter, @NonNull ChipGroup chipGroupTimeFrame,
      @NonNull ImageView ivFilterIndicator, @NonNull MaterialCardView layoutLiveControlVak,
      @NonNull ViewPager2 pager, @NonNull TextView tvDate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.chipChoiceDay = chipChoiceDay;
    this.chipChoiceMonth = chipChoiceMonth;
    this.chipChoiceWeek = chipChoiceWeek;
    this.chipChoiceYear = chipChoiceYear;
    this.chipFilter = chipFilter;
    this.chipGroupTimeFrame = chipGroupTimeFrame;
    this.ivFilterIndicator = ivFilterIndicator;
    this.layoutLiveControlVak = layoutLiveControlVak;
    this.pager = pager;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the returned view the card
    // itself while still giving it layout params for that parent.
    View root = inflater.inflate(R.layout.fragment_usage_container, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id holds the view that was not found; order
    // decides only which id is reported, e.g. with both pager and tv_total absent, pager is named.
    missingId: {
      id = R.id.chip_choice_day;
      Chip chipChoiceDay = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceDay == null) {
        break missingId;
      }

      id = R.id.chip_choice_month;
      Chip chipChoiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceMonth == null) {
        break missingId;
      }

      id = R.id.chip_choice_week;
      Chip chipChoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceWeek == null) {
        break missingId;
      }

      id = R.id.chip_choice_year;
      Chip chipChoiceYear = ViewBindings.findChildViewById(rootView, id);
      if (chipChoiceYear == null) {
        break missingId;
      }

      id = R.id.chip_filter;
      Chip chipFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter == null) {
        break missingId;
      }

      id = R.id.chip_group_time_frame;
      ChipGroup chipGroupTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeFrame == null) {
        break missingId;
      }

      id = R.id.iv_filter_indicator;
      ImageView ivFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIndicator == null) {
        break missingId;
      }

      // This is the root itself, taken by cast instead of a lookup; id is not updated here, so a
      // failed cast throws ClassCastException rather than the missing-view message.
      MaterialCardView layoutLiveControlVak = (MaterialCardView) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after every lookup found its view, so no field is left null.
      return new FragmentUsageContainerBinding((MaterialCardView) rootView, chipChoiceDay,
          chipChoiceMonth, chipChoiceWeek, chipChoiceYear, chipFilter, chipGroupTimeFrame,
          ivFilterIndicator, layoutLiveControlVak, pager, tvDate, tvTotal);
    }
    // getResourceName maps the numeric id to its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
