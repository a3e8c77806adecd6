/*
 * Binds a chart marker layout whose ConstraintLayout root holds a text view and two nested
 * marker-item bindings. inflate builds the view detached, adds it to the parent only when asked,
 * and delegates to bind. bind resolves the children in order and throws a NullPointerException
 * naming the first absent id.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IrrigationLayoutChartMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ChartMarkerIrrigItemBinding value1;

  @NonNull
  public final ChartMarkerIrrigItemBinding value2;

  private IrrigationLayoutChartMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearRoot, @NonNull TextView tvContent,
      @NonNull ChartMarkerIrrigItemBinding value1, @NonNull ChartMarkerIrrigItemBinding value2) {
    this.rootView = rootView;
    this.linearRoot = linearRoot;
    this.tvContent = tvContent;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrrigationLayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrrigationLayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that the parent supplies only layout parameters; the optional addView
    // below needs parent to be non-null.
    View root = inflater.inflate(-2080112583, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrrigationLayoutChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearRoot is the root itself cast to ConstraintLayout, so it and getRoot() are the same
      // view; a root of another type fails here with a ClassCastException before any id lookup
      // runs.
      ConstraintLayout linearRoot = (ConstraintLayout) rootView;

      id = -2080177689;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = -2080177598;
      View value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }
      // value1 and value2 share one nested binding type but are found under separate ids, so each
      // wraps its own set of child views.
      ChartMarkerIrrigItemBinding binding_value1 = ChartMarkerIrrigItemBinding.bind(value1);

      id = -2080177597;
      View value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }
      ChartMarkerIrrigItemBinding binding_value2 = ChartMarkerIrrigItemBinding.bind(value2);

      return new IrrigationLayoutChartMarkerBinding((ConstraintLayout) rootView, linearRoot,
          tvContent, binding_value1, binding_value2);
    }
    // Runs only after a break; id still holds the lookup that returned null, and getResourceName
    // turns it into the readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
