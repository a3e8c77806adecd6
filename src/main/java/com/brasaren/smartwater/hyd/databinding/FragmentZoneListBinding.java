/*
 * Gives typed access to the zone-list layout, which has an audit button, a progress bar and a
 * RecyclerView. inflate creates the view tree and passes it to bind, which checks the three ids in
 * order and builds an instance only when all are found. If any id is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentZoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRunZoneAudit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView zoneList;

  private FragmentZoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRunZoneAudit, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.buttonRunZoneAudit = buttonRunZoneAudit;
    this.progressBar = progressBar;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; the parent, if any, only
    // shapes layout params, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneListBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block with id still holding the missing view's id.
    // Because buttonRunZoneAudit is checked first, a tree lacking all three ids reports only that
    // one.
    missingId: {
      id = R.id.buttonRunZoneAudit;
      Button buttonRunZoneAudit = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunZoneAudit == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentZoneListBinding((ConstraintLayout) rootView, buttonRunZoneAudit,
          progressBar, zoneList);
    }
    // getResourceName yields a readable package:id/entry string, so the message shows a name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
