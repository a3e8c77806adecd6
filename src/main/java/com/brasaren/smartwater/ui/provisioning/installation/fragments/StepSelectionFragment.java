/*
 * Lists installation steps in a RecyclerView so the user can jump to one. It passes the steps, how
 * far they have been viewed and the current flag values to the adapter. A tap reports the chosen
 * step to the listener set with setStepSelectionListener. The data arrives only through the
 * constructor that getInstance calls and is kept in plain fields, not in arguments.
 */
package com.brasaren.smartwater.ui.provisioning.installation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasaren.smartwater.databinding.DialogFragmentStepSelectionBinding;
import com.brasaren.smartwater.ui.provisioning.installation.adapters.StepSelectionRecyclerAdapter;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;

import java.util.List;
import java.util.Map;

public class StepSelectionFragment extends Fragment {
    private StepSelectionListener listener;

    private List<InstallationStep> installationSteps;
    /**
     * Index up to which steps count as viewed; it is passed unchanged to the adapter.
     */
    private int viewedStepsThroughIndex;
    /**
     * Flag names mapped to their values, passed unchanged to the adapter.
     */
    private Map<String, String> flagToValue;

    public static StepSelectionFragment getInstance(@NonNull List<InstallationStep> installationSteps, int viewedStepsThroughIndex, Map<String, String> flagToValue) {
        return new StepSelectionFragment(installationSteps, viewedStepsThroughIndex, flagToValue);
    }

    /**
     * Used by the framework when it recreates the fragment; all three fields then stay null or
     * zero.
     */
    public StepSelectionFragment() {
    }

    private StepSelectionFragment(@NonNull List<InstallationStep> installationSteps, int viewedStepsThroughIndex, Map<String, String> flagToValue) {
        this.installationSteps = installationSteps;
        this.viewedStepsThroughIndex = viewedStepsThroughIndex;
        this.flagToValue = flagToValue;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Recreated by the system through the no-arg constructor: the steps and the listener are
        // gone, so the list closes as if the user had dismissed it.
        if (installationSteps == null) {
            // Popping the back stack removes this fragment, and returning null leaves it without a
            // view.
            getParentFragmentManager().popBackStack();
            return null;
        }
        final DialogFragmentStepSelectionBinding binding =
                DialogFragmentStepSelectionBinding.inflate(inflater, container, false);

        final StepSelectionRecyclerAdapter adapter = new StepSelectionRecyclerAdapter(installationSteps, viewedStepsThroughIndex, flagToValue);
        binding.stepRecyclerView.setAdapter(adapter);
        binding.stepRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.stepRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The listener is read at tap time, so setStepSelectionListener may be called before or
        // after the view is created.
        adapter.setItemClickListener(step -> {
            if (listener != null) {
                listener.onStepSelected(step);
            }
        });

        return binding.getRoot();
    }

    public void setStepSelectionListener(@NonNull final StepSelectionListener stepSelectionListener) {
        this.listener = stepSelectionListener;
    }

    public interface StepSelectionListener {
        void onStepSelected(InstallationStep installationStep);
    }
}
