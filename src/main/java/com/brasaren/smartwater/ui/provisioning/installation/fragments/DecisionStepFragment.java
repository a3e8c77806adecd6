/*
 * Shows an installation decision step: intro and question text parsed from HTML, an illustration
 * that opens full-screen on tap, and a list of path choices. The step travels in the fragment
 * arguments as a Serializable and is read back in onCreate, so it is still there when the
 * framework recreates the fragment. Picking a path records that path's flag and value in the
 * activity-scoped InstallationViewModel.
 */
package com.brasaren.smartwater.ui.provisioning.installation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brasaren.smartwater.databinding.FragmentDecisionStepBinding;
import com.brasaren.smartwater.ui.provisioning.installation.InstallationViewModel;
import com.brasaren.smartwater.ui.provisioning.installation.ZoomableImageActivity;
import com.brasaren.smartwater.ui.provisioning.installation.adapters.DecisionPathRecyclerAdapter;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;

public class DecisionStepFragment extends Fragment {
    private FragmentDecisionStepBinding mBinding;

    /**
     * Key under which newInstance stores the step in the argument Bundle.
     */
    private static final String BUNDLE_STEP = ".BUNDLE_STEP";
    private InstallationStep step;

    public static DecisionStepFragment newInstance(final InstallationStep step) {
        final DecisionStepFragment fragment = new DecisionStepFragment();
        final Bundle args = new Bundle();
        args.putSerializable(BUNDLE_STEP, step);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, step stays null and setupUI fills nothing.
            step = (InstallationStep) getArguments().getSerializable(BUNDLE_STEP);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDecisionStepBinding.inflate(inflater, container, false);

        // Activity scope gives the same view model instance that the other fragments of this
        // activity receive.
        final InstallationViewModel mViewModel = new ViewModelProvider(getActivity()).get(InstallationViewModel.class);

        setupUI();

        mBinding.ivDecisionIllustration.setOnClickListener(v -> {
            final Intent zoomableImageActivityIntent = new Intent(v.getContext(), ZoomableImageActivity.class);
            zoomableImageActivityIntent.putExtra(ZoomableImageActivity.EXTRA_ILLUSTRATION_URL, step.getDecisionImage());
            startActivity(zoomableImageActivityIntent);
        });

        // The adapter receives the step's paths. The lambda's argument is the selected path, whose
        // getFlag and getFlagSetValue are passed to setDecisionFlagValue.
        final DecisionPathRecyclerAdapter adapter = new DecisionPathRecyclerAdapter(step.getPaths());
        adapter.setPathSelectionListener(pathSelectionListener -> mViewModel.setDecisionFlagValue(pathSelectionListener.getFlag(), pathSelectionListener.getFlagSetValue()));
        mBinding.recyclerView.setAdapter(adapter);
        // LinearLayoutManager lays the paths out as a vertical list.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        return mBinding.getRoot();
    }

    private void setupUI() {
        if (step == null) {
            return;
        }
        // Uses the framework Html class in compact mode, where ActionStepFragment uses HtmlCompat.
        mBinding.tvDecisionIntro.setText(Html.fromHtml(step.getDecisionIntro(), Html.FROM_HTML_MODE_COMPACT));
        mBinding.tvDecisionText.setText(Html.fromHtml(step.getDecisionText(), Html.FROM_HTML_MODE_COMPACT));

        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(step.getDecisionImage())
                .into(mBinding.ivDecisionIllustration);
    }
}
