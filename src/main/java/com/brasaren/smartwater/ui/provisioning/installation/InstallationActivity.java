package com.brasaren.smartwater.ui.provisioning.installation;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brasaren.smartwater.R;
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment;
import com.brasaren.smartwater.base.ui.dialog.TYPE;
import com.brasaren.smartwater.databinding.ActivityInstallationBinding;
import com.brasaren.smartwater.ui.provisioning.installation.adapters.ViewPagerFragmentAdapter;
import com.brasaren.smartwater.ui.provisioning.installation.fragments.ActionStepFragment;
import com.brasaren.smartwater.ui.provisioning.installation.fragments.DecisionStepFragment;
import com.brasaren.smartwater.ui.provisioning.installation.fragments.InstallationIntroFragment;
import com.brasaren.smartwater.ui.provisioning.installation.fragments.StepSelectionFragment;
import com.brasaren.smartwater.ui.provisioning.installation.models.DecisionPath;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint(AppCompatActivity.class)
public class InstallationActivity extends Hilt_InstallationActivity {

    /**
     * Prefixing with the class name keeps these keys apart from extras used by other activities.
     */
    public static final String EXTRA_SKU = InstallationActivity.class.getName() + ".EXTRA_SKU";
    public static final String EXTRA_DEVICE_TYPE = InstallationActivity.class.getName() + ".EXTRA_DEVICE_TYPE";

