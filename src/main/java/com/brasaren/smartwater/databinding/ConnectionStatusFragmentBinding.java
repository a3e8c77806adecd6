/*
 * Binds connection_status_fragment, a ConstraintLayout with a label, an instruction TextView and
 * four included sub-layouts named amber, green, no_color and red. For each include, bind first
 * finds the included root as a plain View, then hands it to the matching binding class's bind. As
 * a result, those four fields hold nested bindings rather than views. Every lookup must succeed
 * before the private constructor runs, and getRoot returns the outer ConstraintLayout.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class ConnectionStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTryingToConnectLabel;

  /**
   * Nested binding for the include_amber view; the included root is reached as
   * includeAmber.getRoot() and its other views through that binding's own fields.
   */
  @NonNull
  public final LayoutConnectionStatusItemAmberBinding includeAmber;

  @NonNull
  public final LayoutConnectionStatusItemGreenBinding includeGreen;

  @NonNull
  public final LayoutConnectionStatusItemNoColorBinding includeNoColor;

  @NonNull
  public final LayoutConnectionStatusItemRedBinding includeRed;

  @NonNull
  public final TextView textViewInstruction;

  private ConnectionStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceTryingToConnectLabel,
      @NonNull LayoutConnectionStatusItemAmberBinding includeAmber,
      @NonNull LayoutConnectionStatusItemGreenBinding includeGreen,
      @NonNull LayoutConnectionStatusItemNoColorBinding includeNoColor,
      @NonNull LayoutConnectionStatusItemRedBinding includeRed,
      @NonNull TextView textViewInstruction) {
    this.rootView = rootView;
    this.deviceTryingToConnectLabel = deviceTryingToConnectLabel;
    this.includeAmber = includeAmber;
    this.includeGreen = includeGreen;
    this.includeNoColor = includeNoColor;
    this.includeRed = includeRed;
    this.textViewInstruction = textViewInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionStatusFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_trying_to_connect_label;
      TextView deviceTryingToConnectLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceTryingToConnectLabel == null) {
        break missingId;
      }

      // The include is found as a plain View because only its id is checked here; its typed
      // children are resolved by the nested bind call that follows.
      id = R.id.include_amber;
      View includeAmber = ViewBindings.findChildViewById(rootView, id);
      if (includeAmber == null) {
        break missingId;
      }
      // Runs before include_green is looked up, so anything the nested bind does for amber happens
      // first; the same holds for each later include.
      LayoutConnectionStatusItemAmberBinding binding_includeAmber = LayoutConnectionStatusItemAmberBinding.bind(includeAmber);

      id = R.id.include_green;
      View includeGreen = ViewBindings.findChildViewById(rootView, id);
      if (includeGreen == null) {
        break missingId;
      }
      LayoutConnectionStatusItemGreenBinding binding_includeGreen = LayoutConnectionStatusItemGreenBinding.bind(includeGreen);

      id = R.id.include_no_color;
      View includeNoColor = ViewBindings.findChildViewById(rootView, id);
      if (includeNoColor == null) {
        break missingId;
      }
      LayoutConnectionStatusItemNoColorBinding binding_includeNoColor = LayoutConnectionStatusItemNoColorBinding.bind(includeNoColor);

      id = R.id.include_red;
      View includeRed = ViewBindings.findChildViewById(rootView, id);
      if (includeRed == null) {
        break missingId;
      }
      LayoutConnectionStatusItemRedBinding binding_includeRed = LayoutConnectionStatusItemRedBinding.bind(includeRed);

      id = R.id.textViewInstruction;
      TextView textViewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstruction == null) {
        break missingId;
      }

      return new ConnectionStatusFragmentBinding((ConstraintLayout) rootView,
          deviceTryingToConnectLabel, binding_includeAmber, binding_includeGreen,
          binding_includeNoColor, binding_includeRed, textViewInstruction);
    }
    // With include_green absent, id still holds R.id.include_green after the break, so the message
    // reads Missing required view with ID: com.brasaren.smartwater:id/include_green.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
