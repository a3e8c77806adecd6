/*
 * Gives typed access to the views of the fragment_gesture_mode_view layout, whose root is a
 * ScrollView. inflate builds the layout and hands its root to bind. bind checks nine required
 * children in order and turns the layoutContainer child into a TutorialOverviewCardBinding. It
 * constructs the binding only when none of the nine is missing, and otherwise throws a
 * NullPointerException naming the resource id of the first one not found.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brasaren.smartwater.vak.R;

@SuppressWarnings("NullableProblems")
public final class FragmentGestureModeViewBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ScrollView at construction, so a root of any other
   * type fails there.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final CardView card;

  /**
   * This field holds the binding of the included tutorial card, not a raw view.
   */
  @NonNull public final TutorialOverviewCardBinding layoutContainer;

  @NonNull public final Chip mrbOnOffWave;

  @NonNull public final Chip mrbTempAndFlow;

  @NonNull public final Chip mrbTempOnly;

  @NonNull public final ProgressBar progress;

  @NonNull public final ChipGroup rgContainer;

  @NonNull public final TextView tvDescription;

  @NonNull public final TextView tvSeeTutorial;

  /**
   * Instances come only from bind, after every argument has been checked for null.
   */
  private FragmentGestureModeViewBinding(@NonNull ScrollView rootView, @NonNull CardView card,
      @NonNull TutorialOverviewCardBinding layoutContainer, @NonNull Chip mrbOnOffWave,
      @NonNull Chip mrbTempAndFlow, @NonNull Chip mrbTempOnly, @NonNull ProgressBar progress,
      @NonNull ChipGroup rgContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvSeeTutorial) {
    this.rootView = rootView;
    this.card = card;
    this.layoutContainer = layoutContainer;
    this.mrbOnOffWave = mrbOnOffWave;
    this.mrbTempAndFlow = mrbTempAndFlow;
    this.mrbTempOnly = mrbTempOnly;
    this.progress = progress;
    this.rgContainer = rgContainer;
    this.tvDescription = tvDescription;
    this.tvSeeTutorial = tvSeeTutorial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, even when parent is supplied for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_gesture_mode_view, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureModeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if card is present but layoutContainer is absent, the
    // block exits with id equal to R.id.layoutContainer.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // This binding is built right after its container is found, before mrbOnOffWave and the rest
      // are looked up.
      TutorialOverviewCardBinding binding_layoutContainer = TutorialOverviewCardBinding.bind(layoutContainer);

      id = R.id.mrbOnOffWave;
      Chip mrbOnOffWave = ViewBindings.findChildViewById(rootView, id);
      if (mrbOnOffWave == null) {
        break missingId;
      }

      id = R.id.mrbTempAndFlow;
      Chip mrbTempAndFlow = ViewBindings.findChildViewById(rootView, id);
      if (mrbTempAndFlow == null) {
        break missingId;
      }

      id = R.id.mrbTempOnly;
      Chip mrbTempOnly = ViewBindings.findChildViewById(rootView, id);
      if (mrbTempOnly == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rgContainer;
      ChipGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeTutorial;
      TextView tvSeeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTutorial == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the ScrollView cast fails for any other root
      // type.
      return new FragmentGestureModeViewBinding((ScrollView) rootView, card, binding_layoutContainer,
          mrbOnOffWave, mrbTempAndFlow, mrbTempOnly, progress, rgContainer, tvDescription,
          tvSeeTutorial);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
