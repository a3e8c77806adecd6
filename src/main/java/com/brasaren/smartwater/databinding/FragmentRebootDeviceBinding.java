/*
 * Binds the reboot device layout: a ConstraintLayout root with a floating action button, an image
 * view and three text views. Callers inflate it, optionally adding it to a parent, and bind looks
 * up the five children by id in turn. It fails with a NullPointerException that names the first
 * absent id. The binding only exposes these final views and the root.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasaren.smartwater.R;

public final class FragmentRebootDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, filled by bind from rootView's tree and non-null for the life of
   * the binding.
   */
  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  private FragmentRebootDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNext, @NonNull ImageView imageView13,
      @NonNull TextView textView41, @NonNull TextView textView42, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.fabNext = fabNext;
    this.imageView13 = imageView13;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebootDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it; passing
   * parent with attachToParent false still lets the inflater take layout params from it.
   */
  @NonNull
  public static FragmentRebootDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reboot_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fab_next, imageView13, textView41, textView42, textView43; if textView42 were
   * the first one absent, id would still hold R.id.textView42 at the break and the message would
   * name it.
   */
  @NonNull
  public static FragmentRebootDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though all
      // five lookups passed.
      return new FragmentRebootDeviceBinding((ConstraintLayout) rootView, fabNext, imageView13,
          textView41, textView42, textView43);
    }
    // Resolves the kept id to its resource name so the error names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
