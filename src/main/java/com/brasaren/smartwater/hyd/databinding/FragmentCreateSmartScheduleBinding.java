/*
 * Binds the fragment_create_smart_schedule layout, which holds a progress bar, a heading text, a
 * zone text and a zone image. inflate creates the views and bind resolves each id in field order,
 * throwing NullPointerException for the first one that is missing. The resulting object keeps the
 * ConstraintLayout root plus the four views, so callers update them through fields instead of
 * repeated lookups.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentCreateSmartScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView tvCreateSmartSchedule;

  @NonNull
  public final TextView zoneContent;

  @NonNull
  public final ImageView zonePic;

  /**
   * Private, so instances come only from bind. That keeps the rule that every field is non-null.
   */
  private FragmentCreateSmartScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull TextView tvCreateSmartSchedule,
      @NonNull TextView zoneContent, @NonNull ImageView zonePic) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.tvCreateSmartSchedule = tvCreateSmartSchedule;
    this.zoneContent = zoneContent;
    this.zonePic = zonePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSmartScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSmartScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for its layout parameters. Adding it by hand keeps
    // the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_create_smart_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSmartScheduleBinding bind(@NonNull View rootView) {

    // R.id.horizontal_progress_bar
    ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView,
        R.id.horizontal_progress_bar);
    // The progress bar is checked first, so a layout missing several ids reports
    // horizontal_progress_bar ahead of the others.
    if (horizontalProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.horizontal_progress_bar)));
    }

    // R.id.tv_create_smart_schedule
    TextView tvCreateSmartSchedule = ViewBindings.findChildViewById(rootView,
        R.id.tv_create_smart_schedule);
    if (tvCreateSmartSchedule == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_create_smart_schedule)));
    }

    // R.id.zone_content
    TextView zoneContent = ViewBindings.findChildViewById(rootView, R.id.zone_content);
    if (zoneContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zone_content)));
    }

    // R.id.zone_pic
    ImageView zonePic = ViewBindings.findChildViewById(rootView, R.id.zone_pic);
    if (zonePic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zone_pic)));
    }

    // The fields are filled from views already found under this root. A binding thus always points
    // into the one tree returned by getRoot.
    return new FragmentCreateSmartScheduleBinding((ConstraintLayout) rootView,
        horizontalProgressBar, tvCreateSmartSchedule, zoneContent, zonePic);
  }
}
