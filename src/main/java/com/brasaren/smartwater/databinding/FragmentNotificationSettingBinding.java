/*
 * Holds direct references to the views of the notification setting layout, so callers avoid
 * repeated id lookups. Both inflate overloads funnel into bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up twenty child views by id in a fixed order.
 * It stops at the first one that is absent and throws with its resource name; otherwise it hands
 * every view to the private constructor. After that the instance only exposes the views and keeps
 * no other state.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set from a
 * successful lookup of the whole layout.
 */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like each public field below, it is a descendant of the root matched by id in bind and is not
   * null once construction succeeds; the fields are final, so a binding never points at a
   * different view later.
   */
  @NonNull
  public final LinearLayout cvCall;

  @NonNull
  public final LinearLayout cvInapp;

  @NonNull
  public final LinearLayout cvMail;

  @NonNull
  public final LinearLayout cvText;

  @NonNull
  public final LinearLayout cvfInapp;

  @NonNull
  public final LinearLayout cvfMail;

  @NonNull
  public final LinearLayout cvfText;

  @NonNull
  public final TextView idEnableAll;

  @NonNull
  public final LinearLayout llCriticalLayout;

  @NonNull
  public final TextView phoneNumberRequiredText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwitchCompat switchCall;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchFloEmail;

  @NonNull
  public final SwitchCompat switchFloInApp;

  @NonNull
  public final SwitchCompat switchFloText;

  @NonNull
  public final SwitchCompat switchInApp;

  @NonNull
  public final SwitchCompat switchText;

  @NonNull
  public final TextView tvFloMail;

  @NonNull
  public final TextView tvMail;

  /**
   * Stores the arguments without checks, relying on bind to pass non-null views from one inflated
   * tree.
   */
  private FragmentNotificationSettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cvCall,
      @NonNull LinearLayout cvInapp, @NonNull LinearLayout cvMail, @NonNull LinearLayout cvText,
      @NonNull LinearLayout cvfInapp, @NonNull LinearLayout cvfMail, @NonNull LinearLayout cvfText,
      @NonNull TextView idEnableAll, @NonNull LinearLayout llCriticalLayout,
      @NonNull TextView phoneNumberRequiredText, @NonNull ProgressBar progress,
      @NonNull SwitchCompat switchCall, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchFloEmail, @NonNull SwitchCompat switchFloInApp,
      @NonNull SwitchCompat switchFloText, @NonNull SwitchCompat switchInApp,
      @NonNull SwitchCompat switchText, @NonNull TextView tvFloMail, @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.cvCall = cvCall;
    this.cvInapp = cvInapp;
    this.cvMail = cvMail;
    this.cvText = cvText;
    this.cvfInapp = cvfInapp;
    this.cvfMail = cvfMail;
    this.cvfText = cvfText;
    this.idEnableAll = idEnableAll;
    this.llCriticalLayout = llCriticalLayout;
    this.phoneNumberRequiredText = phoneNumberRequiredText;
    this.progress = progress;
    this.switchCall = switchCall;
    this.switchEmail = switchEmail;
    this.switchFloEmail = switchFloEmail;
    this.switchFloInApp = switchFloInApp;
    this.switchFloText = switchFloText;
    this.switchInApp = switchInApp;
    this.switchText = switchText;
    this.tvFloMail = tvFloMail;
    this.tvMail = tvMail;
  }

  /**
   * Returns the root bind was given, typed as ScrollView rather than the plain View of the
   * interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added by hand, so bind receives the layout
   * root rather than parent; parent must be non-null when attachToParent is true, because addView
   * is called on it.
   */
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout params for the
    // root from that container.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in declaration order and reports only the first missing one; for
   * example, if cv_call and cv_inapp exist but cv_mail does not, the third check breaks out with
   * id still equal to R.id.cv_mail, and the exception names that id.
   */
  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it holds the id whose lookup just
      // returned null.
      id = R.id.cv_call;
      LinearLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_inapp;
      LinearLayout cvInapp = ViewBindings.findChildViewById(rootView, id);
      if (cvInapp == null) {
        break missingId;
      }

      id = R.id.cv_mail;
      LinearLayout cvMail = ViewBindings.findChildViewById(rootView, id);
      if (cvMail == null) {
        break missingId;
      }

      id = R.id.cv_text;
      LinearLayout cvText = ViewBindings.findChildViewById(rootView, id);
      if (cvText == null) {
        break missingId;
      }

      id = R.id.cvf_inapp;
      LinearLayout cvfInapp = ViewBindings.findChildViewById(rootView, id);
      if (cvfInapp == null) {
        break missingId;
      }

      id = R.id.cvf_mail;
      LinearLayout cvfMail = ViewBindings.findChildViewById(rootView, id);
      if (cvfMail == null) {
        break missingId;
      }

      id = R.id.cvf_text;
      LinearLayout cvfText = ViewBindings.findChildViewById(rootView, id);
      if (cvfText == null) {
        break missingId;
      }

      id = R.id.id_enable_all;
      TextView idEnableAll = ViewBindings.findChildViewById(rootView, id);
      if (idEnableAll == null) {
        break missingId;
      }

      id = R.id.ll_critical_layout;
      LinearLayout llCriticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCriticalLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_required_text;
      TextView phoneNumberRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRequiredText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_call;
      SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCall == null) {
        break missingId;
      }

      id = R.id.switch_email;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switch_flo_email;
      SwitchCompat switchFloEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchFloEmail == null) {
        break missingId;
      }

      id = R.id.switch_flo_in_app;
      SwitchCompat switchFloInApp = ViewBindings.findChildViewById(rootView, id);
      if (switchFloInApp == null) {
        break missingId;
      }

      id = R.id.switch_flo_text;
      SwitchCompat switchFloText = ViewBindings.findChildViewById(rootView, id);
      if (switchFloText == null) {
        break missingId;
      }

      id = R.id.switch_in_app;
      SwitchCompat switchInApp = ViewBindings.findChildViewById(rootView, id);
      if (switchInApp == null) {
        break missingId;
      }

      id = R.id.switch_text;
      SwitchCompat switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_flo_mail;
      TextView tvFloMail = ViewBindings.findChildViewById(rootView, id);
      if (tvFloMail == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentNotificationSettingBinding((ScrollView) rootView, cvCall, cvInapp, cvMail,
          cvText, cvfInapp, cvfMail, cvfText, idEnableAll, llCriticalLayout,
          phoneNumberRequiredText, progress, switchCall, switchEmail, switchFloEmail,
          switchFloInApp, switchFloText, switchInApp, switchText, tvFloMail, tvMail);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
