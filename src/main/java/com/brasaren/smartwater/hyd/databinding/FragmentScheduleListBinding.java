/*
 * Binds the schedule-list screen layout to typed fields, either by inflating
 * fragment_schedule_list or by wrapping a view that is already inflated. Both inflate overloads
 * end in bind. bind looks up seven child views by id and throws at the first one that is missing.
 * Otherwise it builds an instance holding the root and all seven children, so callers read public
 * fields instead of searching the view tree again.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentScheduleListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewSchedule;

  @NonNull
  public final Button btnAddNewScheduleEmpty;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llEmptySchedules;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView tvNoSchedulesText;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * before it is stored.
   */
  private FragmentScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewSchedule, @NonNull Button btnAddNewScheduleEmpty,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llEmptySchedules,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView scheduleList,
      @NonNull TextView tvNoSchedulesText) {
    this.rootView = rootView;
    this.btnAddNewSchedule = btnAddNewSchedule;
    this.btnAddNewScheduleEmpty = btnAddNewScheduleEmpty;
    this.ivCalendar = ivCalendar;
    this.llEmptySchedules = llEmptySchedules;
    this.progressBar = progressBar;
    this.scheduleList = scheduleList;
    this.tvNoSchedulesText = tvNoSchedulesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // here, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the lookup that failed; if only iv_calendar is absent, the two button checks
    // pass and the message names iv_calendar.
    missingId: {
      id = R.id.btn_add_new_schedule;
      Button btnAddNewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewSchedule == null) {
        break missingId;
      }

      id = R.id.btn_add_new_schedule_empty;
      Button btnAddNewScheduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewScheduleEmpty == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_empty_schedules;
      LinearLayout llEmptySchedules = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySchedules == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.tv_no_schedules_text;
      TextView tvNoSchedulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSchedulesText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentScheduleListBinding((ConstraintLayout) rootView, btnAddNewSchedule,
          btnAddNewScheduleEmpty, ivCalendar, llEmptySchedules, progressBar, scheduleList,
          tvNoSchedulesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
