/*
 * Both inflate overloads build the view tree from R.layout.dialog_modal_default and hand its root
 * to bind. bind looks up the seven child views by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. The first lookup that finds nothing ends
 * the search and throws a NullPointerException naming that view's resource. A layout edit that
 * drops or renames one of these ids therefore fails here rather than at first use of the field.
 */
package com.brasaren.smartwater.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.base.R;

/**
 * Typed handles to the views of R.layout.dialog_modal_default, the default modal dialog: close
 * icon, image, title, message, link and two buttons.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class DialogModalDefaultBinding implements ViewBinding {
  /**
   * getRoot returns this view, and every child field is looked up inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  private DialogModalDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvLink, @NonNull Button btnPrimary, @NonNull Button btnSecondary) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvLink = tvLink;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params from,
    // so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attach is false because attaching
    // happens below. So attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_modal_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalDefaultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when every child
      // was found.
      return new DialogModalDefaultBinding((LinearLayout) rootView, ivClose, ivImage, tvTitle,
          tvMessage, tvLink, btnPrimary, btnSecondary);
    }
    // id still holds the last id tried, which is the missing one. For example, with tv_title
    // absent, the search stops after iv_close and iv_image are found, and the message names
    // tv_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
