/*
 * Binds a layout of a chip, a chip group, a recycler view and a text view to typed fields. bind
 * checks each id under the root in a fixed order, then returns a filled instance or throws naming
 * the first absent id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.flo.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFixtureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip1Day;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView rvFixtures;

  @NonNull
  public final TextView tvEmptyFixture;

  private FragmentFixtureBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1Day, @NonNull ChipGroup chipGroup, @NonNull RecyclerView rvFixtures, @NonNull TextView tvEmptyFixture) {
    this.rootView = rootView;
    this.chip1Day = chip1Day;
    this.chipGroup = chipGroup;
    this.rvFixtures = rvFixtures;
    this.tvEmptyFixture = tvEmptyFixture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixtureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip1Day;
      // chip1Day has its own lookup by id; the search reaches nested views, so it is found even if
      // it sits inside chipGroup.
      Chip chip1Day = ViewBindings.findChildViewById(rootView, id);
      if (chip1Day == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // chip1Day is searched first, so if it and chipGroup are both absent the message names
      // chip1Day.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rvFixtures;
      RecyclerView rvFixtures = ViewBindings.findChildViewById(rootView, id);
      if (rvFixtures == null) {
        break missingId;
      }

      id = R.id.tvEmptyFixture;
      TextView tvEmptyFixture = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFixture == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all four lookups, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentFixtureBinding((ConstraintLayout) rootView, chip1Day, chipGroup, rvFixtures, tvEmptyFixture);
    }
    // If only tvEmptyFixture is absent, id holds R.id.tvEmptyFixture and the three views already
    // found are dropped when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
