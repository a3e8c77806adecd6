/*
 * Binds the fragment_home_whole_controls layout: three FragmentContainerView hosts and a text
 * view. inflate creates the tree detached and hands it to bind. bind looks up the four ids in
 * order and either returns the holder or throws naming the first missing id. getRoot returns the
 * top ConstraintLayout.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentHomeWholeControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container view only; any fragment placed in it is managed by a FragmentManager, not
   * by this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentModesControlChip;

  @NonNull
  public final FragmentContainerView fragmentWaterLine;

  @NonNull
  public final FragmentContainerView fragmentWinterize;

  @NonNull
  public final TextView tvHomeControl;

  private FragmentHomeWholeControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentModesControlChip,
      @NonNull FragmentContainerView fragmentWaterLine,
      @NonNull FragmentContainerView fragmentWinterize, @NonNull TextView tvHomeControl) {
    this.rootView = rootView;
    this.fragmentModesControlChip = fragmentModesControlChip;
    this.fragmentWaterLine = fragmentWaterLine;
    this.fragmentWinterize = fragmentWinterize;
    this.tvHomeControl = tvHomeControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWholeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWholeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, so bind receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_home_whole_controls, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root becomes its last child before any lookup is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWholeControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // fragment_modes_control_chip is checked first; if it and tv_home_control are both missing,
      // the exception names fragment_modes_control_chip.
      id = R.id.fragment_modes_control_chip;
      FragmentContainerView fragmentModesControlChip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentModesControlChip == null) {
        break missingId;
      }

      id = R.id.fragment_water_line;
      FragmentContainerView fragmentWaterLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWaterLine == null) {
        break missingId;
      }

      id = R.id.fragment_winterize;
      FragmentContainerView fragmentWinterize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWinterize == null) {
        break missingId;
      }

      id = R.id.tv_home_control;
      TextView tvHomeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeControl == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field is null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentHomeWholeControlsBinding((ConstraintLayout) rootView,
          fragmentModesControlChip, fragmentWaterLine, fragmentWinterize, tvHomeControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
