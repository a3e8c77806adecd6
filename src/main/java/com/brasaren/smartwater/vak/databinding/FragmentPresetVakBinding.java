/*
 * Binds the fragment_preset_vak layout to typed, non-null fields for the views that bind requires,
 * including nested bindings for two included layouts. Callers either inflate the layout, which
 * hands the new tree to bind, or call bind on a view tree they already have. bind looks up each id
 * under the root in a fixed order and builds an instance only when every lookup succeeds. The
 * first missing id stops the sequence and is reported by resource name in a NullPointerException,
 * so a constructed instance never holds a null field. All fields are final and set once by the
 * private constructor.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.vak.R;

/**
 * The only ways to get an instance are inflate and bind, because the constructor is private and
 * does nothing but store the references it is given.
 */
public final class FragmentPresetVakBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind means the layout's root must be a ConstraintLayout,
   * or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by LayoutAmountBinding.bind from the view with id amount_layout, not
   * from this layout's root, so its fields reach views inside that included layout.
   */
  @NonNull
  public final LayoutAmountBinding amountLayout;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final Button btnDispenseImmediatelyInfo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialButton btnTryPreset;

  @NonNull
  public final Button btnWaitForTempInfo;

  /**
   * This is a ConstraintLayout Group, and a visibility set on a Group is applied to every view it
   * references. The other Group fields below work the same way, so callers can show or hide a set
   * of views with one call.
   */
  @NonNull
  public final Group dispenseImmediatelyGroup;

  @NonNull
  public final Group groupAmount;

  @NonNull
  public final Group groupFlowRate;

  @NonNull
  public final Group groupTemperature;

  /**
   * The TextInputLayout and the TextInputEditText inside it are bound separately. Hint and error
   * decoration belong to the layout, while the entered text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final TextInputEditText inputNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Slider sliderFlowRate;

  @NonNull
  public final Group stopWhenTemperatureReachedGroup;

  @NonNull
  public final Switch switchAmount;

  @NonNull
  public final Switch switchDispenseImmediately;

  @NonNull
  public final Switch switchStopWhenTemperatureReached;

  @NonNull
  public final Switch switchTemperature;

  @NonNull
  public final Switch switchWaitForTemperature;

  /**
   * A nested binding like amountLayout, built from the view with id temperature_layout.
   */
  @NonNull
  public final LayoutTemperatureBinding temperatureLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDispenseImmediatelyLabel;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFlowRateLabel;

  @NonNull
  public final TextView tvStopWhenTemperatureReachedLabel;

  @NonNull
  public final TextView tvTemperatureLabel;

  @NonNull
  public final TextView tvWaitToReachTemperatureLabel;

  @NonNull
  public final Group waitToReachTemperatureGroup;

  /**
   * The parameters match the fields one to one, in the same order. Every argument has already been
   * checked non-null by bind, and nothing is looked up or validated here.
   */
  private FragmentPresetVakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAmountBinding amountLayout, @NonNull MaterialButton btnDelete,
      @NonNull Button btnDispenseImmediatelyInfo, @NonNull Button btnSave,
      @NonNull MaterialButton btnTryPreset, @NonNull Button btnWaitForTempInfo,
      @NonNull Group dispenseImmediatelyGroup, @NonNull Group groupAmount,
      @NonNull Group groupFlowRate, @NonNull Group groupTemperature,
      @NonNull TextInputLayout inputLayoutNickname, @NonNull TextInputEditText inputNickname,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView2, @NonNull Slider sliderFlowRate,
      @NonNull Group stopWhenTemperatureReachedGroup, @NonNull Switch switchAmount,
      @NonNull Switch switchDispenseImmediately, @NonNull Switch switchStopWhenTemperatureReached,
      @NonNull Switch switchTemperature, @NonNull Switch switchWaitForTemperature,
      @NonNull LayoutTemperatureBinding temperatureLayout, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvDispenseImmediatelyLabel, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvFlowRateLabel, @NonNull TextView tvStopWhenTemperatureReachedLabel,
      @NonNull TextView tvTemperatureLabel, @NonNull TextView tvWaitToReachTemperatureLabel,
      @NonNull Group waitToReachTemperatureGroup) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.btnDelete = btnDelete;
    this.btnDispenseImmediatelyInfo = btnDispenseImmediatelyInfo;
    this.btnSave = btnSave;
    this.btnTryPreset = btnTryPreset;
    this.btnWaitForTempInfo = btnWaitForTempInfo;
    this.dispenseImmediatelyGroup = dispenseImmediatelyGroup;
    this.groupAmount = groupAmount;
    this.groupFlowRate = groupFlowRate;
    this.groupTemperature = groupTemperature;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputNickname = inputNickname;
    this.progress = progress;
    this.scrollView2 = scrollView2;
    this.sliderFlowRate = sliderFlowRate;
    this.stopWhenTemperatureReachedGroup = stopWhenTemperatureReachedGroup;
    this.switchAmount = switchAmount;
    this.switchDispenseImmediately = switchDispenseImmediately;
    this.switchStopWhenTemperatureReached = switchStopWhenTemperatureReached;
    this.switchTemperature = switchTemperature;
    this.switchWaitForTemperature = switchWaitForTemperature;
    this.temperatureLayout = temperatureLayout;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDispenseImmediatelyLabel = tvDispenseImmediatelyLabel;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFlowRateLabel = tvFlowRateLabel;
    this.tvStopWhenTemperatureReachedLabel = tvStopWhenTemperatureReachedLabel;
    this.tvTemperatureLabel = tvTemperatureLabel;
    this.tvWaitToReachTemperatureLabel = tvWaitToReachTemperatureLabel;
    this.waitToReachTemperatureGroup = waitToReachTemperatureGroup;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no parent
   * type to build layout params for, so the root's layout_ attributes are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentPresetVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresetVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout params that
    // suit parent, while this method alone decides whether to attach. The inflated root, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_preset_vak, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view found is kept in a local variable, and only after the last lookup succeeds is the
   * instance built. The argument can be any view tree with a ConstraintLayout root whose ids
   * match, including one inflated elsewhere.
   */
  @NonNull
  public static FragmentPresetVakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. Only the first failure in the order written is reported, even if several views
    // are missing.
    missingId: {
      id = R.id.amount_layout;
      View amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before any later id is checked,
      // so the nested binding's own lookups run in the middle of this sequence.
      LayoutAmountBinding binding_amountLayout = LayoutAmountBinding.bind(amountLayout);

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDispenseImmediatelyInfo;
      Button btnDispenseImmediatelyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDispenseImmediatelyInfo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTryPreset;
      MaterialButton btnTryPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPreset == null) {
        break missingId;
      }

      id = R.id.btnWaitForTempInfo;
      Button btnWaitForTempInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitForTempInfo == null) {
        break missingId;
      }

      id = R.id.dispenseImmediatelyGroup;
      Group dispenseImmediatelyGroup = ViewBindings.findChildViewById(rootView, id);
      if (dispenseImmediatelyGroup == null) {
        break missingId;
      }

      id = R.id.groupAmount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.groupFlowRate;
      Group groupFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (groupFlowRate == null) {
        break missingId;
      }

      id = R.id.groupTemperature;
      Group groupTemperature = ViewBindings.findChildViewById(rootView, id);
      if (groupTemperature == null) {
        break missingId;
      }

      id = R.id.inputLayoutNickname;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.inputNickname;
      TextInputEditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sliderFlowRate;
      Slider sliderFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (sliderFlowRate == null) {
        break missingId;
      }

      id = R.id.stopWhenTemperatureReachedGroup;
      Group stopWhenTemperatureReachedGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopWhenTemperatureReachedGroup == null) {
        break missingId;
      }

      id = R.id.switchAmount;
      Switch switchAmount = ViewBindings.findChildViewById(rootView, id);
      if (switchAmount == null) {
        break missingId;
      }

      id = R.id.switchDispenseImmediately;
      Switch switchDispenseImmediately = ViewBindings.findChildViewById(rootView, id);
      if (switchDispenseImmediately == null) {
        break missingId;
      }

      id = R.id.switchStopWhenTemperatureReached;
      Switch switchStopWhenTemperatureReached = ViewBindings.findChildViewById(rootView, id);
      if (switchStopWhenTemperatureReached == null) {
        break missingId;
      }

      id = R.id.switchTemperature;
      Switch switchTemperature = ViewBindings.findChildViewById(rootView, id);
      if (switchTemperature == null) {
        break missingId;
      }

      id = R.id.switchWaitForTemperature;
      Switch switchWaitForTemperature = ViewBindings.findChildViewById(rootView, id);
      if (switchWaitForTemperature == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      View temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }
      // As with amount_layout, the nested binding is created here, between the lookups for
      // switchWaitForTemperature and textView16.
      LayoutTemperatureBinding binding_temperatureLayout = LayoutTemperatureBinding.bind(temperatureLayout);

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvDispenseImmediatelyLabel;
      TextView tvDispenseImmediatelyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDispenseImmediatelyLabel == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFlowRateLabel;
      TextView tvFlowRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRateLabel == null) {
        break missingId;
      }

      id = R.id.tvStopWhenTemperatureReachedLabel;
      TextView tvStopWhenTemperatureReachedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopWhenTemperatureReachedLabel == null) {
        break missingId;
      }

      id = R.id.tvTemperatureLabel;
      TextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitToReachTemperatureLabel;
      TextView tvWaitToReachTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToReachTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.waitToReachTemperatureGroup;
      Group waitToReachTemperatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitToReachTemperatureGroup == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. If the root passed to bind
      // is not a ConstraintLayout, the cast throws a ClassCastException here instead of the
      // missing-view error.
      return new FragmentPresetVakBinding((ConstraintLayout) rootView, binding_amountLayout,
          btnDelete, btnDispenseImmediatelyInfo, btnSave, btnTryPreset, btnWaitForTempInfo,
          dispenseImmediatelyGroup, groupAmount, groupFlowRate, groupTemperature,
          inputLayoutNickname, inputNickname, progress, scrollView2, sliderFlowRate,
          stopWhenTemperatureReachedGroup, switchAmount, switchDispenseImmediately,
          switchStopWhenTemperatureReached, switchTemperature, switchWaitForTemperature,
          binding_temperatureLayout, textView16, textView18, tvAmountLabel,
          tvDispenseImmediatelyLabel, tvErrorMessage, tvFlowRateLabel,
          tvStopWhenTemperatureReachedLabel, tvTemperatureLabel, tvWaitToReachTemperatureLabel,
          waitToReachTemperatureGroup);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry name, so a missing btnSave gives a message ending in ":id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so the failure identifies which id the layout
    // lacks instead of surfacing later as an anonymous null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
