/*
 * Wraps the device selection layout, whose root is itself the RecyclerView, so bind needs no child
 * lookup and the binding's list field and its root are the same object.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brasaren.smartwater.R;

public final class FragmentDeviceListSelectionBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentDeviceListSelectionBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the RecyclerView root, not the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_list_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListSelectionBinding bind(@NonNull View rootView) {
        // A null root fails here, with the parameter name as the message, before the cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the list; a view of any other type makes this cast throw
        // ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new FragmentDeviceListSelectionBinding((RecyclerView) rootView, list);
    }
}
