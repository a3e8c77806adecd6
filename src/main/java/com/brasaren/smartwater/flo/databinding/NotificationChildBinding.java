/*
 * Binds the notification_child layout, a card whose root is a MaterialCardView, to ten typed
 * child-view fields. inflate loads the layout and hands its root to bind. bind checks each child
 * ID in turn and throws naming the first one it cannot find. Only after every check passes does it
 * build the instance through the private constructor.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.flo.R;

public final class NotificationChildBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a MaterialCardView, so callers can use card-specific methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView call;

  @NonNull
  public final ImageView dotCall;

  @NonNull
  public final ImageView dotEmail;

  @NonNull
  public final ImageView dotInapp;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final TextView inapp;

  @NonNull
  public final TextView nonSelected;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so every field is set from a view that was found.
   */
  private NotificationChildBinding(@NonNull MaterialCardView rootView, @NonNull TextView call,
      @NonNull ImageView dotCall, @NonNull ImageView dotEmail, @NonNull ImageView dotInapp,
      @NonNull TextView email, @NonNull ImageView icNext, @NonNull TextView inapp,
      @NonNull TextView nonSelected, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.call = call;
    this.dotCall = dotCall;
    this.dotEmail = dotEmail;
    this.dotInapp = dotInapp;
    this.email = email;
    this.icNext = icNext;
    this.inapp = inapp;
    this.nonSelected = nonSelected;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the card itself, whatever parent is given. Attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.notification_child, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then fails here, so callers asking
      // to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationChildBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, starting with call. When several IDs are missing, only the
      // first in this order is named in the error.
      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.dotCall;
      ImageView dotCall = ViewBindings.findChildViewById(rootView, id);
      if (dotCall == null) {
        break missingId;
      }

      id = R.id.dotEmail;
      ImageView dotEmail = ViewBindings.findChildViewById(rootView, id);
      if (dotEmail == null) {
        break missingId;
      }

      id = R.id.dotInapp;
      ImageView dotInapp = ViewBindings.findChildViewById(rootView, id);
      if (dotInapp == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icNext;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.inapp;
      TextView inapp = ViewBindings.findChildViewById(rootView, id);
      if (inapp == null) {
        break missingId;
      }

      // The layout ID is non_selected while the field is nonSelected. A lookup by the field name
      // would not match, so renaming either one needs the other checked.
      id = R.id.non_selected;
      TextView nonSelected = ViewBindings.findChildViewById(rootView, id);
      if (nonSelected == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView to MaterialCardView. This assumes the card is the layout's outermost
      // element, and any other root type throws ClassCastException.
      return new NotificationChildBinding((MaterialCardView) rootView, call, dotCall, dotEmail,
          dotInapp, email, icNext, inapp, nonSelected, text, title);
    }
    // The ID left over from the failed step is turned into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
