/*
 * Binds a list-item layout whose root is a MaterialCardView and which contains two
 * ConstraintLayout Barriers, two ImageViews and three TextViews. The inflate overloads create the
 * view and hand it to bind. bind finds the seven children by id, uses the root itself as the card,
 * and stores everything in final fields. The first missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.vak.R;

public final class ListItemSessionDataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivUsageIcon;

  @NonNull
  public final Barrier overflowBarrier;

  @NonNull
  public final ImageView overflowIcon;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final TextView usageManualText;

  private ListItemSessionDataBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView card, @NonNull ImageView ivUsageIcon,
      @NonNull Barrier overflowBarrier, @NonNull ImageView overflowIcon,
      @NonNull TextView tvTimestamp, @NonNull TextView tvUsage, @NonNull TextView usageManualText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.ivUsageIcon = ivUsageIcon;
    this.overflowBarrier = overflowBarrier;
    this.overflowIcon = overflowIcon;
    this.tvTimestamp = tvTimestamp;
    this.tvUsage = tvUsage;
    this.usageManualText = usageManualText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSessionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSessionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. A non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_session_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSessionDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and this happens after the barrier check. A
      // missing barrier is therefore reported before a wrong root type would raise
      // ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.ivUsageIcon;
      ImageView ivUsageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsageIcon == null) {
        break missingId;
      }

      id = R.id.overflowBarrier;
      Barrier overflowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (overflowBarrier == null) {
        break missingId;
      }

      id = R.id.overflowIcon;
      ImageView overflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (overflowIcon == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.usageManualText;
      TextView usageManualText = ViewBindings.findChildViewById(rootView, id);
      if (usageManualText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ListItemSessionDataBinding((MaterialCardView) rootView, barrier, card, ivUsageIcon,
          overflowBarrier, overflowIcon, tvTimestamp, tvUsage, usageManualText);
    }
    // Gives the package:type/entry name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
