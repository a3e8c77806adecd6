/*
 * Inflates or binds a card layout holding a checkbox and a type-name label, and keeps typed
 * references to them. The root card is also exposed as card. The two children are found by id in
 * bind, which both inflate overloads call after inflating, and a missing child ends in an
 * exception naming its id.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.brasaren.smartwater.base.R;

/**
 * ViewBinding bindings for {@link com.brasaren.smartwater.base.R.layout#layout_notification_type}.
 */
public final class LayoutNotificationTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCheckBox notificationItemCheckbox;

  @NonNull
  public final TextView notificationTypeName;

  private LayoutNotificationTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCheckBox notificationItemCheckbox,
      @NonNull TextView notificationTypeName) {
    this.rootView = rootView;
    this.card = card;
    this.notificationItemCheckbox = notificationItemCheckbox;
    this.notificationTypeName = notificationTypeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so this cast needs no lookup and throws ClassCastException if
      // the root is not a MaterialCardView. It runs before id is first assigned.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.notification_item_checkbox;
      MaterialCheckBox notificationItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_type_name;
      TextView notificationTypeName = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeName == null) {
        break missingId;
      }

      return new LayoutNotificationTypeBinding((MaterialCardView) rootView, card,
          notificationItemCheckbox, notificationTypeName);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null, either the
    // checkbox or the name label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
