/*
 * Binds a layout with a continue button, a progress frame, an included header and a nickname text
 * to typed fields. bind checks each id in order under the root and wraps the header in
 * LayoutLyhHeaderBinding. It then returns a filled instance or throws naming the first absent id.
 */
package com.brasaren.smartwater.flo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brasaren.smartwater.flo.R;

public final class FragmentFinishLyhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * A nested binding for the included header, built by LayoutLyhHeaderBinding.bind rather than
   * stored as a View.
   */
  @NonNull
  public final LayoutLyhHeaderBinding layoutHeader;

  @NonNull
  public final TextView tvNickname;

  private FragmentFinishLyhBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue, @NonNull FrameLayout flProgressBar, @NonNull LayoutLyhHeaderBinding layoutHeader, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.flProgressBar = flProgressBar;
    this.layoutHeader = layoutHeader;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishLyhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishLyhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finish_lyh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishLyhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Found as a plain View, since the header's own binding types its contents.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound before tvNickname is searched, so if that call throws, tvNickname is
      // never checked and the error is not this method's message.
      LayoutLyhHeaderBinding binding_layoutHeader = LayoutLyhHeaderBinding.bind(layoutHeader);

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a different root class
      // throws ClassCastException.
      return new FragmentFinishLyhBinding((ConstraintLayout) rootView, btnContinue, flProgressBar, binding_layoutHeader, tvNickname);
    }
    // For example, if only layoutHeader is absent, id holds R.id.layoutHeader and the header
    // binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
