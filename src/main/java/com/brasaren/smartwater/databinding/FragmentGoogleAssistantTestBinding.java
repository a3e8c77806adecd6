/*
 * Binds the fragment_google_assistant_test layout and exposes six required views, two of them
 * MaterialButtons, as final fields beside a private ConstraintLayout root. inflate inflates the
 * layout, optionally attaches the root, then passes it to bind. bind resolves the ids in a fixed
 * order and either builds the binding from all of them or throws a NullPointerException that names
 * the first missing id. The private constructor sets the fields once, and they are never
 * reassigned.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brasaren.smartwater.R;

public final class FragmentGoogleAssistantTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final TextView tvGoogleAssistantTest;

  @NonNull
  public final TextView tvGoogleCommand;

  /**
   * Called only from bind, so every field it stores has already passed a null check.
   */
  private FragmentGoogleAssistantTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull ImageView ivGoogleAssistant, @NonNull TextView tvGoogleAssistantTest,
      @NonNull TextView tvGoogleCommand) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.tvGoogleAssistantTest = tvGoogleAssistantTest;
    this.tvGoogleCommand = tvGoogleCommand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static FragmentGoogleAssistantTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAssistantTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater, but attachment is left to the addView below,
    // so attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_google_assistant_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can be any inflated instance of this layout; bind only reads its children and does
   * not change the hierarchy.
   */
  @NonNull
  public static FragmentGoogleAssistantTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on null, with id holding that lookup's id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The lookup is typed by assignment, so a view with this id of a type other than ImageView
      // throws ClassCastException instead of breaking out.
      id = R.id.iv_google_assistant;
      ImageView ivGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tv_google_assistant_test;
      TextView tvGoogleAssistantTest = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAssistantTest == null) {
        break missingId;
      }

      id = R.id.tv_google_command;
      TextView tvGoogleCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleCommand == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root is cast to ConstraintLayout
      // here.
      return new FragmentGoogleAssistantTestBinding((ConstraintLayout) rootView, btnBack, btnNo,
          btnYes, ivGoogleAssistant, tvGoogleAssistantTest, tvGoogleCommand);
    }
    // If, say, btn_yes is the only missing view, id is R.id.btn_yes here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
