/*
 * Inflates or wraps the installation progress item layout, whose FrameLayout root is exposed both
 * by getRoot and as the container field, and resolves the percent text view. bind is the only
 * lookup path, and a missing tv_percent_complete makes it throw.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class ItemInstallationProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvPercentComplete;

  private ItemInstallationProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvPercentComplete) {
    this.rootView = rootView;
    this.container = container;
    this.tvPercentComplete = tvPercentComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_installation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallationProgressBinding bind(@NonNull View rootView) {
    // container is the root itself, taken by a cast rather than found; a root that is not a
    // FrameLayout fails here with ClassCastException, before the text view is checked.
    FrameLayout container = (FrameLayout) rootView;

    // With only one lookup there is no labeled block; the failure path is written inline and
    // reports the id's resource name in the message.
    int id = R.id.tv_percent_complete;
    TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
    if (tvPercentComplete == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemInstallationProgressBinding((FrameLayout) rootView, container, tvPercentComplete);
  }
}
