/*
 * Binds the fragment_set_water_goal layout: a people-count text field and the TextInputLayout
 * around it, a progress bar, two text views, and the LinearLayout root, which is also exposed as
 * ll. inflate inflates the layout and passes the root to bind. bind looks up the five child ids in
 * order and throws on the first one that is missing, naming it by resource name.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.flo.R;

public final class FragmentSetWaterGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etTotalPeople;

  @NonNull
  public final TextInputLayout inputTotalPeople;

  /**
   * This is the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvWaterGoalDesc;

  private FragmentSetWaterGoalBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etTotalPeople, @NonNull TextInputLayout inputTotalPeople,
      @NonNull LinearLayout ll, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvWaterGoalDesc) {
    this.rootView = rootView;
    this.etTotalPeople = etTotalPeople;
    this.inputTotalPeople = inputTotalPeople;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvWaterGoalDesc = tvWaterGoalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetWaterGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWaterGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent. A true attachToParent then needs a
    // non-null parent to add it to.
    View root = inflater.inflate(R.layout.fragment_set_water_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetWaterGoalBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child view not found.
    int id;
    missingId: {
      // The edit text is looked up before its input layout, so if both are absent the error names
      // et_totalPeople.
      id = R.id.et_totalPeople;
      TextInputEditText etTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPeople == null) {
        break missingId;
      }

      id = R.id.input_totalPeople;
      TextInputLayout inputTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalPeople == null) {
        break missingId;
      }

      // This cast of the root replaces a lookup, so id is not reassigned. A root that is not a
      // LinearLayout throws ClassCastException before progressBar is searched.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvWaterGoalDesc;
      AppCompatTextView tvWaterGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterGoalDesc == null) {
        break missingId;
      }

      // The root and ll are passed as one object, in the same order as the constructor's
      // parameters.
      return new FragmentSetWaterGoalBinding((LinearLayout) rootView, etTotalPeople, inputTotalPeople,
          ll, progressBar, tvMsg, tvWaterGoalDesc);
    }
    // Runs only after a break; id holds the one lookup that failed, and it is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
