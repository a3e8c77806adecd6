/*
 * Binds the fragment_flo_link_create_account layout, a FrameLayout root holding an account-link
 * status include, an authentication form include and a ProgressBar. Both inflate overloads end in
 * bind. bind resolves the three children in order, wraps the two includes in their own bindings
 * and fails with a NullPointerException naming the first missing ID.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentFloLinkCreateAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both include fields are nested bindings, so views inside the includes are reached through them
   * rather than through this class.
   */
  @NonNull
  public final LayoutFloAccountLinkStatusBinding layoutFloAccountLinkStatus;

  @NonNull
  public final LayoutFloAuthenticationFormBinding layoutFloAuthenticationForm;

  @NonNull
  public final ProgressBar progress;

  private FragmentFloLinkCreateAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutFloAccountLinkStatusBinding layoutFloAccountLinkStatus,
      @NonNull LayoutFloAuthenticationFormBinding layoutFloAuthenticationForm,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.layoutFloAccountLinkStatus = layoutFloAccountLinkStatus;
    this.layoutFloAuthenticationForm = layoutFloAuthenticationForm;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloLinkCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloLinkCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself comes back. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_flo_link_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloLinkCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the view that failed. For
    // example, if the status include is present but the form is not, the message names the
    // layout_flo_authentication_form ID.
    missingId: {
      id = R.id.layout_flo_account_link_status;
      View layoutFloAccountLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloAccountLinkStatus == null) {
        break missingId;
      }
      // The nested bind checks the views inside the status include and may throw for them before
      // the remaining lookups here run.
      LayoutFloAccountLinkStatusBinding binding_layoutFloAccountLinkStatus = LayoutFloAccountLinkStatusBinding.bind(layoutFloAccountLinkStatus);

      id = R.id.layout_flo_authentication_form;
      View layoutFloAuthenticationForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloAuthenticationForm == null) {
        break missingId;
      }
      LayoutFloAuthenticationFormBinding binding_layoutFloAuthenticationForm = LayoutFloAuthenticationFormBinding.bind(layoutFloAuthenticationForm);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind works only on a view tree whose root has that
      // type.
      return new FragmentFloLinkCreateAccountBinding((FrameLayout) rootView,
          binding_layoutFloAccountLinkStatus, binding_layoutFloAuthenticationForm, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
