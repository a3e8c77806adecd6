/*
 * Binds a single bullet row, made of a marker TextView and its description TextView, to typed
 * fields, and requires both ids. Instances come from bind, called directly or through either
 * inflate overload. It is the nested binding used for each included row of the troubleshooting
 * sheet.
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

import com.brasaren.smartwater.hyd.R;

public final class BulletItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletFirst;

  @NonNull
  public final TextView bulletFirstText;

  private BulletItemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletFirst, @NonNull TextView bulletFirstText) {
    this.rootView = rootView;
    this.bulletFirst = bulletFirst;
    this.bulletFirstText = bulletFirstText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, when requested,
    // happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bullet_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletItemDescriptionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // If bullet_first is absent the block breaks with that id, so bullet_first_text is never
    // checked and the message names bullet_first.
    missingId: {
      id = R.id.bullet_first;
      TextView bulletFirst = ViewBindings.findChildViewById(rootView, id);
      if (bulletFirst == null) {
        break missingId;
      }

      id = R.id.bullet_first_text;
      TextView bulletFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bulletFirstText == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BulletItemDescriptionBinding((ConstraintLayout) rootView, bulletFirst,
          bulletFirstText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
