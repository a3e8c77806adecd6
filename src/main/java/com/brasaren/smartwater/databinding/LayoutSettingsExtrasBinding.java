/*
 * Gives typed access to the extras card layout. Two rows and a divider come from included layouts
 * and are exposed as their own binding objects rather than as plain views. The inflate overloads
 * inflate the layout and defer to bind. bind finds each required child in a fixed order, wraps
 * each included root with that layout's bind, and passes everything to the private constructor.
 * Every field is final, so the binding reflects the one view tree it was built from.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding;

public final class LayoutSettingsExtrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvExtras;

  @NonNull
  public final FrameLayout extrasProgress;

  /**
   * The rows and the divider are nested bindings, not views, so callers reach their inner views
   * through these objects.
   */
  @NonNull
  public final ListItemSimpleBinding layoutInsurance;

  @NonNull
  public final ListItemSimpleBinding layoutSubscription;

  @NonNull
  public final LayoutDividerBinding layoutSubscriptionDivider;

  @NonNull
  public final TextView tvTitleExtras;

  private LayoutSettingsExtrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvExtras, @NonNull FrameLayout extrasProgress,
      @NonNull ListItemSimpleBinding layoutInsurance,
      @NonNull ListItemSimpleBinding layoutSubscription,
      @NonNull LayoutDividerBinding layoutSubscriptionDivider, @NonNull TextView tvTitleExtras) {
    this.rootView = rootView;
    this.cvExtras = cvExtras;
    this.extrasProgress = extrasProgress;
    this.layoutInsurance = layoutInsurance;
    this.layoutSubscription = layoutSubscription;
    this.layoutSubscriptionDivider = layoutSubscriptionDivider;
    this.tvTitleExtras = tvTitleExtras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with the parent only supplying layout params. When attachToParent is
    // true the parent must be non-null, because it is used directly.
    View root = inflater.inflate(R.layout.layout_settings_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsExtrasBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // On a break, id still holds the failing lookup's id, so the exception names the first missing
    // child. For instance, a missing layout_subscription stops the checks before the divider and
    // the title are examined.
    missingId: {
      id = R.id.cv_extras;
      MaterialCardView cvExtras = ViewBindings.findChildViewById(rootView, id);
      if (cvExtras == null) {
        break missingId;
      }

      id = R.id.extras_progress;
      FrameLayout extrasProgress = ViewBindings.findChildViewById(rootView, id);
      if (extrasProgress == null) {
        break missingId;
      }

      id = R.id.layout_insurance;
      // Looked up as a plain View because the row is an included layout; that layout's own bind
      // then resolves the row's inner views.
      View layoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance == null) {
        break missingId;
      }
      ListItemSimpleBinding binding_layoutInsurance = ListItemSimpleBinding.bind(layoutInsurance);

      id = R.id.layout_subscription;
      View layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }
      // A second, separate instance of the same row binding, over the subscription subtree instead
      // of the insurance one.
      ListItemSimpleBinding binding_layoutSubscription = ListItemSimpleBinding.bind(layoutSubscription);

      id = R.id.layout_subscription_divider;
      View layoutSubscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscriptionDivider == null) {
        break missingId;
      }
      // The divider's binding class lives in the base databinding package rather than this one.
      LayoutDividerBinding binding_layoutSubscriptionDivider = LayoutDividerBinding.bind(layoutSubscriptionDivider);

      id = R.id.tv_title_extras;
      TextView tvTitleExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExtras == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutSettingsExtrasBinding((ConstraintLayout) rootView, cvExtras, extrasProgress,
          binding_layoutInsurance, binding_layoutSubscription, binding_layoutSubscriptionDivider,
          tvTitleExtras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
