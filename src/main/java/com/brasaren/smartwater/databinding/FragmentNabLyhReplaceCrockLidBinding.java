/*
 * Binds the fragment_nab_lyh_replace_crock_lid layout, whose root is a ScrollView, to an object
 * holding just its continue button and progress bar. Both inflate overloads end in bind, which
 * looks up the two children by ID. If either is absent, bind throws a NullPointerException naming
 * the first missing one, so a created binding never has null fields.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentNabLyhReplaceCrockLidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNabLyhReplaceCrockLidBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinue, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNabLyhReplaceCrockLidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNabLyhReplaceCrockLidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ScrollView root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_nab_lyh_replace_crock_lid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNabLyhReplaceCrockLidBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The break skips the return and leaves id at the failing lookup. If progress_bar is absent,
    // id is R.id.progress_bar and the message names it.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView, matching getRoot's return type; any
      // other root fails with a ClassCastException.
      return new FragmentNabLyhReplaceCrockLidBinding((ScrollView) rootView, btnContinue,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
