/*
 * Binds a layout with a floating next button, a password field with its TextInputLayout, and a
 * text view to typed fields. It inflates the layout, then checks each id below the root in turn
 * before the private constructor stores the results.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

/**
 * Typed view references for fragment_network_credentials, built only through bind with every view
 * confirmed present.
 */
public final class FragmentNetworkCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView tvSsid;

  private FragmentNetworkCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNext, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputEditText inputPassword, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.fabNext = fabNext;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, after inflation,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkCredentialsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried; any failed lookup breaks out of the labelled block to the lines
    // after it, which report that id, while a full pass returns from inside the block.
    int id;
    missingId: {
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      // The search goes through nested views, so input_password is found by its own id wherever it
      // sits under the root; it is checked only after input_layout_password.
      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all four views are found; a
      // different root class throws ClassCastException.
      return new FragmentNetworkCredentialsBinding((ConstraintLayout) rootView, fabNext,
          inputLayoutPassword, inputPassword, tvSsid);
    }
    // If only tv_ssid is absent, id still equals R.id.tv_ssid, so the message names that id and
    // none of the three found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
