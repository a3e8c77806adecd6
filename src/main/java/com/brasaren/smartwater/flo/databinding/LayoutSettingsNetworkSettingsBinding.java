/*
 * Gives typed access to the network settings layout. inflate builds the tree from that layout, and
 * bind finds the card, the chevron image and the network name text by id below the root. A missing
 * child stops binding with a NullPointerException naming its id. The root must be a LinearLayout,
 * or the cast in the final constructor call fails.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class LayoutSettingsNetworkSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvNetworkName;

  private LayoutSettingsNetworkSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivChevron,
      @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivChevron = ivChevron;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here, so parent only shapes the root's layout params. addView
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_settings_network_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsNetworkSettingsBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id in "id".
    int id;
    // Lookups go card, chevron, then text, and the first null breaks out with id left on that
    // view. So if only tvNetworkName is absent, the message names R.id.tvNetworkName.
    missingId: {
      id = R.id.cvContainer;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new LayoutSettingsNetworkSettingsBinding((LinearLayout) rootView, cvContainer, ivChevron,
          tvNetworkName);
    }
    // Only reached by a break; the id is mapped back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
