/*
 * Binds the fragment_water_level layout, whose root is a MaterialCardView, to typed references for
 * three TextViews, an ImageView and a WaveView. inflate builds the tree and calls bind, which
 * finds each child by id and throws on the first one it cannot find. The root card is exposed
 * twice, through getRoot and through layoutWaterLevel, and both hold the same object.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.base.views.WaveView;
import com.brasaren.smartwater.nab.R;

public final class FragmentWaterLevelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView floodRiskStatus;

  /**
   * Same instance as rootView. bind assigns the cast root here with no lookup, so changes made
   * through this field and through getRoot affect one card.
   */
  @NonNull
  public final MaterialCardView layoutWaterLevel;

  @NonNull
  public final ImageView waterDropImage;

  @NonNull
  public final TextView waterLevelStatus;

  @NonNull
  public final TextView waterLevelTitle;

  @NonNull
  public final WaveView waveView;

  private FragmentWaterLevelBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView floodRiskStatus, @NonNull MaterialCardView layoutWaterLevel,
      @NonNull ImageView waterDropImage, @NonNull TextView waterLevelStatus,
      @NonNull TextView waterLevelTitle, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.floodRiskStatus = floodRiskStatus;
    this.layoutWaterLevel = layoutWaterLevel;
    this.waterDropImage = waterDropImage;
    this.waterLevelStatus = waterLevelStatus;
    this.waterLevelTitle = waterLevelTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root card itself is returned; addView below attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_water_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id set to the view that failed; the success path
    // returns from inside.
    missingId: {
      id = R.id.flood_risk_status;
      TextView floodRiskStatus = ViewBindings.findChildViewById(rootView, id);
      if (floodRiskStatus == null) {
        break missingId;
      }

      // There is no id lookup here, so id keeps its last value. This cast sits after the
      // flood_risk_status lookup, so a root that is not a MaterialCardView throws
      // ClassCastException only once that child has been found, and before the other children are
      // checked.
      MaterialCardView layoutWaterLevel = (MaterialCardView) rootView;

      id = R.id.water_drop_image;
      ImageView waterDropImage = ViewBindings.findChildViewById(rootView, id);
      if (waterDropImage == null) {
        break missingId;
      }

      id = R.id.water_level_status;
      TextView waterLevelStatus = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelStatus == null) {
        break missingId;
      }

      id = R.id.water_level_title;
      TextView waterLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelTitle == null) {
        break missingId;
      }

      id = R.id.waveView;
      // As with the other lookups, a view of another class under this id fails with
      // ClassCastException at this assignment rather than breaking out.
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts give the same object as
      // layoutWaterLevel.
      return new FragmentWaterLevelBinding((MaterialCardView) rootView, floodRiskStatus,
          layoutWaterLevel, waterDropImage, waterLevelStatus, waterLevelTitle, waveView);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
