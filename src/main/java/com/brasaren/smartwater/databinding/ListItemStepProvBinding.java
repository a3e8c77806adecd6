/*
 * Binds the list_item_step_prov row: a gray ellipse image plus number, suffix and title labels
 * inside a ConstraintLayout. inflate creates the row and passes it to bind, which resolves the
 * four children by ID in order and throws a NullPointerException naming the first absent one. The
 * root is cast only after all lookups succeed.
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

import com.brasaren.smartwater.R;

public final class ListItemStepProvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEllipseGray;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTitle;

  private ListItemStepProvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEllipseGray, @NonNull TextView tvNumber, @NonNull TextView tvSuffix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEllipseGray = ivEllipseGray;
    this.tvNumber = tvNumber;
    this.tvSuffix = tvSuffix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepProvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepProvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout attributes but not attached, so the returned view
    // is the row; the explicit addView then attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_step_prov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStepProvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order, so with both iv_ellipse_gray and tv_suffix absent the
      // error names iv_ellipse_gray.
      id = R.id.iv_ellipse_gray;
      ImageView ivEllipseGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipseGray == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails in this cast with ClassCastException.
      return new ListItemStepProvBinding((ConstraintLayout) rootView, ivEllipseGray, tvNumber,
          tvSuffix, tvTitle);
    }
    // Runs only after a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
