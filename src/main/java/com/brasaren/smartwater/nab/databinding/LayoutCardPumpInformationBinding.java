/*
 * Binds the layout_card_pump_information layout, whose root is a MaterialCardView, to an ImageView
 * and to TextViews for pump information, installation date, manufacturer and model. inflate builds
 * the tree and passes it to bind, which checks each child by id in order and throws, naming the
 * first absent one. The root is exposed both through getRoot and through the card field, and both
 * refer to the same object.
 */
package com.brasaren.smartwater.nab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.nab.R;

public final class LayoutCardPumpInformationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind assigns the cast root to this field, so card and getRoot return one
   * and the same MaterialCardView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivChevron2;

  @NonNull
  public final TextView tvPumpInformationLabel;

  /**
   * Each value TextView here (installation date, manufacturer, model) has a matching label
   * TextView. bind looks up each one by its own id, so dropping either from the layout makes
   * binding fail.
   */
  @NonNull
  public final TextView tvPumpInstallationDate;

  @NonNull
  public final TextView tvPumpInstallationDateLabel;

  @NonNull
  public final TextView tvPumpManufacturer;

  @NonNull
  public final TextView tvPumpManufacturerLabel;

  @NonNull
  public final TextView tvPumpModel;

  @NonNull
  public final TextView tvPumpModelLabel;

  private LayoutCardPumpInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView ivChevron2,
      @NonNull TextView tvPumpInformationLabel, @NonNull TextView tvPumpInstallationDate,
      @NonNull TextView tvPumpInstallationDateLabel, @NonNull TextView tvPumpManufacturer,
      @NonNull TextView tvPumpManufacturerLabel, @NonNull TextView tvPumpModel,
      @NonNull TextView tvPumpModelLabel) {
    this.rootView = rootView;
    this.card = card;
    this.ivChevron2 = ivChevron2;
    this.tvPumpInformationLabel = tvPumpInformationLabel;
    this.tvPumpInstallationDate = tvPumpInstallationDate;
    this.tvPumpInstallationDateLabel = tvPumpInstallationDateLabel;
    this.tvPumpManufacturer = tvPumpManufacturer;
    this.tvPumpManufacturerLabel = tvPumpManufacturerLabel;
    this.tvPumpModel = tvPumpModel;
    this.tvPumpModelLabel = tvPumpModelLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardPumpInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPumpInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card itself comes back from inflate; it is added to the
    // parent below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_card_pump_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPumpInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the error path with id naming the view that failed; a full
    // pass returns from inside.
    missingId: {
      // The root cast comes first, before any lookup, so a root that is not a MaterialCardView
      // throws ClassCastException before any child is checked. No break can happen before id is
      // first assigned, so getResourceName below always gets a real lookup id.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups then run in field order; when several children are absent, only the first in this
      // order is reported. For example, if both ivChevron2 and tvPumpModel are absent, the message
      // names ivChevron2.
      id = R.id.ivChevron2;
      // findChildViewById searches the root's children. A view of another class under this id
      // fails the cast at this assignment rather than taking the break path.
      ImageView ivChevron2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron2 == null) {
        break missingId;
      }

      id = R.id.tvPumpInformationLabel;
      TextView tvPumpInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpInformationLabel == null) {
        break missingId;
      }

      id = R.id.tvPumpInstallationDate;
      TextView tvPumpInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpInstallationDate == null) {
        break missingId;
      }

      id = R.id.tvPumpInstallationDateLabel;
      TextView tvPumpInstallationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpInstallationDateLabel == null) {
        break missingId;
      }

      id = R.id.tvPumpManufacturer;
      TextView tvPumpManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpManufacturer == null) {
        break missingId;
      }

      id = R.id.tvPumpManufacturerLabel;
      TextView tvPumpManufacturerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpManufacturerLabel == null) {
        break missingId;
      }

      id = R.id.tvPumpModel;
      TextView tvPumpModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpModel == null) {
        break missingId;
      }

      id = R.id.tvPumpModelLabel;
      TextView tvPumpModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpModelLabel == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, giving the same object that is
      // already held in card.
      return new LayoutCardPumpInformationBinding((MaterialCardView) rootView, card, ivChevron2,
          tvPumpInformationLabel, tvPumpInstallationDate, tvPumpInstallationDateLabel,
          tvPumpManufacturer, tvPumpManufacturerLabel, tvPumpModel, tvPumpModelLabel);
    }
    // Resolves the failing id to its resource name, so the exception names the absent view rather
    // than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
