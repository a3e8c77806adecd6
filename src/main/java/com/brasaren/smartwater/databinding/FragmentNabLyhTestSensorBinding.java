/*
 * Binds the sensor test screen's layout to typed fields: inflate builds
 * R.layout.fragment_nab_lyh_test_sensor and passes the root to bind. bind resolves the
 * description, distance text, distance progress bar and continue button in that order before the
 * private constructor runs.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_nab_lyh_test_sensor, the sump pump sensor test:
 * description, measured distance and continue.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentNabLyhTestSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two TextView fields are adjacent constructor parameters of the same type, so their order
   * in bind's call must match the constructor's.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ProgressBar pbDistance;

  @NonNull
  public final Button btnContinue;

  private FragmentNabLyhTestSensorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvDistance,
      @NonNull ProgressBar pbDistance, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.pbDistance = pbDistance;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhTestSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent; the caller must attach the root, and until then its
    // layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhTestSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nab_lyh_test_sensor, parent, false);
    // Attaching is done here, not by the inflater, so bind sees this layout's root; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNabLyhTestSensorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // With pb_distance and btn_continue both absent, the search stops at pb_distance and the
      // message names only it.
      id = R.id.pb_distance;
      ProgressBar pbDistance = ViewBindings.findChildViewById(rootView, id);
      if (pbDistance == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, after all four children
      // were found.
      return new FragmentNabLyhTestSensorBinding((LinearLayout) rootView, tvDescription,
          tvDistance, pbDistance, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
