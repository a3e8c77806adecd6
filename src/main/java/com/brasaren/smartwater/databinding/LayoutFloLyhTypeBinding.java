/*
 * Gives typed, non-null references to the views of the layout_flo_lyh_type layout: four
 * MaterialCardViews (cv_apartment, cv_condo, cv_home and cv_other) and four TextViews with
 * matching title names, under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind. bind finds all eight children by id, cards first and then titles, and either builds the
 * binding or throws for the first one absent.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brasaren.smartwater.R;

/**
 * Fields are final and public and are set once in the constructor, so callers read them directly
 * and cannot reassign them.
 */
public final class LayoutFloLyhTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvApartment;

  @NonNull
  public final MaterialCardView cvCondo;

  @NonNull
  public final MaterialCardView cvHome;

  @NonNull
  public final MaterialCardView cvOther;

  @NonNull
  public final TextView tvApartmentTitle;

  @NonNull
  public final TextView tvCondoTitle;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Only bind calls this, once all eight lookups succeeded; the argument order matches both the
   * field order and the lookup order in bind.
   */
  private LayoutFloLyhTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvApartment, @NonNull MaterialCardView cvCondo,
      @NonNull MaterialCardView cvHome, @NonNull MaterialCardView cvOther,
      @NonNull TextView tvApartmentTitle, @NonNull TextView tvCondoTitle,
      @NonNull TextView tvHomeTitle, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.cvApartment = cvApartment;
    this.cvCondo = cvCondo;
    this.cvHome = cvHome;
    this.cvOther = cvOther;
    this.tvApartmentTitle = tvApartmentTitle;
    this.tvCondoTitle = tvCondoTitle;
    this.tvHomeTitle = tvHomeTitle;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloLyhTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloLyhTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is separate, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_flo_lyh_type, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloLyhTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that view's id, so breaking out keeps the failed id. For
    // instance, with all four cards present but tv_apartment_title absent, the block exits at the
    // fifth check and the three remaining title lookups are skipped.
    missingId: {
      id = R.id.cv_apartment;
      MaterialCardView cvApartment = ViewBindings.findChildViewById(rootView, id);
      if (cvApartment == null) {
        break missingId;
      }

      id = R.id.cv_condo;
      MaterialCardView cvCondo = ViewBindings.findChildViewById(rootView, id);
      if (cvCondo == null) {
        break missingId;
      }

      id = R.id.cv_home;
      MaterialCardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.cv_other;
      MaterialCardView cvOther = ViewBindings.findChildViewById(rootView, id);
      if (cvOther == null) {
        break missingId;
      }

      id = R.id.tv_apartment_title;
      TextView tvApartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_condo_title;
      TextView tvCondoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCondoTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutFloLyhTypeBinding((ConstraintLayout) rootView, cvApartment, cvCondo, cvHome,
          cvOther, tvApartmentTitle, tvCondoTitle, tvHomeTitle, tvOtherTitle);
    }
    // Looks up the resource name of the id left by the break to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
