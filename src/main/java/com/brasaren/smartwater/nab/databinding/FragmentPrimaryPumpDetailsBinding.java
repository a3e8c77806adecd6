/*
 * Binds the fragment_primary_pump_details layout to typed fields: a ConstraintLayout holding a
 * primary pump card and a reset card, each with title and description texts, plus a reset button.
 * The inflate methods build the layout and hand it to bind, which requires seven children and
 * looks them up in a fixed order. A binding is returned only when every lookup succeeds. Otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class FragmentPrimaryPumpDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPrimaryPump;

  @NonNull
  public final MaterialCardView primaryPumpCard;

  @NonNull
  public final TextView primaryPumpStatusDescription;

  @NonNull
  public final TextView primaryPumpTitle;

  @NonNull
  public final MaterialCardView resetPumpCard;

  @NonNull
  public final TextView resetPumpStatusDescription;

  @NonNull
  public final TextView resetPumpTitle;

  private FragmentPrimaryPumpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPrimaryPump, @NonNull MaterialCardView primaryPumpCard,
      @NonNull TextView primaryPumpStatusDescription, @NonNull TextView primaryPumpTitle,
      @NonNull MaterialCardView resetPumpCard, @NonNull TextView resetPumpStatusDescription,
      @NonNull TextView resetPumpTitle) {
    this.rootView = rootView;
    this.btnResetPrimaryPump = btnResetPrimaryPump;
    this.primaryPumpCard = primaryPumpCard;
    this.primaryPumpStatusDescription = primaryPumpStatusDescription;
    this.primaryPumpTitle = primaryPumpTitle;
    this.resetPumpCard = resetPumpCard;
    this.resetPumpStatusDescription = resetPumpStatusDescription;
    this.resetPumpTitle = resetPumpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryPumpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryPumpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching happens below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_primary_pump_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryPumpDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break out of the labelled block leaves it on the
    // id that came back null, which the message after the block reports.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is named. For
      // example, with both reset_pump_card and reset_pump_title gone, the error cites
      // reset_pump_card.
      id = R.id.btn_reset_primary_pump;
      Button btnResetPrimaryPump = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPrimaryPump == null) {
        break missingId;
      }

      id = R.id.primary_pump_card;
      MaterialCardView primaryPumpCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpCard == null) {
        break missingId;
      }

      id = R.id.primary_pump_status_description;
      TextView primaryPumpStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpStatusDescription == null) {
        break missingId;
      }

      id = R.id.primary_pump_title;
      TextView primaryPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryPumpTitle == null) {
        break missingId;
      }

      id = R.id.reset_pump_card;
      MaterialCardView resetPumpCard = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpCard == null) {
        break missingId;
      }

      id = R.id.reset_pump_status_description;
      TextView resetPumpStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpStatusDescription == null) {
        break missingId;
      }

      id = R.id.reset_pump_title;
      TextView resetPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPumpTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even though all children were found.
      return new FragmentPrimaryPumpDetailsBinding((ConstraintLayout) rootView, btnResetPrimaryPump,
          primaryPumpCard, primaryPumpStatusDescription, primaryPumpTitle, resetPumpCard,
          resetPumpStatusDescription, resetPumpTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
