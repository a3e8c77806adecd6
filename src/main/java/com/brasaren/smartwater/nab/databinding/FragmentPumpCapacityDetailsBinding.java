/*
 * Binds the fragment_pump_capacity_details layout to eleven typed fields. The layout is a
 * ConstraintLayout with a card, status texts and an image, a storm list, a continuous-run
 * checkbox, a reset button with texts, and a constraint Group. The inflate methods build the view
 * tree and pass it to bind, which can also be called on a view inflated elsewhere. bind requires
 * all eleven children and checks them in a fixed order. It either returns the binding with every
 * field set or throws a NullPointerException naming the first id it did not find.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.nab.R;

public final class FragmentPumpCapacityDetailsBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it so the caller can use it as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPrimaryPump;

  @NonNull
  public final RecyclerView capacityStormList;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView primaryPumpContinuousText;

  @NonNull
  public final TextView pumpCapacityDetailsStatus;

  @NonNull
  public final TextView pumpCapacityStatus;

  @NonNull
  public final MaterialCheckBox pumpContinuousCheckbox;

  /**
   * The constraint Group is found by id like any other child. It is a view in the tree, so its
   * absence fails binding just as a missing widget does.
   */
  @NonNull
  public final Group pumpDataGroup;

  @NonNull
  public final TextView recentStormsTitle;

  @NonNull
  public final TextView resetPrimaryPumpText;

  @NonNull
  public final ImageView statusImage;

  private FragmentPumpCapacityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPrimaryPump, @NonNull RecyclerView capacityStormList,
      @NonNull MaterialCardView card, @NonNull TextView primaryPumpContinuousText,
      @NonNull TextView pumpCapacityDetailsStatus, @NonNull TextView pumpCapacityStatus,
      @NonNull MaterialCheckBox pumpContinuousCheckbox, @NonNull Group pumpDataGroup,
      @NonNull TextView recentStormsTitle, @NonNull TextView resetPrimaryPumpText,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.btnResetPrimaryPump = btnResetPrimaryPump;
    this.capacityStormList = capacityStormList;
    this.card = card;
    this.primaryPumpContinuousText = primaryPumpContinuousText;
    this.pumpCapacityDetailsStatus = pumpCapacityDetailsStatus;
    this.pumpCapacityStatus = pumpCapacityStatus;
    this.pumpContinuousCheckbox = pumpContinuousCheckbox;
    this.pumpDataGroup = pumpDataGroup;
    this.recentStormsTitle = recentStormsTitle;
    this.resetPrimaryPumpText = resetPrimaryPumpText;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPumpCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params and attachToRoot false. It is then added
    // by hand only when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pump_capacity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPumpCapacityDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup. Whichever lookup breaks out leaves its own id for the
    // error message after the block.
    int id;
    missingId: {
      // btn_reset_primary_pump is checked first. A layout lacking it reports that id even if later
      // views are also missing.
      id = R.id.btn_reset_primary_pump;
      Button btnResetPrimaryPump = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPrimaryPump == null) {
        break missingId;
      }

      id = R.id.capacity_storm_list;
      RecyclerView capacityStormList = ViewBindings.findChildViewById(rootView, id);
      if (capacityStormList == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.primary_pump_continuous_text;
      TextView primaryPumpContinuousText = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpContinuousText == null) {
        break missingId;
      }

      id = R.id.pump_capacity_details_status;
      TextView pumpCapacityDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (pumpCapacityDetailsStatus == null) {
        break missingId;
      }

      id = R.id.pump_capacity_status;
      TextView pumpCapacityStatus = ViewBindings.findChildViewById(rootView, id);
      if (pumpCapacityStatus == null) {
        break missingId;
      }

      id = R.id.pump_continuous_checkbox;
      MaterialCheckBox pumpContinuousCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pumpContinuousCheckbox == null) {
        break missingId;
      }

      id = R.id.pump_data_group;
      // findChildViewById is generic, so the declared Group type decides the cast. A view with
      // this id but of another type fails with a ClassCastException rather than the missing-id
      // error.
      Group pumpDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (pumpDataGroup == null) {
        break missingId;
      }

      id = R.id.recent_storms_title;
      TextView recentStormsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentStormsTitle == null) {
        break missingId;
      }

      id = R.id.reset_primary_pump_text;
      TextView resetPrimaryPumpText = ViewBindings.findChildViewById(rootView, id);
      if (resetPrimaryPumpText == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null, so every public field of
      // the binding is set.
      return new FragmentPumpCapacityDetailsBinding((ConstraintLayout) rootView, btnResetPrimaryPump,
          capacityStormList, card, primaryPumpContinuousText, pumpCapacityDetailsStatus,
          pumpCapacityStatus, pumpContinuousCheckbox, pumpDataGroup, recentStormsTitle,
          resetPrimaryPumpText, statusImage);
    }
    // Example: only status_image is absent. The first ten lookups pass, id stays
    // R.id.status_image, and the message ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
