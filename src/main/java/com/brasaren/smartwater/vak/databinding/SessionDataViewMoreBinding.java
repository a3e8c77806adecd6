package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

/**
 * The type Session data view more binding.
 */
public final class SessionDataViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSessionData;

  private SessionDataViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSessionData) {
    this.rootView = rootView;
    this.rvSessionData = rvSessionData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate session data view more binding.
   *
   * @param inflater the inflater
   *
   * @return the session data view more binding
   */
  @NonNull
  public static SessionDataViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate session data view more binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the session data view more binding
   */
  @NonNull
  public static SessionDataViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while
    // inflate still returns the layout root, which bind needs. Attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.session_data_view_more, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind session data view more binding.
   *
   * @param rootView the root view
   *
   * @return the session data view more binding
   */
  @NonNull
  public static SessionDataViewMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the single error path below, and id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.rv_session_data;
      RecyclerView rvSessionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionData == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new SessionDataViewMoreBinding((ConstraintLayout) rootView, rvSessionData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
