/*
 * Binds device_new_notification_fragment, a LinearLayout root with three alert sections: critical,
 * warning and info. Each section has a heading TextView, an edit-all TextView and a RecyclerView,
 * and the layout also holds a ConstraintLayout Group and a ProgressBar. inflate always ends in
 * bind, which resolves the eleven children in alphabetical id order and builds the binding only
 * when all are present. getRoot returns the LinearLayout for the caller to attach.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class DeviceNewNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the views it references rather than
   * just the group itself.
   */
  @NonNull
  public final Group alertSettingsGroup;

  /**
   * Only the critical heading is named ...Header; the warning and info headings are ...Title
   * fields, so search for both names when changing all three sections.
   */
  @NonNull
  public final TextView criticalAlertsHeader;

  @NonNull
  public final TextView criticalEditAll;

  @NonNull
  public final TextView infoAlertsTitle;

  @NonNull
  public final TextView infoEditAll;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This class sets nothing on the three RecyclerViews; any adapter or layout manager must come
   * from the layout file or from the binding's owner.
   */
  @NonNull
  public final RecyclerView rvCriticalAlerts;

  @NonNull
  public final RecyclerView rvInfoAlerts;

  @NonNull
  public final RecyclerView rvWarningAlerts;

  @NonNull
  public final TextView warningAlertsTitle;

  @NonNull
  public final TextView warningEditAll;

  private DeviceNewNotificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Group alertSettingsGroup, @NonNull TextView criticalAlertsHeader,
      @NonNull TextView criticalEditAll, @NonNull TextView infoAlertsTitle,
      @NonNull TextView infoEditAll, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCriticalAlerts, @NonNull RecyclerView rvInfoAlerts,
      @NonNull RecyclerView rvWarningAlerts, @NonNull TextView warningAlertsTitle,
      @NonNull TextView warningEditAll) {
    this.rootView = rootView;
    this.alertSettingsGroup = alertSettingsGroup;
    this.criticalAlertsHeader = criticalAlertsHeader;
    this.criticalEditAll = criticalEditAll;
    this.infoAlertsTitle = infoAlertsTitle;
    this.infoEditAll = infoEditAll;
    this.progressBar = progressBar;
    this.rvCriticalAlerts = rvCriticalAlerts;
    this.rvInfoAlerts = rvInfoAlerts;
    this.rvWarningAlerts = rvWarningAlerts;
    this.warningAlertsTitle = warningAlertsTitle;
    this.warningEditAll = warningEditAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNewNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNewNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attachToRoot is false. With
    // attachToParent true it must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_new_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNewNotificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because the ids run alphabetically, critical_alerts_header is checked before
    // critical_edit_all. If both rv_info_alerts and warning_edit_all are missing, the exception
    // names rv_info_alerts.
    missingId: {
      id = R.id.alert_settings_group;
      Group alertSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingsGroup == null) {
        break missingId;
      }

      id = R.id.critical_alerts_header;
      TextView criticalAlertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (criticalAlertsHeader == null) {
        break missingId;
      }

      id = R.id.critical_edit_all;
      TextView criticalEditAll = ViewBindings.findChildViewById(rootView, id);
      if (criticalEditAll == null) {
        break missingId;
      }

      id = R.id.info_alerts_title;
      TextView infoAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertsTitle == null) {
        break missingId;
      }

      id = R.id.info_edit_all;
      TextView infoEditAll = ViewBindings.findChildViewById(rootView, id);
      if (infoEditAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_critical_alerts;
      RecyclerView rvCriticalAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvCriticalAlerts == null) {
        break missingId;
      }

      id = R.id.rv_info_alerts;
      RecyclerView rvInfoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoAlerts == null) {
        break missingId;
      }

      id = R.id.rv_warning_alerts;
      RecyclerView rvWarningAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvWarningAlerts == null) {
        break missingId;
      }

      id = R.id.warning_alerts_title;
      TextView warningAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningAlertsTitle == null) {
        break missingId;
      }

      id = R.id.warning_edit_all;
      TextView warningEditAll = ViewBindings.findChildViewById(rootView, id);
      if (warningEditAll == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other class throws ClassCastException
      // before a binding exists.
      return new DeviceNewNotificationFragmentBinding((LinearLayout) rootView, alertSettingsGroup,
          criticalAlertsHeader, criticalEditAll, infoAlertsTitle, infoEditAll, progressBar,
          rvCriticalAlerts, rvInfoAlerts, rvWarningAlerts, warningAlertsTitle, warningEditAll);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
