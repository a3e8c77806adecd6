/*
 * Holds typed references to the five views of the fragment_hidden_network layout: a floating
 * action button, two TextInputLayout views and two TextInputEditText views. inflate creates the
 * tree and delegates to bind. bind checks each id and either builds the holder or throws with the
 * name of the first id it cannot find.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentHiddenNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final TextInputLayout inputLayoutSecType;

  @NonNull
  public final TextInputLayout inputLayoutSsid;

  /**
   * Each edit text is bound by its own id, independent of any TextInputLayout field, so the layout
   * must carry both kinds of id.
   */
  @NonNull
  public final TextInputEditText inputSecType;

  @NonNull
  public final TextInputEditText inputSsid;

  private FragmentHiddenNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNext, @NonNull TextInputLayout inputLayoutSecType,
      @NonNull TextInputLayout inputLayoutSsid, @NonNull TextInputEditText inputSecType,
      @NonNull TextInputEditText inputSsid) {
    this.rootView = rootView;
    this.fabNext = fabNext;
    this.inputLayoutSecType = inputLayoutSecType;
    this.inputLayoutSsid = inputLayoutSsid;
    this.inputSecType = inputSecType;
    this.inputSsid = inputSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiddenNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiddenNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, which is what bind expects to
    // search.
    View root = inflater.inflate(R.layout.fragment_hidden_network, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiddenNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Checks run fab_next, input_layout_sec_type, input_layout_ssid, input_sec_type, input_ssid;
      // if only input_ssid is absent, the first four succeed and id ends as R.id.input_ssid for
      // the message.
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.input_layout_sec_type;
      TextInputLayout inputLayoutSecType = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecType == null) {
        break missingId;
      }

      id = R.id.input_layout_ssid;
      TextInputLayout inputLayoutSsid = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSsid == null) {
        break missingId;
      }

      id = R.id.input_sec_type;
      TextInputEditText inputSecType = ViewBindings.findChildViewById(rootView, id);
      if (inputSecType == null) {
        break missingId;
      }

      id = R.id.input_ssid;
      TextInputEditText inputSsid = ViewBindings.findChildViewById(rootView, id);
      if (inputSsid == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new FragmentHiddenNetworkBinding((ConstraintLayout) rootView, fabNext,
          inputLayoutSecType, inputLayoutSsid, inputSecType, inputSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