    private ActivityInstallationBinding mBinding;
    private InstallationViewModel mViewModel;
    private String deviceType;
    private ViewPagerFragmentAdapter adapter;
    private CameraManager cameraManager;
    private String cameraId;
    private boolean isFlashlightOn = false;
    private TextView tv_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInstallationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(InstallationViewModel.class);
        deviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);
        mViewModel.init(getIntent().getStringExtra(EXTRA_SKU), deviceType);
        setupToolbar();
        initCamera();

        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        mBinding.pager.setAdapter(adapter);

        // The intro fragment always sits at adapter position 0, so the fragment for user-path step
        // i is at position i + 1.
        adapter.addFragment(InstallationIntroFragment.newInstance(deviceType));

        mViewModel.getStepsLiveData().observe(this, installationSteps -> initializeViewPagerFragments());

        // Observe step changes. Here we can update the title to show the current step title.
        mViewModel.getCurrentStep().observe(this, step -> {
            // Page 0 is the intro, whose title is set by the page-index observer instead.
            if (mViewModel.getCurrentPageIndex().getValue() != 0) {
                mBinding.toolbar.setTitle(step.getTitle());
            }
            // Unless this is the first step, clear the value selected for this step's decision flag.
            if (!step.getTitle().equals(mViewModel.getAllInstallationSteps().get(0).getTitle()) && step.getGlobalDecisionFlag() != null) {
                Map<String, String> flags = mViewModel.getFlagToValue().getValue();
                flags.remove(step.getGlobalDecisionFlag());
            }
        });

        // Observe the ViewPager position and change it accordingly
        mViewModel.getCurrentPageIndex().observe(this, newPosition -> {
            // This is a bit hacky but we need to delay this a bit, waiting for the ViewPager to update.
            new Handler().postDelayed(() -> {
                // Manages UI updates for beginning of the installation
                if (newPosition == 0) {
                    mBinding.toolbar.setTitle(getString(R.string.title_installation));
                }

                // Manages UI updates when going back to a step after a decision step (clears out subsequent fragments)
                if ((mBinding.pager.getCurrentItem() > newPosition) && newPosition > 0
                        && mViewModel.getUserPathInstallationSteps().get(newPosition - 1).getType() == InstallationStep.Type.DECISION) {
                    removeViewPagerFragmentsFromDecision();
                }
                // When the configured installation ends, we finish the activity
                else if (!(mViewModel.getUserPathInstallationSteps() == null || mViewModel.getUserPathInstallationSteps().isEmpty()) && newPosition > mViewModel.getUserPathInstallationSteps().size()) {
                    clearInstallationCache();
                    finish();
                }

                // Once the page change is finished and all the UI updates take place, then we set the UI position.
                mBinding.pager.setCurrentItem(newPosition);

                // Update the progress percentage
                if (tv_progress != null) {
                    List<InstallationStep> steps = mViewModel.getAllInstallationSteps();
                    tv_progress.setVisibility(newPosition == 0 ? View.GONE : View.VISIBLE);
                    // The first step counts as -0.5, so it shows half a step of progress. With 10
                    // steps: first step (0.5/10)*100 = 5%, index 3 gives 40%, index 9 gives 100%.
                    // A step not in the list gives -1, which shows 0%.
                    double index = steps.indexOf(mViewModel.getCurrentStep().getValue()) == 0 ?
                            -0.5 : steps.indexOf(mViewModel.getCurrentStep().getValue());
                    double percent = ((index + 1.0) / steps.size()) * 100;
                    tv_progress.setText(Math.round(percent) + "%");
                }
            }, 50);
        });

        // Listen for selected decision values and add next fragments accordingly
        mViewModel.getFlagToValue().observe(this, flagValue -> {
            // Fragments are added before moveToNextStep so the next page exists when the index
            // moves.
            if (mViewModel.getCurrentPageIndex() == null || mViewModel.getUserPathInstallationSteps().isEmpty()) return;
            addViewPagerFragmentsFromDecision(flagValue);
            mViewModel.moveToNextStep();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.installation_toolbar_menu, menu);
        MenuItem flashlight = menu.findItem(R.id.flashlight);

        flashlight.setOnMenuItemClickListener(item -> {
            isFlashlightOn = !isFlashlightOn;
            // Without a camera id the else branch runs even though the flag flipped, so the icon
            // stays default and toggleCamera does nothing.
            if (isFlashlightOn && cameraId != null) {
                toggleCamera(true);
                item.setIcon(R.drawable.ic_flashlight_selected);
            } else {
                toggleCamera(false);
                item.setIcon(R.drawable.ic_flashlight_default);
            }
            return true;
        });

        // Initialize the percent progress for the current installation progress
        final MenuItem percentComplete = menu.findItem(R.id.progress);
        // Until the menu exists tv_progress is null, and the page-index observer skips the
        // percentage.
        tv_progress = percentComplete.getActionView().findViewById(R.id.tv_percent_complete);

        // When a user taps on progress bar, we toggle the StepSelectionFragment
        FrameLayout container = (FrameLayout) percentComplete.getActionView().findViewById(R.id.container);
        container.setOnClickListener(v -> {
            if (mViewModel.getAllInstallationSteps().isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.there_are_no_install_instructions, Toast.LENGTH_LONG).show();
            } else {
                // The user can click the progress bar to dismiss the StepSelectionFragment
                if (isStepSelectionShowing()) {
                    // The fragment was added with addToBackStack, so popping the back stack
                    // removes it.
                    getSupportFragmentManager().popBackStack();
                } else {
                    // Show the step selection with the current step marked
                    int currentIndex = mViewModel.getAllInstallationSteps().indexOf(mViewModel.getCurrentStep().getValue());
                    StepSelectionFragment fragment = StepSelectionFragment.getInstance(mViewModel.getAllInstallationSteps(), currentIndex, mViewModel.getFlagToValue().getValue());

                    fragment.setStepSelectionListener(selectedStep -> {
                        // We first ensure that the step selected exists in the current user path and can use jumpToStep.
                        if (mViewModel.isStepInCurrentUserPath(selectedStep)) {
                            mViewModel.jumpToStep(selectedStep);
                        }
                        // Selected step is not in current user path, so we add the steps manually then calling jumpToStep
                        else {
                            jumpToStepNotInUserPath(selectedStep);
                        }
                        getSupportFragmentManager().popBackStack();
                    });

                    getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .add(R.id.installation_container, fragment, StepSelectionFragment.class.getName())
                            .commit();
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // While step selection is showing, back asks to confirm leaving the installation instead
        // of closing the overlay.
        if (isStepSelectionShowing()) {
            MoenBottomSheetDialogFragment dialog =
                    new MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                            .title(getString(R.string.exit_installation))
                            .message(getString(R.string.are_you_sure_you_want_to_exit_installation))
                            .displayCloseButton(true)
                            .secondary(getString(R.string.no))
                            .primary(getString(R.string.yes), bottomSheetDialogFragment -> {
                                finish();
                                return null;
                            })
                            .build();
            dialog.show(getSupportFragmentManager(), "exit-installation" );
        } else if (mViewModel.getCurrentPageIndex().getValue() == null) {
            clearInstallationCache();
            super.onBackPressed();
        } else if (mViewModel.getCurrentPageIndex().getValue() > 0) {
            mViewModel.moveToPreviousStep();
        } else {
            clearInstallationCache();
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Initializes the ViewPager with fragments (<code>ActionStepFragment</code> and <code>DecisionStepFragment</code>)
     */
    private void initializeViewPagerFragments() {
        // shouldRemoveFragments lives in this callback, so the flag set in onPageSelected is read
        // by the same callback's scroll-state change.
        mBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            boolean shouldRemoveFragments = false;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                /*
                if the step that we're coming from was a decision step, then we have to remove all fragments from that point onward.
                if previous step was not a decision step, just observe the change and update accordingly. This might happen when
                navigating from the StepSelectionFragment..etc.
                 */
                if (position > 0 && mViewModel.getCurrentPageIndex().getValue() > position)
                    if (mViewModel.getUserPathInstallationSteps().get(position - 1).getType() == InstallationStep.Type.DECISION) {
                        mViewModel.setCurrentPageIndex(position);
                        shouldRemoveFragments = true;
                    } else mViewModel.setCurrentPageIndex(position);
                else mViewModel.setCurrentPageIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                /*
                Fragments marked for removal are removed on the next scroll state change,
                so the ViewPager is not in the middle of selecting a page
                 */
                if (shouldRemoveFragments) {
                    removeViewPagerFragmentsFromDecision();
                    shouldRemoveFragments = false;
                }
            }
        });

        // Only steps up to and including the first decision get pages; later steps are added once
        // a decision value is chosen.
        for (InstallationStep step : mViewModel.getAllInstallationSteps()) {
            mViewModel.addUserPathStep(step);
            if (step.getType() == InstallationStep.Type.ACTION) {
                adapter.addFragment(ActionStepFragment.newInstance(step));
            } else if (step.getType() == InstallationStep.Type.DECISION) {
                adapter.addFragment(DecisionStepFragment.newInstance(step));
                break; // Stop at the first decision step
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds <code>Fragments</code> to the <code>ViewPager</code> from a decision step
     *
     * @param flagValue the selected flag from the user viewing the current decision step
     */
    private void addViewPagerFragmentsFromDecision(Map<String, String> flagValue) {
        if (mViewModel.getCurrentPageIndex().getValue() == null || mViewModel.getCurrentStep() == null) return;

        List<InstallationStep> newInstallSteps = new ArrayList<>();

        for (int i = 0; i < mViewModel.getAllInstallationSteps().size(); ++i) {
            InstallationStep step = mViewModel.getAllInstallationSteps().get(i);
            // Steps without a visibility flag are always kept. Flagged steps are kept only when
            // the chosen value equals their flag value, and a missing value never matches.
            if (step.getConditionalTOCVisibilityFlag() == null || step.getConditionalTOCVisibilityFlag().isEmpty()) {
                newInstallSteps.add(step);
            } else {
                String chosenValue = flagValue.get(step.getConditionalTOCVisibilityFlag());
                if (step.getConditionalTOCVisibilityFlagValue().equals(chosenValue)) {
                    newInstallSteps.add(step);
                }
            }
        }

        // Get the selected value for the global decision flag
        String globalFlag = mViewModel.getCurrentStep().getValue().getGlobalDecisionFlag();
        String flagValueSelected = "";
        List<DecisionPath> paths = mViewModel.getCurrentStep().getValue().getPaths();
        for (DecisionPath path : paths) {
            if (path.getFlagSetValue().equals(flagValue.get(globalFlag))) {
                flagValueSelected = path.getNextStep();
                break;
            }
        }

        // Remove steps according to the selected value
        int currentStepIndex = 0, nextStepIndex = 0;
        for (int i = 0; i < newInstallSteps.size(); ++i) {
            InstallationStep thisStep = newInstallSteps.get(i);
            if (mViewModel.getCurrentStep().getValue().getTitle().equals(thisStep.getTitle())) {
                currentStepIndex = i;
            } else if (thisStep.getTitle().contains(flagValueSelected)
            && thisStep.getConditionalTOCVisibilityFlag() != null
            && thisStep.getConditionalTOCVisibilityFlagValue().equals(flagValue.get(thisStep.getConditionalTOCVisibilityFlag()))
            ) {
                nextStepIndex = i;
            }
        }

        // Remove steps after the current step and before the next
        for (int i= nextStepIndex-1; i >= currentStepIndex + 1; i--) {
            newInstallSteps.remove(i);
        }

        // The bound is re-read after each removal. The i-- re-tests the same step against its new
        // follower, so followers are dropped until one's title contains the next-step name or the
        // list ends.
        for (int i=0; i<(newInstallSteps.size()-1); i++) {
            InstallationStep thisStep = newInstallSteps.get(i);
            // remove any substeps
            if (thisStep.getType() == InstallationStep.Type.ACTION) {

                if ((thisStep.getNextStep() == null) ||
                        !newInstallSteps.get(i+1).getTitle().contains(thisStep.getNextStep())) {
                    newInstallSteps.remove(i+1);
                    i--;
                }
            }
        }

        // Keep the steps only up to the next decision step
        int decisionIndex = 0;
        // The search starts after the current step, so a found index is never 0, and 0 means keep
        // the whole list. The last element is not checked.
        for (int i = currentStepIndex + 1; i < newInstallSteps.size() - 1; i++) {
            if (newInstallSteps.get(i).getType() == InstallationStep.Type.DECISION) {
                decisionIndex = i;
                break;
            }
        }
        if (decisionIndex != 0) {
            // subList returns a view backed by the filtered list, not a copy.
            newInstallSteps = newInstallSteps.subList(0, decisionIndex + 1);
        }

        // After flag is set, set the user path installation steps with correct flag
        mViewModel.setUserPathInstallationSteps(newInstallSteps);

        // Rebuild the fragments from the intro onward
        adapter.setFragments(new ArrayList<>());
        adapter.addFragment(InstallationIntroFragment.newInstance(deviceType));

        for (InstallationStep step : newInstallSteps) {
            if (step.getType() == InstallationStep.Type.ACTION) {
                adapter.addFragment(ActionStepFragment.newInstance(step));
            } else {
                adapter.addFragment(DecisionStepFragment.newInstance(step));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes all fragments from the <code>ViewPager</code> from the current decision step onward
     */
    private void removeViewPagerFragmentsFromDecision() {
        if (mViewModel.getCurrentPageIndex().getValue() == null || mViewModel.getCurrentStep() == null) return;

        // Clear fragments from the last step to the currently selected step so we don't remove the fragment the user is using.
        for (int i = mViewModel.getUserPathInstallationSteps().size() - 1; i > mViewModel.getCurrentPageIndex().getValue() - 1; i--) {
            InstallationStep step = mViewModel.getUserPathInstallationSteps().get(i);
            mViewModel.removeUserPathStep(step);
            adapter.removeFragment(i + 1); // Index is index + 1 because of "Intro" fragment
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the steps after the end of the user path up to the selected step and, when the selected
     * step is an action step, the following steps up to the first decision step, then jumps to the selected step.
     *
     * @param selectedStep the <code>InstallationStep</code> selected by the user to jump to the associated fragment/step
     */
    private void jumpToStepNotInUserPath(InstallationStep selectedStep) {
        // This assumes a non-empty user path; get(size - 1) throws on an empty list.
        InstallationStep lastStepInUserPath = mViewModel.getUserPathInstallationSteps().get(mViewModel.getUserPathInstallationSteps().size() - 1);
        // indexOf matches by equals, while stepIndex matches by title.
        int startIndex = mViewModel.getAllInstallationSteps().indexOf(lastStepInUserPath) + 1;
        // If the selected title is not found, stepIndex returns -1 and endIndex is 0, so nothing
        // is added whenever startIndex is above 0.
        int endIndex = stepIndex(selectedStep) + 1; // Output is zero based so add one to sublist to get correct steps
        // A selected step before the end of the user path cannot be reached by appending steps.
        if (endIndex < startIndex) return;

        // Add steps from the end of the user path up to the selected step
        for (InstallationStep step : mViewModel.getAllInstallationSteps().subList(startIndex, endIndex)) {
            // Conditionally visible steps between the path end and the selected step are skipped.
            if (step.getConditionalTOCVisibilityFlag() == null) {
                mViewModel.addUserPathStep(step);
                if (step.getType() == InstallationStep.Type.ACTION) {
                    adapter.addFragment(ActionStepFragment.newInstance(step));
                } else {
                    adapter.addFragment(DecisionStepFragment.newInstance(step));
                }
            }
        }

        // Add steps until first decision step (only when step selected is an action step)
        if (selectedStep.getType() != InstallationStep.Type.DECISION) {
            // Conditional action steps are skipped, but the first decision step is added whatever
            // its flag.
            for (InstallationStep step : mViewModel.getAllInstallationSteps().subList(endIndex, mViewModel.getAllInstallationSteps().size())) {
                if (step.getType() == InstallationStep.Type.ACTION && step.getConditionalTOCVisibilityFlag() == null) {
                    mViewModel.addUserPathStep(step);
                    adapter.addFragment(ActionStepFragment.newInstance(step));
                } else if (step.getType() == InstallationStep.Type.DECISION) {
                    mViewModel.addUserPathStep(step);
                    adapter.addFragment(DecisionStepFragment.newInstance(step));
                    break; // Add only until 1st decision step
                }
            }
        }

        adapter.notifyDataSetChanged();
        // Pages are added and the adapter notified before jumping, so the target page exists.
        mViewModel.jumpToStep(selectedStep);
    }

    /**
     * Matches by title and returns -1 when no step has that title.
     */
    private int stepIndex(InstallationStep step) {
        for (int i = 0; i < mViewModel.getAllInstallationSteps().size(); i++) {
            if (mViewModel.getAllInstallationSteps().get(i).getTitle().equals(step.getTitle())) return i;
        }
        return -1;
    }

    /**
     * Checks whether or not the <code>StepSelectionFragment</code> is currently showing
     *
     * @return true if the <code>StepSelectionFragment</code> is currently displayed to the user, false otherwise
     */
    private boolean isStepSelectionShowing() {
        Fragment stepSelectionFragment = getSupportFragmentManager().findFragmentByTag(StepSelectionFragment.class.getName());
        // A fragment found by tag can still be added but not visible; only a visible one counts as
        // showing.
        return (stepSelectionFragment != null) && stepSelectionFragment.isVisible();
    }

    private void initCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                // Only the first camera id is used. An empty id list throws, and cameraId then
                // stays null.
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                Timber.e(e);
            } catch (IndexOutOfBoundsException e) {
                Timber.e(e.getLocalizedMessage());
            }
        } else {
            cameraId = null;
        }
    }

    /**
     * Does nothing when no camera id was found, so the flashlight item is inert on such devices.
     */
    private void toggleCamera(boolean on) {
        if (cameraId != null) {
            try {
                cameraManager.setTorchMode(cameraId, on);
            } catch (CameraAccessException e) {
                Timber.e(e);
            }
        }
    }

    private void clearInstallationCache() {
    }
}
