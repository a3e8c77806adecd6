/*
 * Binds the qr_code_fragment layout: a camera PreviewView, scan title and error texts, two
 * buttons, and an included block bound through its own LayoutCameraAccessRestrictedBinding.
 * inflate creates the layout and passes its root to bind. bind looks up each child by id in order
 * and wraps the included view in its nested binding. It returns an instance only when every lookup
 * succeeded; otherwise it throws naming the first missing id.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class QrCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object built in bind, not the View found under ll_access_msg.
   */
  @NonNull
  public final LayoutCameraAccessRestrictedBinding llAccessMsg;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final Button tvHelp;

  @NonNull
  public final Button tvManualSerialNumber;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * Camera preview surface looked up like the other children; it gets no special handling here.
   */
  @NonNull
  public final PreviewView viewFinder;

  private QrCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCameraAccessRestrictedBinding llAccessMsg,
      @NonNull TextView tvErrorMessage, @NonNull Button tvHelp,
      @NonNull Button tvManualSerialNumber, @NonNull TextView tvScanTitle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.llAccessMsg = llAccessMsg;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHelp = tvHelp;
    this.tvManualSerialNumber = tvManualSerialNumber;
    this.tvScanTitle = tvScanTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qr_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_access_msg;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View llAccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAccessMsg == null) {
        break missingId;
      }
      // Built right after the view is found and before the later ids are checked. It is therefore
      // created even when a later lookup fails and the exception is thrown.
      LayoutCameraAccessRestrictedBinding binding_llAccessMsg = LayoutCameraAccessRestrictedBinding.bind(llAccessMsg);

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_help;
      Button tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_manual_serial_number;
      Button tvManualSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Checked last, so if view_finder and tv_scan_title are both absent, the message names
      // tv_scan_title.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw included view. The root cast to
      // ConstraintLayout happens only here.
      return new QrCodeFragmentBinding((ConstraintLayout) rootView, binding_llAccessMsg,
          tvErrorMessage, tvHelp, tvManualSerialNumber, tvScanTitle, viewFinder);
    }
    // Resolves the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
