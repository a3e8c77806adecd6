/*
 * Binds the views of the no-added-device layout: inflate turns the layout into a view tree, and
 * bind looks up the add-device text, the message text and the image inside that tree by id. The
 * constructor then stores those views as final fields next to the root. Callers may also skip
 * inflate and hand an already inflated tree straight to bind. If any of the three views is absent,
 * bind throws instead of returning a partial binding.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentDeviceListNoAddedDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionAddDevice;

    @NonNull
    public final TextView noDevicesText;

    @NonNull
    public final ImageView sinkWashImage;

    private FragmentDeviceListNoAddedDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionAddDevice, @NonNull TextView noDevicesText,
            @NonNull ImageView sinkWashImage) {
        this.rootView = rootView;
        this.actionAddDevice = actionAddDevice;
        this.noDevicesText = noDevicesText;
        this.sinkWashImage = sinkWashImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListNoAddedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListNoAddedDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs; a given parent still supplies layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_list_no_added_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListNoAddedDeviceBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id still naming that view.
        int id;
        missingId: {
            id = R.id.action_add_device;
            TextView actionAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (actionAddDevice == null) {
                break missingId;
            }

            id = R.id.no_devices_text;
            TextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
            if (noDevicesText == null) {
                break missingId;
            }

            id = R.id.sink_wash_image;
            ImageView sinkWashImage = ViewBindings.findChildViewById(rootView, id);
            if (sinkWashImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentDeviceListNoAddedDeviceBinding((ConstraintLayout) rootView,
                    actionAddDevice, noDevicesText, sinkWashImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
