/*
 * Binds the fragment_tip_using_motion_control layout, which has a ScrollView root, one image and
 * three text views. inflate creates the view tree and hands its root to bind. bind finds the four
 * children in order and returns an instance only when all of them exist; otherwise it throws with
 * the missing child's resource name.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.vak.R;

public final class FragmentTipUsingMotionControlBinding implements ViewBinding {
  /**
   * Same view that bind received, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final TextView tvGoToMotionControl;

  @NonNull
  public final TextView tvStep2List;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipUsingMotionControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivStep1, @NonNull TextView tvGoToMotionControl,
      @NonNull TextView tvStep2List, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.tvGoToMotionControl = tvGoToMotionControl;
    this.tvStep2List = tvStep2List;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipUsingMotionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipUsingMotionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root; parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_tip_using_motion_control, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipUsingMotionControlBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that returned null. Example: if tv_step_2_list is missing,
    // id is R.id.tv_step_2_list and tv_title is never searched.
    missingId: {
      id = R.id.iv_step_1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.tv_go_to_motion_control;
      TextView tvGoToMotionControl = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToMotionControl == null) {
        break missingId;
      }

      id = R.id.tv_step_2_list;
      TextView tvStep2List = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2List == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even though all four
      // children were found.
      return new FragmentTipUsingMotionControlBinding((ScrollView) rootView, ivStep1,
          tvGoToMotionControl, tvStep2List, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
