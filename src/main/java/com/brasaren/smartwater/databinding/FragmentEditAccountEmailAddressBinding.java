/*
 * Binds the email-address editing layout, a ConstraintLayout root holding a description label and
 * a text input inside its container, to typed fields. The inflate methods inflate the layout and
 * pass its root to bind. bind looks up the three views in order and either returns a complete
 * binding or throws an exception naming the first absent id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentEditAccountEmailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailDesc;

  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentEditAccountEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailDesc, @NonNull TextInputEditText inputEmailAddress,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.emailDesc = emailDesc;
    this.inputEmailAddress = inputEmailAddress;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_edit_account_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountEmailAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // emailDesc and input_email_address exist but textInputLayout does not, the exception names
    // textInputLayout.
    missingId: {
      id = R.id.emailDesc;
      TextView emailDesc = ViewBindings.findChildViewById(rootView, id);
      if (emailDesc == null) {
        break missingId;
      }

      id = R.id.input_email_address;
      TextInputEditText inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a root of any other type throws a ClassCastException.
      return new FragmentEditAccountEmailAddressBinding((ConstraintLayout) rootView, emailDesc,
          inputEmailAddress, textInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
