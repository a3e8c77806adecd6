/*
 * Bottom sheet that collects a free-text message from the user. Submit hands the trimmed text to
 * the registered listener, if any, and then closes the sheet. The toolbar navigation button closes
 * it without calling the listener.
 */
package com.brasaren.smartwater.ui.provisioning.installation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.databinding.FragmentNegativeFeedbackBottomSheetBinding;

public class NegativeFeedbackBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Held only in a field and not saved in a Bundle, so a sheet recreated by the framework has no
     * listener, and Submit then only dismisses.
     */
    private FeedbackSubmittedListener listener;

    public static NegativeFeedbackBottomSheetFragment newInstance() {
        return new NegativeFeedbackBottomSheetFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentNegativeFeedbackBottomSheetBinding binding =
                FragmentNegativeFeedbackBottomSheetBinding.inflate(inflater, container, false);

        binding.toolbar.setNavigationOnClickListener(v -> dismiss());

        binding.btnSubmit.setOnClickListener(v -> {
            // A null text keeps the sheet open; empty text still goes to the listener as "".
            if (binding.etFeedbackMessage.getText() == null) {
                return;
            }

            if (listener != null) {
                listener.onFeedbackSubmitted(binding.etFeedbackMessage.getText().toString().trim());
            }
            dismiss();
        });

        return binding.getRoot();
    }

    public void setFeedbackSubmittedListener(final FeedbackSubmittedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        // Replaces the default bottom sheet theme with the app's own style.
        return R.style.CustomAlertFilterBottomSheetDialog;
    }

    public interface FeedbackSubmittedListener {
        void onFeedbackSubmitted(@NonNull String feedbackMessage);
    }

}
