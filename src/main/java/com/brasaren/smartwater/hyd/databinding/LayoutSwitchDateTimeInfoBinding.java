/*
 * Binds the layout_switch_date_time_info tree: a ConstraintLayout root with start and end range
 * inputs, their text input layouts, an icon, a platform Switch and two text views. The inflate
 * overloads create the tree and hand the root to bind. bind resolves each id in a fixed order and
 * stops at the first one it cannot find, throwing with its resource name. It otherwise returns a
 * binding where every field refers to a live view.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class LayoutSwitchDateTimeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputEndRange;

  @NonNull
  public final TextInputLayout inputLayoutEndRange;

  @NonNull
  public final TextInputLayout inputLayoutStartRange;

  @NonNull
  public final TextInputEditText inputStartRange;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The platform android.widget.Switch, not a Material switch, so the bound type must match the
   * layout's element or its use here fails.
   */
  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind constructs this only after all eight lookups have returned views.
   */
  private LayoutSwitchDateTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputEndRange, @NonNull TextInputLayout inputLayoutEndRange,
      @NonNull TextInputLayout inputLayoutStartRange, @NonNull TextInputEditText inputStartRange,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layout, @NonNull Switch switchStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputEndRange = inputEndRange;
    this.inputLayoutEndRange = inputLayoutEndRange;
    this.inputLayoutStartRange = inputLayoutStartRange;
    this.inputStartRange = inputStartRange;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.switchStatus = switchStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchDateTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached. The caller adds getRoot() to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchDateTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here because of the literal false. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_switch_date_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchDateTimeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and each sets id first, so on break id holds the first missing
    // view. For example, with both input layouts present but inputStartRange absent, the exception
    // names inputStartRange.
    missingId: {
      id = R.id.inputEndRange;
      TextInputEditText inputEndRange = ViewBindings.findChildViewById(rootView, id);
      if (inputEndRange == null) {
        break missingId;
      }

      id = R.id.inputLayoutEndRange;
      TextInputLayout inputLayoutEndRange = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEndRange == null) {
        break missingId;
      }

      id = R.id.inputLayoutStartRange;
      TextInputLayout inputLayoutStartRange = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStartRange == null) {
        break missingId;
      }

      id = R.id.inputStartRange;
      TextInputEditText inputStartRange = ViewBindings.findChildViewById(rootView, id);
      if (inputStartRange == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast sits after five lookups. A wrong root type throws ClassCastException only if
      // those five views were found, and the remaining three are then never checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.switchStatus;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same object as layout.
      return new LayoutSwitchDateTimeInfoBinding((ConstraintLayout) rootView, inputEndRange,
          inputLayoutEndRange, inputLayoutStartRange, inputStartRange, ivIcon, layout, switchStatus,
          tvSubTitle, tvTitle);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
