/*
 * Gives typed access to the views of the fragment_flo_pairing layout: three buttons and a status
 * text under a ConstraintLayout root. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up each child by id and either builds the holder or throws an exception
 * naming the first id it could not find. The private constructor sets every field once, and each
 * field is final.
 */
package com.brasaren.smartwater.databinding;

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

import com.brasaren.smartwater.R;

public final class FragmentFloPairingBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it so the caller can install it as the fragment's
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllowNetworkReconnection;

  @NonNull
  public final Button btnFirebase;

  @NonNull
  public final Button btnStartPairing;

  @NonNull
  public final TextView tvStatus;

  private FragmentFloPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowNetworkReconnection, @NonNull Button btnFirebase,
      @NonNull Button btnStartPairing, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAllowNetworkReconnection = btnAllowNetworkReconnection;
    this.btnFirebase = btnFirebase;
    this.btnStartPairing = btnStartPairing;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_flo_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloPairingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. For example, a missing btn_firebase leaves id at R.id.btn_firebase,
    // and the message names it.
    missingId: {
      id = R.id.btn_allow_network_reconnection;
      Button btnAllowNetworkReconnection = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNetworkReconnection == null) {
        break missingId;
      }

      id = R.id.btn_firebase;
      Button btnFirebase = ViewBindings.findChildViewById(rootView, id);
      if (btnFirebase == null) {
        break missingId;
      }

      id = R.id.btn_start_pairing;
      Button btnStartPairing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPairing == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentFloPairingBinding((ConstraintLayout) rootView, btnAllowNetworkReconnection,
          btnFirebase, btnStartPairing, tvStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
