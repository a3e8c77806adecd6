/*
 * Binds fragment_flo_qr_scan. Its ConstraintLayout root holds a camera PreviewView, a card view, a
 * serial-number edit text with its TextInputLayout, a continue button, two text labels, a progress
 * frame and an included camera-access message. Either inflate overload produces the tree and hands
 * it to bind. bind resolves the nine children in a fixed order, wraps the included message layout
 * in LayoutCameraAccessRestrictedBinding, and returns the holder or throws naming the first id it
 * could not resolve. Every field is final and set once, so a newly inflated layout needs a new
 * binding.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentFloQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvViewFinder;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutSerialNumber;

  @NonNull
  public final TextInputEditText inputSerialNumber;

  @NonNull
  public final LayoutCameraAccessRestrictedBinding llAccessMsg;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvManually;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentFloQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvViewFinder,
      @NonNull FrameLayout flProgressBar, @NonNull TextInputLayout inputLayoutSerialNumber,
      @NonNull TextInputEditText inputSerialNumber, @NonNull LayoutCameraAccessRestrictedBinding llAccessMsg,
      @NonNull TextView tvHelp, @NonNull TextView tvManually, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvViewFinder = cvViewFinder;
    this.flProgressBar = flProgressBar;
    this.inputLayoutSerialNumber = inputLayoutSerialNumber;
    this.inputSerialNumber = inputSerialNumber;
    this.llAccessMsg = llAccessMsg;
    this.tvHelp = tvHelp;
    this.tvManually = tvManually;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view. When attachToParent is
    // true, the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_flo_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloQrScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup and breaks out on null, so after the block id names
    // exactly the lookup that failed. For example, with input_serial_number missing, the four
    // lookups before it succeed, and the message names input_serial_number.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv_view_finder;
      MaterialCardView cvViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (cvViewFinder == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_serial_number;
      TextInputLayout inputLayoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.input_serial_number;
      TextInputEditText inputSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialNumber == null) {
        break missingId;
      }

      id = R.id.ll_access_msg;
      View llAccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAccessMsg == null) {
        break missingId;
      }
      // The include's own bind checks the views inside it and throws its own exception if one is
      // absent, before tv_help and later ids are looked up.
      LayoutCameraAccessRestrictedBinding binding_llAccessMsg = LayoutCameraAccessRestrictedBinding.bind(llAccessMsg);

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_manually;
      TextView tvManually = ViewBindings.findChildViewById(rootView, id);
      if (tvManually == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-id exception, when the root is
      // some other view type.
      return new FragmentFloQrScanBinding((ConstraintLayout) rootView, btnContinue, cvViewFinder,
          flProgressBar, inputLayoutSerialNumber, inputSerialNumber, binding_llAccessMsg, tvHelp,
          tvManually, viewFinder);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
