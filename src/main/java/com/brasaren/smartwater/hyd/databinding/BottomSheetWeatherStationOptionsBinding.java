/*
 * Binds a bottom-sheet layout with a close ImageButton and three TextViews, four required
 * children. Its close control is an ImageButton looked up under its own id, not the ivClose
 * ImageView the other sheets share. Both inflate overloads end in bind, which stops at the first
 * missing child and otherwise builds the instance with every field non-null.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWeatherStationOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so the view at its id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvConnectToStation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitWebsite;

  /**
   * Private, so bind and its null checks are the only way to build an instance.
   */
  private BottomSheetWeatherStationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView tvConnectToStation,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitWebsite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvConnectToStation = tvConnectToStation;
    this.tvTitle = tvTitle;
    this.tvVisitWebsite = tvVisitWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no container.
   */
  @NonNull
  public static BottomSheetWeatherStationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWeatherStationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(-2080112627, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWeatherStationOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The first of four lookups; if both btnClose and tvVisitWebsite are missing, the message
      // names btnClose.
      id = -2080178077;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = -2080177690;
      TextView tvConnectToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToStation == null) {
        break missingId;
      }

      id = -2080177618;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = -2080177609;
      TextView tvVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitWebsite == null) {
        break missingId;
      }

      // All four views were found; the cast still requires a ConstraintLayout root.
      return new BottomSheetWeatherStationOptionsBinding((ConstraintLayout) rootView, btnClose,
          tvConnectToStation, tvTitle, tvVisitWebsite);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
