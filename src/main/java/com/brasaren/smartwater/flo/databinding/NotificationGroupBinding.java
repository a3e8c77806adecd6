/*
 * Gives typed access to the three required children of the notification_group layout, a
 * LinearLayout holding two TextViews and a RecyclerView. inflate feeds the inflated root to bind,
 * which verifies the three IDs in order and throws on the first one missing. It constructs the
 * binding only after all three are present.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class NotificationGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editAll;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView titleGroup;

  /**
   * Reachable only from bind, after all three children were found.
   */
  private NotificationGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView editAll,
      @NonNull RecyclerView rvChild, @NonNull TextView titleGroup) {
    this.rootView = rootView;
    this.editAll = editAll;
    this.rvChild = rvChild;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the view to it is done separately below,
    // and only on request.
    View root = inflater.inflate(R.layout.notification_group, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Three lookups run in order: editAll, rvChild, titleGroup. A null from any of them jumps past
    // the return with id naming that view.
    missingId: {
      id = R.id.editAll;
      TextView editAll = ViewBindings.findChildViewById(rootView, id);
      if (editAll == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new NotificationGroupBinding((LinearLayout) rootView, editAll, rvChild, titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
