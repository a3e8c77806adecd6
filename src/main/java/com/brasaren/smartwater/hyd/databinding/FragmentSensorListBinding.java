/*
 * Binds the sensor-list layout, fragment_sensor_list, to eight typed child views and its
 * ConstraintLayout root. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves each id in turn and stops at the first missing one with a NullPointerException naming
 * it. Because the constructor is private and reached only after those checks, every public field
 * of a returned instance refers to a real view in that tree.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentSensorListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, so a caller of bind gets back the same
   * object it passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSensor;

  @NonNull
  public final Button btnAddSensorEmpty;

  @NonNull
  public final ImageView ivSensor;

  @NonNull
  public final LinearLayout llEmptySensors;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView sensorsList;

  @NonNull
  public final TextView tvNoSensorsText;

  @NonNull
  public final TextView tvSensorLimitText;

  /**
   * Takes the root and the eight children in the order bind resolved them.
   */
  private FragmentSensorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSensor, @NonNull Button btnAddSensorEmpty, @NonNull ImageView ivSensor,
      @NonNull LinearLayout llEmptySensors, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView sensorsList, @NonNull TextView tvNoSensorsText,
      @NonNull TextView tvSensorLimitText) {
    this.rootView = rootView;
    this.btnAddSensor = btnAddSensor;
    this.btnAddSensorEmpty = btnAddSensorEmpty;
    this.ivSensor = ivSensor;
    this.llEmptySensors = llEmptySensors;
    this.progressBar = progressBar;
    this.sensorsList = sensorsList;
    this.tvNoSensorsText = tvNoSensorsText;
    this.tvSensorLimitText = tvSensorLimitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; addView would otherwise throw.
   */
  @NonNull
  public static FragmentSensorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_sensor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check lands after this block with id set to the failing lookup; if only
    // tv_sensor_limit_text is absent, all seven earlier checks pass and the message names that
    // last id.
    missingId: {
      id = R.id.btn_add_sensor;
      Button btnAddSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSensor == null) {
        break missingId;
      }

      id = R.id.btn_add_sensor_empty;
      Button btnAddSensorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSensorEmpty == null) {
        break missingId;
      }

      id = R.id.iv_sensor;
      ImageView ivSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivSensor == null) {
        break missingId;
      }

      id = R.id.ll_empty_sensors;
      LinearLayout llEmptySensors = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySensors == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sensors_list;
      RecyclerView sensorsList = ViewBindings.findChildViewById(rootView, id);
      if (sensorsList == null) {
        break missingId;
      }

      id = R.id.tv_no_sensors_text;
      TextView tvNoSensorsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSensorsText == null) {
        break missingId;
      }

      id = R.id.tv_sensor_limit_text;
      TextView tvSensorLimitText = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorLimitText == null) {
        break missingId;
      }

      // The cast is deferred until every child is found, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentSensorListBinding((ConstraintLayout) rootView, btnAddSensor,
          btnAddSensorEmpty, ivSensor, llEmptySensors, progressBar, sensorsList, tvNoSensorsText,
          tvSensorLimitText);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
