package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import com.brasaren.smartwater.R;

/**
 * Typed handles to the views of R.layout.fragment_more_information_vak, the faucet more-information
 * sheet: close icon and the having-trouble chip.
 * The root must be a LinearLayout. Only bind creates instances, and every field is non-null once it
 * returns.
 */
public final class FragmentMoreInformationVakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Chip chipHavingTrouble;

  private FragmentMoreInformationVakBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull Chip chipHavingTrouble) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.chipHavingTrouble = chipHavingTrouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInformationVakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInformationVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_information_vak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInformationVakBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.chip_having_trouble;
      Chip chipHavingTrouble = ViewBindings.findChildViewById(rootView, id);
      if (chipHavingTrouble == null) {
        break missingId;
      }

      return new FragmentMoreInformationVakBinding((LinearLayout) rootView, ivClose,
          chipHavingTrouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
