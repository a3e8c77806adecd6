/*
 * Wraps the views of the fragment_settings_manual_override_list layout, whose root is a
 * NestedScrollView, in one object of final fields. The two inflate overloads build the tree and
 * pass its root to bind. bind checks each required id in a fixed order, including ConstraintLayout
 * helpers such as a Group and a Barrier, and binds the two banner layouts through their own
 * classes. It returns the finished object only when every lookup succeeds; otherwise it throws,
 * naming the first missing id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.flo.R;

public final class FragmentSettingsManualOverrideListBinding implements ViewBinding {
  /**
   * Unlike the other settings layouts here, the root is a NestedScrollView, so getRoot returns
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddManualOverride;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * The same offline and learning-mode banner binding types as the sense settings layout, each
   * bound from its own included view here.
   */
  @NonNull
  public final FragmentFloSenseOfflineBannerBinding floSenseDeviceOffline;

  @NonNull
  public final FragmentFloSenseLearningModeBannerBinding floSenseLearningMode;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references; this
   * class only holds it and does not change any state.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView ivEmptyList;

  /**
   * Barrier is a ConstraintLayout helper placed from the views it references; its id is still
   * required like any other child.
   */
  @NonNull
  public final Barrier listBarrier;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View listClickBlocker;

  @NonNull
  public final RecyclerView rvManualOverrideList;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvManualOverrideInfo;

  @NonNull
  public final TextView tvQuestionOne;

  @NonNull
  public final TextView tvQuestionTwo;

  /**
   * Private, so only bind creates instances, once all fourteen views and the nested bindings
   * exist.
   */
  private FragmentSettingsManualOverrideListBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddManualOverride, @NonNull FrameLayout flProgress,
      @NonNull FragmentFloSenseOfflineBannerBinding floSenseDeviceOffline,
      @NonNull FragmentFloSenseLearningModeBannerBinding floSenseLearningMode,
      @NonNull Group groupEmptyState, @NonNull ImageView ivEmptyList,
      @NonNull Barrier listBarrier, @NonNull View listClickBlocker,
      @NonNull RecyclerView rvManualOverrideList, @NonNull TextView tvEmptyList,
      @NonNull TextView tvHelpTitle, @NonNull TextView tvManualOverrideInfo,
      @NonNull TextView tvQuestionOne, @NonNull TextView tvQuestionTwo) {
    this.rootView = rootView;
    this.btnAddManualOverride = btnAddManualOverride;
    this.flProgress = flProgress;
    this.floSenseDeviceOffline = floSenseDeviceOffline;
    this.floSenseLearningMode = floSenseLearningMode;
    this.groupEmptyState = groupEmptyState;
    this.ivEmptyList = ivEmptyList;
    this.listBarrier = listBarrier;
    this.listClickBlocker = listClickBlocker;
    this.rvManualOverrideList = rvManualOverrideList;
    this.tvEmptyList = tvEmptyList;
    this.tvHelpTitle = tvHelpTitle;
    this.tvManualOverrideInfo = tvManualOverrideInfo;
    this.tvQuestionOne = tvQuestionOne;
    this.tvQuestionTwo = tvQuestionTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsManualOverrideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below fails.
   */
  @NonNull
  public static FragmentSettingsManualOverrideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the layout's root,
    // which bind needs; attaching happens by hand afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_settings_manual_override_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsManualOverrideListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and breaks out of this block if its view is absent, leaving id to name the
    // failure after the block.
    missingId: {
      id = R.id.btn_add_manual_override;
      Button btnAddManualOverride = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManualOverride == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.flo_sense_device_offline;
      // Found as a plain View and then bound by the banner's own class, which checks that banner's
      // inner views.
      View floSenseDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (floSenseDeviceOffline == null) {
        break missingId;
      }
      FragmentFloSenseOfflineBannerBinding binding_floSenseDeviceOffline = FragmentFloSenseOfflineBannerBinding.bind(floSenseDeviceOffline);

      id = R.id.flo_sense_learning_mode;
      View floSenseLearningMode = ViewBindings.findChildViewById(rootView, id);
      if (floSenseLearningMode == null) {
        break missingId;
      }
      FragmentFloSenseLearningModeBannerBinding binding_floSenseLearningMode = FragmentFloSenseLearningModeBannerBinding.bind(floSenseLearningMode);

      id = R.id.group_empty_state;
      // Helpers such as Group and Barrier are found by id like ordinary children, so they must
      // also be present below the root.
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.list_barrier;
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
        break missingId;
      }

      id = R.id.list_click_blocker;
      // The lookup returns whatever view carries this id, since the field accepts any View type.
      View listClickBlocker = ViewBindings.findChildViewById(rootView, id);
      if (listClickBlocker == null) {
        break missingId;
      }

      id = R.id.rv_manual_override_list;
      RecyclerView rvManualOverrideList = ViewBindings.findChildViewById(rootView, id);
      if (rvManualOverrideList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_manual_override_info;
      TextView tvManualOverrideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvManualOverrideInfo == null) {
        break missingId;
      }

      id = R.id.tv_question_one;
      TextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      id = R.id.tv_question_two;
      TextView tvQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTwo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have passed; the NestedScrollView cast here is the
      // only place the root's type is checked.
      return new FragmentSettingsManualOverrideListBinding((NestedScrollView) rootView,
          btnAddManualOverride, flProgress, binding_floSenseDeviceOffline,
          binding_floSenseLearningMode, groupEmptyState, ivEmptyList, listBarrier, listClickBlocker,
          rvManualOverrideList, tvEmptyList, tvHelpTitle, tvManualOverrideInfo,
          tvQuestionOne, tvQuestionTwo);
    }
    // Example: if only tv_question_two is missing, every earlier step passes and id is
    // R.id.tv_question_two, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
