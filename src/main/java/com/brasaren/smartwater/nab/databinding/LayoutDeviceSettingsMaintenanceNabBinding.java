/*
 * Holds typed references to thirteen views of layout_device_settings_maintenance_nab under a
 * LinearLayout root: four cards, four title texts, four arrow images and a header. inflate
 * inflates the layout and hands the root to bind. bind finds all thirteen by id and only then
 * constructs the instance, so no binding ever exists with a view missing. A failed lookup ends
 * bind with a NullPointerException carrying the resource name of that id.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class LayoutDeviceSettingsMaintenanceNabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, because the lookups in bind follow id-name order rather than the order of the
   * views on screen.
   */
  @NonNull
  public final MaterialCardView cardEquipmentChange;

  @NonNull
  public final MaterialCardView cardInstructions;

  @NonNull
  public final MaterialCardView cardLearnYourHome;

  @NonNull
  public final MaterialCardView cardSupport;

  /**
   * The arrow images are fields separate from their cards and titles. bind finds each one
   * independently, so each arrow must exist somewhere under the root even though the cards are
   * already found.
   */
  @NonNull
  public final ImageView equipmentChangeArrow;

  @NonNull
  public final TextView equipmentChangeTitle;

  @NonNull
  public final ImageView supportArrow;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ImageView viewInstallationArrow;

  @NonNull
  public final TextView viewInstallationTitle;

  @NonNull
  public final TextView viewLearnYourHomeTitle;

  @NonNull
  public final ImageView viewLyhArrow;

  /**
   * Private and reached only from bind, after all thirteen lookups have succeeded.
   */
  private LayoutDeviceSettingsMaintenanceNabBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardEquipmentChange, @NonNull MaterialCardView cardInstructions,
      @NonNull MaterialCardView cardLearnYourHome, @NonNull MaterialCardView cardSupport,
      @NonNull ImageView equipmentChangeArrow, @NonNull TextView equipmentChangeTitle,
      @NonNull ImageView supportArrow, @NonNull TextView supportTitle, @NonNull TextView tvHeader,
      @NonNull ImageView viewInstallationArrow, @NonNull TextView viewInstallationTitle,
      @NonNull TextView viewLearnYourHomeTitle, @NonNull ImageView viewLyhArrow) {
    this.rootView = rootView;
    this.cardEquipmentChange = cardEquipmentChange;
    this.cardInstructions = cardInstructions;
    this.cardLearnYourHome = cardLearnYourHome;
    this.cardSupport = cardSupport;
    this.equipmentChangeArrow = equipmentChangeArrow;
    this.equipmentChangeTitle = equipmentChangeTitle;
    this.supportArrow = supportArrow;
    this.supportTitle = supportTitle;
    this.tvHeader = tvHeader;
    this.viewInstallationArrow = viewInstallationArrow;
    this.viewInstallationTitle = viewInstallationTitle;
    this.viewLearnYourHomeTitle = viewLearnYourHomeTitle;
    this.viewLyhArrow = viewLyhArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceNabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to be resolved against,
    // and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceNabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the attachToParent choice is applied by addView below instead.
    View root = inflater.inflate(R.layout.layout_device_settings_maintenance_nab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsMaintenanceNabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records the lookup in progress. Breaking out of this block keeps that value for the error
    // message built after it.
    missingId: {
      // Lookups go from card_equipment_change through view_lyh_arrow in name order. For example,
      // if both support_arrow and tv_header are missing, the exception names support_arrow,
      // because it is reached first, and tv_header is never checked.
      id = R.id.card_equipment_change;
      MaterialCardView cardEquipmentChange = ViewBindings.findChildViewById(rootView, id);
      if (cardEquipmentChange == null) {
        break missingId;
      }

      id = R.id.card_instructions;
      MaterialCardView cardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cardInstructions == null) {
        break missingId;
      }

      id = R.id.card_learn_your_home;
      MaterialCardView cardLearnYourHome = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnYourHome == null) {
        break missingId;
      }

      id = R.id.card_support;
      MaterialCardView cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }

      id = R.id.equipment_change_arrow;
      ImageView equipmentChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (equipmentChangeArrow == null) {
        break missingId;
      }

      id = R.id.equipment_change_title;
      TextView equipmentChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentChangeTitle == null) {
        break missingId;
      }

      id = R.id.support_arrow;
      ImageView supportArrow = ViewBindings.findChildViewById(rootView, id);
      if (supportArrow == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view_installation_arrow;
      ImageView viewInstallationArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallationArrow == null) {
        break missingId;
      }

      id = R.id.view_installation_title;
      TextView viewInstallationTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallationTitle == null) {
        break missingId;
      }

      id = R.id.view_learn_your_home_title;
      TextView viewLearnYourHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnYourHomeTitle == null) {
        break missingId;
      }

      id = R.id.view_lyh_arrow;
      ImageView viewLyhArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewLyhArrow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup. A wrong root type is
      // therefore reported only when all thirteen children exist.
      return new LayoutDeviceSettingsMaintenanceNabBinding((LinearLayout) rootView,
          cardEquipmentChange, cardInstructions, cardLearnYourHome, cardSupport,
          equipmentChangeArrow, equipmentChangeTitle, supportArrow, supportTitle, tvHeader,
          viewInstallationArrow, viewInstallationTitle, viewLearnYourHomeTitle, viewLyhArrow);
    }
    // Runs only on the failure path, converting the int id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
