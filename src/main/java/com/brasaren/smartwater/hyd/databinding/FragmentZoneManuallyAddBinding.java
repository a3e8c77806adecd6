/*
 * Binds the manual zone-adding layout, giving typed access to a status text, a progress bar and a
 * zone RecyclerView inside a LinearLayout. inflate always goes through bind, and bind looks up the
 * four ids in a fixed order. It calls the private constructor only when all four views exist,
 * otherwise it throws naming the first absent id. The class holds just these references and the
 * root, with no further state.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentZoneManuallyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout wrapping the activated zones; bind requires it as a separate id from
   * zoneList.
   */
  @NonNull
  public final LinearLayout llActivatedZoneList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvManuallyAddZonesStatusText;

  @NonNull
  public final RecyclerView zoneList;

  private FragmentZoneManuallyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llActivatedZoneList, @NonNull ProgressBar progressBar,
      @NonNull TextView tvManuallyAddZonesStatusText, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.llActivatedZoneList = llActivatedZoneList;
    this.progressBar = progressBar;
    this.tvManuallyAddZonesStatusText = tvManuallyAddZonesStatusText;
    this.zoneList = zoneList;
  }

  /**
   * Returns the same root bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneManuallyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneManuallyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root instead of the parent; the
    // parent, when present, only provides layout params, and attaching is done explicitly next.
    View root = inflater.inflate(R.layout.fragment_zone_manually_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneManuallyAddBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    // The id variable is set before each lookup so that a break leaves the missing one behind for
    // the message. Lookups follow field order, so if progressBar and zoneList are both absent,
    // progressBar is named.
    missingId: {
      id = R.id.llActivatedZoneList;
      LinearLayout llActivatedZoneList = ViewBindings.findChildViewById(rootView, id);
      if (llActivatedZoneList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The status text is a required lookup like the others; a layout without it fails bind even
      // if the list views exist.
      id = R.id.tvManuallyAddZonesStatusText;
      TextView tvManuallyAddZonesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyAddZonesStatusText == null) {
        break missingId;
      }

      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentZoneManuallyAddBinding((ConstraintLayout) rootView, llActivatedZoneList,
          progressBar, tvManuallyAddZonesStatusText, zoneList);
    }
    // getResourceName converts the numeric id to a package:id/entry name, for example one ending
    // in id/llActivatedZoneList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
