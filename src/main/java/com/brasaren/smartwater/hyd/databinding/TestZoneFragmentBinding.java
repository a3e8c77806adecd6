/*
 * Holds references to the views of the test zone screen: a horizontal progress bar, a play button,
 * a picture, and title and content text. inflate builds the tree from R.layout.test_zone_fragment
 * and hands its root to bind, which finds each of the five required children by id, reports the
 * first absent one by resource name, and otherwise returns a holder whose getRoot is the bound
 * ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.hyd.R;

public final class TestZoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final MaterialButton playTestZone;

  @NonNull
  public final TextView zoneContent;

  @NonNull
  public final ImageView zonePic;

  @NonNull
  public final TextView zoneTitle;

  /**
   * Private and reached only from bind once all five views are found; the final fields fix which
   * views this instance refers to.
   */
  private TestZoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull MaterialButton playTestZone,
      @NonNull TextView zoneContent, @NonNull ImageView zonePic, @NonNull TextView zoneTitle) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.playTestZone = playTestZone;
    this.zoneContent = zoneContent;
    this.zonePic = zonePic;
    this.zoneTitle = zoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked, so bind gets the layout root and
    // not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.test_zone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestZoneFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.playTestZone;
      MaterialButton playTestZone = ViewBindings.findChildViewById(rootView, id);
      if (playTestZone == null) {
        break missingId;
      }

      id = R.id.zoneContent;
      TextView zoneContent = ViewBindings.findChildViewById(rootView, id);
      if (zoneContent == null) {
        break missingId;
      }

      id = R.id.zonePic;
      ImageView zonePic = ViewBindings.findChildViewById(rootView, id);
      if (zonePic == null) {
        break missingId;
      }

      id = R.id.zoneTitle;
      TextView zoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds and throws
      // ClassCastException for any other root type.
      return new TestZoneFragmentBinding((ConstraintLayout) rootView, horizontalProgressBar,
          playTestZone, zoneContent, zonePic, zoneTitle);
    }
    // The int id is turned into its package:id/name string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
