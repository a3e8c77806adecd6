/*
 * Wraps the layout_manual_override_system_mode layout in a typed holder, so callers reach its two
 * checkboxes and two cards without repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child by id and fails fast with the resource name of the first one absent, and
 * only then builds the holder. The root view doubles as llContainer, so both fields refer to the
 * same LinearLayout.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.flo.R;

/**
 * All view fields are final and set only by the private constructor, so every instance comes out
 * of bind with each field non-null.
 */
public final class LayoutManualOverrideSystemModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbSystemModeAway;

  @NonNull
  public final MaterialCheckBox cbSystemModeHome;

  @NonNull
  public final MaterialCardView cvSystemModeAway;

  @NonNull
  public final MaterialCardView cvSystemModeHome;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llContainer;

  private LayoutManualOverrideSystemModeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbSystemModeAway, @NonNull MaterialCheckBox cbSystemModeHome,
      @NonNull MaterialCardView cvSystemModeAway, @NonNull MaterialCardView cvSystemModeHome,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.cbSystemModeAway = cbSystemModeAway;
    this.cbSystemModeHome = cbSystemModeHome;
    this.cvSystemModeAway = cvSystemModeAway;
    this.cvSystemModeHome = cvSystemModeHome;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualOverrideSystemModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout params until the view is added to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualOverrideSystemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes resolve against it; attachToRoot stays
    // false and attaching is done below, so the returned binding wraps the inflated layout and not
    // the parent.
    View root = inflater.inflate(R.layout.layout_manual_override_system_mode, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualOverrideSystemModeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, and
    // control falls to the throw below; reaching the return means all four children were found.
    missingId: {
      id = R.id.cbSystemModeAway;
      MaterialCheckBox cbSystemModeAway = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemModeAway == null) {
        break missingId;
      }

      id = R.id.cbSystemModeHome;
      MaterialCheckBox cbSystemModeHome = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemModeHome == null) {
        break missingId;
      }

      id = R.id.cvSystemModeAway;
      MaterialCardView cvSystemModeAway = ViewBindings.findChildViewById(rootView, id);
      if (cvSystemModeAway == null) {
        break missingId;
      }

      id = R.id.cvSystemModeHome;
      MaterialCardView cvSystemModeHome = ViewBindings.findChildViewById(rootView, id);
      if (cvSystemModeHome == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has passed.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new LayoutManualOverrideSystemModeBinding((LinearLayout) rootView, cbSystemModeAway,
          cbSystemModeHome, cvSystemModeAway, cvSystemModeHome, llContainer);
    }
    // Example: if cbSystemModeAway is found but cbSystemModeHome is not, id still equals
    // R.id.cbSystemModeHome, so the message ends with its package-qualified name of the form
    // package:id/cbSystemModeHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
