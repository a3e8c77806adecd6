/*
 * Binds a LinearLayout holding five step rows, each found by id and then wrapped in its own
 * ListItemStepProvBinding, so callers reach the views inside a step through layoutStepOne to
 * layoutStepFive. Both inflate overloads end in bind. bind checks the rows in alphabetical field
 * order (five, four, one, three, two) rather than step order, and throws naming the first row id
 * it cannot find. The nested bind for a row runs right after that row is found, so anything it
 * throws surfaces before later rows are looked up.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

/**
 * The constructor is private, so instances come only from bind, which hands it fully built nested
 * bindings.
 */
public final class LayoutFloStepListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each step field holds the nested binding for one row rather than the row view itself.
   */
  @NonNull
  public final ListItemStepProvBinding layoutStepFive;

  @NonNull
  public final ListItemStepProvBinding layoutStepFour;

  @NonNull
  public final ListItemStepProvBinding layoutStepOne;

  @NonNull
  public final ListItemStepProvBinding layoutStepThree;

  @NonNull
  public final ListItemStepProvBinding layoutStepTwo;

  private LayoutFloStepListBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemStepProvBinding layoutStepFive,
      @NonNull ListItemStepProvBinding layoutStepFour,
      @NonNull ListItemStepProvBinding layoutStepOne,
      @NonNull ListItemStepProvBinding layoutStepThree,
      @NonNull ListItemStepProvBinding layoutStepTwo) {
    this.rootView = rootView;
    this.layoutStepFive = layoutStepFive;
    this.layoutStepFour = layoutStepFour;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepThree = layoutStepThree;
    this.layoutStepTwo = layoutStepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloStepListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new LinearLayout instead of parent, so bind receives the
    // layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_flo_step_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException, and that
   * happens only after all five rows have been found and bound.
   */
  @NonNull
  public static LayoutFloStepListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if only layout_step_two is absent, rows five, four, one and three are found and
      // bound first, then the break fires with id set to R.id.layout_step_two, and the message
      // names that row.
      id = R.id.layout_step_five;
      View layoutStepFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepFive == null) {
        break missingId;
      }
      // Binding the row here, before the next lookup, means an exception from
      // ListItemStepProvBinding.bind leaves this method at once, skipping both the remaining rows
      // and the missing-id message below.
      ListItemStepProvBinding binding_layoutStepFive = ListItemStepProvBinding.bind(layoutStepFive);

      id = R.id.layout_step_four;
      View layoutStepFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepFour == null) {
        break missingId;
      }
      ListItemStepProvBinding binding_layoutStepFour = ListItemStepProvBinding.bind(layoutStepFour);

      id = R.id.layout_step_one;
      View layoutStepOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepOne == null) {
        break missingId;
      }
      ListItemStepProvBinding binding_layoutStepOne = ListItemStepProvBinding.bind(layoutStepOne);

      id = R.id.layout_step_three;
      View layoutStepThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepThree == null) {
        break missingId;
      }
      ListItemStepProvBinding binding_layoutStepThree = ListItemStepProvBinding.bind(layoutStepThree);

      id = R.id.layout_step_two;
      View layoutStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTwo == null) {
        break missingId;
      }
      ListItemStepProvBinding binding_layoutStepTwo = ListItemStepProvBinding.bind(layoutStepTwo);

      return new LayoutFloStepListBinding((LinearLayout) rootView, binding_layoutStepFive,
          binding_layoutStepFour, binding_layoutStepOne, binding_layoutStepThree,
          binding_layoutStepTwo);
    }
    // Turns the failing row id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
