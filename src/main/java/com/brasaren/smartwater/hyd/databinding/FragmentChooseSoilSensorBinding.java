/*
 * Binds the fragment_choose_soil_sensor layout: an add-sensor button, a save button, a save
 * progress bar, a sensor RecyclerView and a limit text. bind looks the five views up in that order
 * under the root and stops at the first one that is absent. That first failure throws a
 * NullPointerException naming its resource, so a binding object exists only when all five were
 * found. Both inflate overloads build the view tree first and then pass its root to bind.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.hyd.R;

public final class FragmentChooseSoilSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSensor;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final RecyclerView sensorsList;

  @NonNull
  public final TextView tvSensorLimitText;

  private FragmentChooseSoilSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSensor, @NonNull Button btnSave, @NonNull ProgressBar saveProgressBar,
      @NonNull RecyclerView sensorsList, @NonNull TextView tvSensorLimitText) {
    this.rootView = rootView;
    this.btnAddSensor = btnAddSensor;
    this.btnSave = btnSave;
    this.saveProgressBar = saveProgressBar;
    this.sensorsList = sensorsList;
    this.tvSensorLimitText = tvSensorLimitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSoilSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSoilSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating so that the view handed to bind is the layout
    // root, not parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_choose_soil_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSoilSensorBinding bind(@NonNull View rootView) {

    // R.id.btn_add_sensor
    Button btnAddSensor = ViewBindings.findChildViewById(rootView, R.id.btn_add_sensor);
    // A missing view ends binding at once, and later ids are never looked up. If both buttons are
    // absent, the message names only btn_add_sensor.
    if (btnAddSensor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_add_sensor)));
    }

    // R.id.btn_save
    Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
    if (btnSave == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
    }

    // R.id.save_progress_bar
    ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView,
        R.id.save_progress_bar);
    if (saveProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_progress_bar)));
    }

    // R.id.sensors_list
    RecyclerView sensorsList = ViewBindings.findChildViewById(rootView, R.id.sensors_list);
    if (sensorsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sensors_list)));
    }

    // R.id.tv_sensor_limit_text
    TextView tvSensorLimitText = ViewBindings.findChildViewById(rootView,
        R.id.tv_sensor_limit_text);
    if (tvSensorLimitText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sensor_limit_text)));
    }

    // The root is cast, not searched, so its top element must be a ConstraintLayout or a
    // ClassCastException follows.
    return new FragmentChooseSoilSensorBinding((ConstraintLayout) rootView, btnAddSensor, btnSave,
        saveProgressBar, sensorsList, tvSensorLimitText);
  }
}
