/*
 * Binds the sensor pairing layout, fragment_sensor_pairing, to six typed child views, including a
 * Lottie animation view and two material cards. inflate builds the tree and passes its root to
 * bind. bind resolves the ids in declaration order, and either returns an instance holding all six
 * views or throws a NullPointerException naming the first id not found.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.hyd.R;

public final class FragmentSensorPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPairingLottie;

  /**
   * A LottieAnimationView from the Lottie library; bind requires the view at iv_lottie to be of
   * that class.
   */
  @NonNull
  public final LottieAnimationView ivLottie;

  /**
   * Stored as a plain MaterialCardView, not a nested binding, so its inner views are not reachable
   * through this object.
   */
  @NonNull
  public final MaterialCardView layoutZoneItem;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final TextView tvSensorPairedText;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private; bind calls it only once all six lookups have returned non-null views.
   */
  private FragmentSensorPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPairingLottie, @NonNull LottieAnimationView ivLottie,
      @NonNull MaterialCardView layoutZoneItem, @NonNull ProgressBar progressBarCenter,
      @NonNull TextView tvSensorPairedText, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.cvPairingLottie = cvPairingLottie;
    this.ivLottie = ivLottie;
    this.layoutZoneItem = layoutZoneItem;
    this.progressBarCenter = progressBarCenter;
    this.tvSensorPairedText = tvSensorPairedText;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentSensorPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own top view and can
    // be cast by bind.
    View root = inflater.inflate(R.layout.fragment_sensor_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorPairingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps straight to the error path with id naming the lookup that failed; if
    // cv_pairing_lottie is missing, no later id is examined.
    missingId: {
      id = R.id.cv_pairing_lottie;
      MaterialCardView cvPairingLottie = ViewBindings.findChildViewById(rootView, id);
      if (cvPairingLottie == null) {
        break missingId;
      }

      id = R.id.iv_lottie;
      LottieAnimationView ivLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLottie == null) {
        break missingId;
      }

      id = R.id.layout_zone_item;
      MaterialCardView layoutZoneItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoneItem == null) {
        break missingId;
      }

      id = R.id.progressBarCenter;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.tv_sensor_paired_text;
      TextView tvSensorPairedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorPairedText == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups but fails this cast with
      // ClassCastException.
      return new FragmentSensorPairingBinding((ConstraintLayout) rootView, cvPairingLottie, ivLottie,
          layoutZoneItem, progressBarCenter, tvSensorPairedText, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
