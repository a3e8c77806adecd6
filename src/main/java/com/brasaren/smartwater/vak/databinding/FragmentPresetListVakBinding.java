/*
 * Binds the fragment_preset_list_vak layout, which has a ConstraintLayout root. inflate builds the
 * tree and defers to bind. bind looks up six required children in a fixed order, wraps emptyLayout
 * in a LayoutPresetEmptyListVakBinding, and constructs the instance once all six are found. Here
 * refresh is a child found by id, unlike in the overview binding, where it is the root. The first
 * missing child triggers a NullPointerException naming its id.
 */
package com.brasaren.smartwater.vak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.vak.R;

@SuppressWarnings("NullableProblems")
public final class FragmentPresetListVakBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnAdd;

  @NonNull public final ConstraintLayout clContainer;

  @NonNull public final ConstraintLayout clEmptyContainer;

  /**
   * This field holds the binding of the included empty-list layout, not its container view.
   */
  @NonNull public final LayoutPresetEmptyListVakBinding emptyLayout;

  /**
   * Because it is found below the root, this is a different view from rootView.
   */
  @NonNull public final SwipeRefreshLayout refresh;

  @NonNull public final RecyclerView rvPresetList;

  private FragmentPresetListVakBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clEmptyContainer, @NonNull LayoutPresetEmptyListVakBinding emptyLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvPresetList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clContainer = clContainer;
    this.clEmptyContainer = clEmptyContainer;
    this.emptyLayout = emptyLayout;
    this.refresh = refresh;
    this.rvPresetList = rvPresetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetListVakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresetListVakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the ConstraintLayout root that bind later casts.
    View root = inflater.inflate(R.layout.fragment_preset_list_vak, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresetListVakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break carries the first missing one. For example,
    // if clEmptyContainer and rvPresetList are both absent, clEmptyContainer is reported.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clEmptyContainer;
      ConstraintLayout clEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The empty-list binding is created as soon as its view is found, before refresh and
      // rvPresetList are checked.
      LayoutPresetEmptyListVakBinding binding_emptyLayout = LayoutPresetEmptyListVakBinding.bind(emptyLayout);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvPresetList;
      RecyclerView rvPresetList = ViewBindings.findChildViewById(rootView, id);
      if (rvPresetList == null) {
        break missingId;
      }

      // Reached only after all six children are found; the root cast fails for
      // non-ConstraintLayout roots.
      return new FragmentPresetListVakBinding((ConstraintLayout) rootView, btnAdd, clContainer,
          clEmptyContainer, binding_emptyLayout, refresh, rvPresetList);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
