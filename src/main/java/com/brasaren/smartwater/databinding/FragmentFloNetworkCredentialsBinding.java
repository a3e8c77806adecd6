/*
 * Binds the fragment_flo_network_credentials layout to typed fields for its continue button, three
 * text inputs with their enclosing input layouts, a container and two included layouts. inflate
 * builds the tree from the layout and passes its root to bind. bind looks up each required id in a
 * fixed order, turns the two included layouts into nested binding objects, and throws a
 * NullPointerException naming the first id it cannot find. A returned instance therefore has every
 * field non-null, with a ConstraintLayout as root.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentFloNetworkCredentialsBinding implements ViewBinding {
    public final Button btnContinue;
    public final FrameLayout flStepperContainer;
    public final TextInputEditText inputPassword;
    public final TextInputEditText inputSecType;
    public final TextInputEditText inputSsid;
    /**
     * Nested binding built from the included view with id layout_stepper, giving typed access to
     * that layout's own widgets.
     */
    public final LayoutFloStepperBinding layoutStepper;
    public final LinearLayout llCredentials;
    /**
     * Nested binding for the included view with id ly_progress, created the same way as
     * layoutStepper.
     */
    public final LayoutFloPairingProgressBinding lyProgress;
    public final TextInputLayout tiLayoutPass;
    public final TextInputLayout tiLayoutSecType;
    public final TextInputLayout tiLayoutSsid;
    private final ConstraintLayout rootView;

    /**
     * Arguments are assigned by position. The three TextInputEditText parameters fill
     * inputPassword, inputSecType and inputSsid in that order, and the three TextInputLayout
     * parameters fill tiLayoutPass, tiLayoutSecType and tiLayoutSsid. bind must keep passing them
     * in this order.
     */
    private FragmentFloNetworkCredentialsBinding(ConstraintLayout constraintLayout, Button button, FrameLayout frameLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, LayoutFloStepperBinding layoutFloStepperBinding, LinearLayout linearLayout, LayoutFloPairingProgressBinding layoutFloPairingProgressBinding, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.rootView = constraintLayout;
        this.btnContinue = button;
        this.flStepperContainer = frameLayout;
        this.inputPassword = textInputEditText;
        this.inputSecType = textInputEditText2;
        this.inputSsid = textInputEditText3;
        this.layoutStepper = layoutFloStepperBinding;
        this.llCredentials = linearLayout;
        this.lyProgress = layoutFloPairingProgressBinding;
        this.tiLayoutPass = textInputLayout;
        this.tiLayoutSecType = textInputLayout2;
        this.tiLayoutSsid = textInputLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFloNetworkCredentialsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFloNetworkCredentialsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only provides layout params; any attaching is done
        // by the following addView. If z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_flo_network_credentials, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be this layout's root and a ConstraintLayout, since it is cast to that type at the
     * constructor call.
     */
    public static FragmentFloNetworkCredentialsBinding bind(View view) {
        // i always names the id about to be looked up, so the final throw reports the first one
        // that was missing.
        int i = R.id.btn_continue;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (button != null) {
            i = R.id.fl_stepper_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_stepper_container);
            if (frameLayout != null) {
                i = R.id.input_password;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_password);
                if (textInputEditText != null) {
                    i = R.id.input_sec_type;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_sec_type);
                    if (textInputEditText2 != null) {
                        i = R.id.input_ssid;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_ssid);
                        if (textInputEditText3 != null) {
                            i = R.id.layout_stepper;
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.layout_stepper);
                            if (findChildViewById != null) {
                                // The stepper's nested binding is created as soon as its view is
                                // found, before the later lookups run.
                                LayoutFloStepperBinding bind = LayoutFloStepperBinding.bind(findChildViewById);
                                i = R.id.ll_credentials;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_credentials);
                                if (linearLayout != null) {
                                    i = R.id.ly_progress;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.ly_progress);
                                    if (findChildViewById2 != null) {
                                        // Same pattern as the stepper: look up the included root
                                        // as a plain View, then let its own binding class type its
                                        // children.
                                        LayoutFloPairingProgressBinding bind2 = LayoutFloPairingProgressBinding.bind(findChildViewById2);
                                        i = R.id.ti_layout_pass;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.ti_layout_pass);
                                        if (textInputLayout != null) {
                                            i = R.id.ti_layout_sec_type;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.ti_layout_sec_type);
                                            if (textInputLayout2 != null) {
                                                i = R.id.ti_layout_ssid;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.ti_layout_ssid);
                                                if (textInputLayout3 != null) {
                                                    // Reached only when all ten lookups returned
                                                    // non-null, and the nested bindings take their
                                                    // positional slots.
                                                    return new FragmentFloNetworkCredentialsBinding((ConstraintLayout) view, button, frameLayout, textInputEditText, textInputEditText2, textInputEditText3, bind, linearLayout, bind2, textInputLayout, textInputLayout2, textInputLayout3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling out of the nested ifs lands here. getResourceName turns i into a readable name,
        // so a missing input_ssid, for example, is reported as that resource rather than as an
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
