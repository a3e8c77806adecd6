/*
 * Binds the device warranty form: a next button, five TextInputEditText fields and five
 * TextInputLayout containers, a SKU image and text, serial number and description texts, two
 * linear layouts, a progress bar and one more text view. inflate turns the layout into a view tree
 * and passes its root to bind. bind searches that tree for all nineteen child ids in sequence and
 * gives up at the first absent one with a NullPointerException naming it. Only a complete lookup
 * reaches the private constructor, which copies each view into a public final field for the form's
 * code to read and update.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.R;

public final class FragmentDeviceWarrantyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; the views below are descendants of it that bind
     * found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabNext;

    @NonNull
    public final TextInputEditText inputBirthYear;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputLayout inputLayoutBirthYear;

    @NonNull
    public final TextInputLayout inputLayoutEmail;

    @NonNull
    public final TextInputLayout inputLayoutName;

    @NonNull
    public final TextInputLayout inputLayoutPurchaseDate;

    @NonNull
    public final TextInputLayout inputLayoutZipCode;

    @NonNull
    public final TextInputEditText inputName;

    @NonNull
    public final TextInputEditText inputPurchaseDate;

    @NonNull
    public final TextInputEditText inputZipCode;

    @NonNull
    public final ImageView ivSku;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout llWarrantyFormat;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvSku;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentDeviceWarrantyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabNext, @NonNull TextInputEditText inputBirthYear,
            @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutBirthYear,
            @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
            @NonNull TextInputLayout inputLayoutPurchaseDate,
            @NonNull TextInputLayout inputLayoutZipCode, @NonNull TextInputEditText inputName,
            @NonNull TextInputEditText inputPurchaseDate, @NonNull TextInputEditText inputZipCode,
            @NonNull ImageView ivSku, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout llWarrantyFormat, @NonNull ProgressBar progress,
            @NonNull TextView textView, @NonNull TextView tvDescription,
            @NonNull TextView tvSerialNumber, @NonNull TextView tvSku) {
        this.rootView = rootView;
        this.fabNext = fabNext;
        this.inputBirthYear = inputBirthYear;
        this.inputEmail = inputEmail;
        this.inputLayoutBirthYear = inputLayoutBirthYear;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutPurchaseDate = inputLayoutPurchaseDate;
        this.inputLayoutZipCode = inputLayoutZipCode;
        this.inputName = inputName;
        this.inputPurchaseDate = inputPurchaseDate;
        this.inputZipCode = inputZipCode;
        this.ivSku = ivSku;
        this.linearLayout2 = linearLayout2;
        this.llWarrantyFormat = llWarrantyFormat;
        this.progress = progress;
        this.textView = textView;
        this.tvDescription = tvDescription;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSku = tvSku;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, which is either the view
        // inflate produced or the view a caller gave to bind.
        return rootView;
    }

    @NonNull
    public static FragmentDeviceWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceWarrantyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the form's own root rather than the parent;
        // when attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_device_warranty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceWarrantyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id still naming that view.
        int id;
        // Lookups follow the field order below, and a layout missing several of these views
        // reports only the first: with input_email and tv_sku both absent, the message names
        // input_email.
        missingId: {
            id = R.id.fab_next;
            // findChildViewById returns null when no descendant carries the id, which is what
            // sends control to the break.
            FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
            if (fabNext == null) {
                break missingId;
            }

            // Each edit text and each TextInputLayout is looked up by its own id, so both ids must
            // be present in the tree for the binding to be built.
            id = R.id.input_birth_year;
            TextInputEditText inputBirthYear = ViewBindings.findChildViewById(rootView, id);
            if (inputBirthYear == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_birth_year;
            TextInputLayout inputLayoutBirthYear = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutBirthYear == null) {
                break missingId;
            }

            id = R.id.input_layout_email;
            TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_name;
            TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutName == null) {
                break missingId;
            }

            id = R.id.input_layout_purchase_date;
            TextInputLayout inputLayoutPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutPurchaseDate == null) {
                break missingId;
            }

            id = R.id.input_layout_zip_code;
            TextInputLayout inputLayoutZipCode = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutZipCode == null) {
                break missingId;
            }

            id = R.id.input_name;
            TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.input_purchase_date;
            TextInputEditText inputPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (inputPurchaseDate == null) {
                break missingId;
            }

            id = R.id.input_zip_code;
            TextInputEditText inputZipCode = ViewBindings.findChildViewById(rootView, id);
            if (inputZipCode == null) {
                break missingId;
            }

            id = R.id.iv_sku;
            ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
            if (ivSku == null) {
                break missingId;
            }

            // The R.id constant must exist for this to compile; at runtime the view with that id
            // must also be a LinearLayout, or the assignment from findChildViewById fails with
            // ClassCastException.
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // Both linear layouts are required; a layout variant lacking either one cannot be
            // bound by this class.
            id = R.id.ll_warranty_format;
            LinearLayout llWarrantyFormat = ViewBindings.findChildViewById(rootView, id);
            if (llWarrantyFormat == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_serial_number;
            TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            // Last lookup; passing it means all nineteen views exist and the binding can be built.
            id = R.id.tv_sku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; the child views were
            // already type-checked as they were assigned.
            return new FragmentDeviceWarrantyBinding((ConstraintLayout) rootView, fabNext,
                    inputBirthYear, inputEmail, inputLayoutBirthYear, inputLayoutEmail,
                    inputLayoutName, inputLayoutPurchaseDate, inputLayoutZipCode, inputName,
                    inputPurchaseDate, inputZipCode, ivSku, linearLayout2, llWarrantyFormat,
                    progress, textView, tvDescription, tvSerialNumber, tvSku);
        }
        // Reached only through a break; getResourceName gives the failing id's package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
