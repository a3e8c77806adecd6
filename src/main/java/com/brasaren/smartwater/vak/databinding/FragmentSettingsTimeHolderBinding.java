/*
 * Turns the settings time-holder layout into an object that holds its LinearLayout root and a
 * nested binding for the detail card inside it. Either inflate overload creates the views from the
 * layout resource and passes the root to bind. bind can also be called on a root that already
 * exists. bind looks up the card view and wraps it before it calls the private constructor, so a
 * built instance never holds a null field and a missing card ends in an exception.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the fragment_settings_time_holder layout.
 */
public final class FragmentSettingsTimeHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSettingsDetailCardBinding layoutSettingsDetailCard;

  private FragmentSettingsTimeHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSettingsDetailCardBinding layoutSettingsDetailCard) {
    this.rootView = rootView;
    this.layoutSettingsDetailCard = layoutSettingsDetailCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTimeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTimeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not parent.
    // parent only supplies matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(-2147155952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTimeHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = -2147286862;
      View layoutSettingsDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsDetailCard == null) {
        break missingId;
      }
      // The card's own views are bound by LayoutSettingsDetailCardBinding.bind, and anything that
      // call throws passes straight out of this method.
      LayoutSettingsDetailCardBinding binding_layoutSettingsDetailCard = LayoutSettingsDetailCardBinding.bind(layoutSettingsDetailCard);

      return new FragmentSettingsTimeHolderBinding((LinearLayout) rootView, binding_layoutSettingsDetailCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
