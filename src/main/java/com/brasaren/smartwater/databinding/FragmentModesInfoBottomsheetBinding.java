/*
 * Binds the home-modes explanation sheet to typed fields. Both inflate overloads inflate
 * R.layout.fragment_modes_info_bottomsheet and hand the root to bind. bind resolves twelve
 * children in a fixed order: the close icon, the title, a name and a description for each of home,
 * away, sleep and winterize, the note and the button. Only after all twelve are found does it call
 * the private constructor. Nothing is cached, so each bind call does a fresh set of lookups
 * against the root it is given.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_modes_info_bottomsheet, the home modes
 * explanation sheet: a title and description per mode (hidden until the caller shows them), a note
 * and got-it.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentModesInfoBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the other fields are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each of the four modes gets a name field followed by its description field, the same order
   * bind looks them up in.
   */
  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeDesc;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayDesc;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepDesc;

  @NonNull
  public final TextView tvWinterize;

  @NonNull
  public final TextView tvWinterizeDesc;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final Button btnGotIt;

  /**
   * Ten of these arguments are TextViews passed by position, so swapping two in bind's call still
   * compiles and silently binds the wrong view to a field.
   */
  private FragmentModesInfoBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvHome,
      @NonNull TextView tvHomeDesc, @NonNull TextView tvAway, @NonNull TextView tvAwayDesc,
      @NonNull TextView tvSleep, @NonNull TextView tvSleepDesc, @NonNull TextView tvWinterize,
      @NonNull TextView tvWinterizeDesc, @NonNull TextView tvNote, @NonNull Button btnGotIt) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvHome = tvHome;
    this.tvHomeDesc = tvHomeDesc;
    this.tvAway = tvAway;
    this.tvAwayDesc = tvAwayDesc;
    this.tvSleep = tvSleep;
    this.tvSleepDesc = tvSleepDesc;
    this.tvWinterize = tvWinterize;
    this.tvWinterizeDesc = tvWinterizeDesc;
    this.tvNote = tvNote;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the sheet's root; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_modes_info_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesInfoBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first failure ends the search, so with tv_sleep and tv_note both missing the message
      // names only tv_sleep, and the later ids are never checked.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home_desc;
      TextView tvHomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDesc == null) {
        break missingId;
      }

      id = R.id.tv_away;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tv_away_desc;
      TextView tvAwayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayDesc == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_desc;
      TextView tvSleepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDesc == null) {
        break missingId;
      }

      id = R.id.tv_winterize;
      TextView tvWinterize = ViewBindings.findChildViewById(rootView, id);
      if (tvWinterize == null) {
        break missingId;
      }

      id = R.id.tv_winterize_desc;
      TextView tvWinterizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWinterizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all twelve
      // children were found.
      return new FragmentModesInfoBottomsheetBinding((LinearLayout) rootView, ivClose, tvTitle,
          tvHome, tvHomeDesc, tvAway, tvAwayDesc, tvSleep, tvSleepDesc, tvWinterize,
          tvWinterizeDesc, tvNote, btnGotIt);
    }
    // getResourceName turns the int id into a full name such as
    // com.brasaren.smartwater:id/tv_sleep for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
