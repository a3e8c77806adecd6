/*
 * Wraps one inflated bottom-sheet layout and keeps direct references to its ten required child
 * views, three of which are wrapped as nested BulletItemDescriptionBinding objects. Callers either
 * use one of the two inflate overloads, which both end in bind, or call bind on a view they
 * inflated themselves. bind resolves every child once and only then calls the private constructor,
 * so a built instance never holds a null field. A missing child stops the build with an exception
 * that names the absent id, rather than returning a partly filled binding.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSensorNotPairingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final LinearLayout bulletDescription;

  /**
   * item1 to item3 hold nested bindings rather than bare views, each built from its own sibling
   * view, so the inner views of each bullet are read through that binding.
   */
  @NonNull
  public final BulletItemDescriptionBinding item1;

  @NonNull
  public final BulletItemDescriptionBinding item2;

  @NonNull
  public final BulletItemDescriptionBinding item3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNeedMoreHelpLabel;

  @NonNull
  public final TextView tvPairedSensorText;

  @NonNull
  public final TextView tvSolutionGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * get an instance.
   */
  private BottomSheetSensorNotPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotIt, @NonNull LinearLayout bulletDescription,
      @NonNull BulletItemDescriptionBinding item1, @NonNull BulletItemDescriptionBinding item2,
      @NonNull BulletItemDescriptionBinding item3, @NonNull ImageView ivClose,
      @NonNull TextView tvNeedMoreHelpLabel, @NonNull TextView tvPairedSensorText,
      @NonNull TextView tvSolutionGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.bulletDescription = bulletDescription;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivClose = ivClose;
    this.tvNeedMoreHelpLabel = tvNeedMoreHelpLabel;
    this.tvPairedSensorText = tvPairedSensorText;
    this.tvSolutionGuide = tvSolutionGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the inflated root is
   * added to no container.
   */
  @NonNull
  public static BottomSheetSensorNotPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSensorNotPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below, so the binding always wraps
    // the inflated root and never the parent.
    View root = inflater.inflate(-2080112632, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSensorNotPairingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = -2080178070;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = -2080178060;
      LinearLayout bulletDescription = ViewBindings.findChildViewById(rootView, id);
      if (bulletDescription == null) {
        break missingId;
      }

      id = -2080177940;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the next id is
      // checked, so anything thrown by BulletItemDescriptionBinding.bind comes ahead of any later
      // missing view.
      BulletItemDescriptionBinding binding_item1 = BulletItemDescriptionBinding.bind(item1);

      id = -2080177939;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item2 = BulletItemDescriptionBinding.bind(item2);

      id = -2080177938;
      View item3;
      item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      BulletItemDescriptionBinding binding_item3 = BulletItemDescriptionBinding.bind(item3);

      id = -2080177925;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = -2080177666;
      TextView tvNeedMoreHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreHelpLabel == null) {
        break missingId;
      }

      id = -2080177661;
      TextView tvPairedSensorText = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedSensorText == null) {
        break missingId;
      }

      id = -2080177632;
      TextView tvSolutionGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionGuide == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every argument is non-null; only the root cast can still
      // fail.
      return new BottomSheetSensorNotPairingBinding((ConstraintLayout) rootView, btnGotIt,
          bulletDescription, binding_item1, binding_item2, binding_item3, ivClose,
          tvNeedMoreHelpLabel, tvPairedSensorText, tvSolutionGuide, tvTitle);
    }
    // Reached only through a break, while id still holds the lookup that came back null; for
    // example, if tvPairedSensorText and tvTitle are both absent, the message names
    // tvPairedSensorText's id, since tvTitle is checked later.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; the message carries the
    // resource name in package:type/entry form from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
