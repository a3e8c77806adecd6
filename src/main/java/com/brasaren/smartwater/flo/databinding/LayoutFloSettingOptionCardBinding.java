/*
 * Binds a CardView-rooted layout that holds a chevron image and an option text view. bind uses the
 * root itself as the cvContainer view and looks up only the two children by id. If either child is
 * absent, it throws with that id's name.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class LayoutFloSettingOptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvOption;

  private LayoutFloSettingOptionCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivChevron, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivChevron = ivChevron;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloSettingOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloSettingOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flo_setting_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloSettingOptionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself: findChildViewById searches only beneath the root and
      // could not find the root's own id, so the root is cast directly, and the cast throws
      // ClassCastException for a non-CardView root. No id is assigned here, so this step is never
      // the one reported as missing.
      CardView cvContainer = (CardView) rootView;

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new LayoutFloSettingOptionCardBinding((CardView) rootView, cvContainer, ivChevron,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
