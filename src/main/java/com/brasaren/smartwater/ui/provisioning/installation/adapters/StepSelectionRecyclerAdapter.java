/*
 * Shows the installation steps as a table of contents. Each row has a thumbnail, a title with the
 * time appended when present, a subtitle, a check mark and an indent set by tab level. Whether a
 * row is checked, enabled or hidden depends on its position relative to viewedStepsThroughIndex
 * and on the decision flags chosen so far. Taps on enabled rows go to the registered listener.
 */
package com.brasaren.smartwater.ui.provisioning.installation.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasaren.smartwater.R;
import com.brasaren.smartwater.databinding.ListRowStepSelectionBinding;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;

import java.util.List;
import java.util.Map;

public class StepSelectionRecyclerAdapter extends RecyclerView.Adapter<StepSelectionRecyclerAdapter.DecisionHolder> {

    private final List<InstallationStep> installationSteps;
    /**
     * Rows at positions below this value get a check mark, and rows above it are disabled. With 3,
     * rows 0 to 2 are checked, row 3 is enabled but unchecked, and rows from 4 on are dimmed and
     * unclickable.
     */
    private final int viewedStepsThroughIndex;
    //we can navigate to any step already in the path, we enable next steps all the way until one that has a
    //flag which hasn't been decided on
    private final Map<String, String> flagToValue;

    private StepSelectionListener listener; //only call the listener if the step is enabled

    public StepSelectionRecyclerAdapter(List<InstallationStep> installationSteps, int viewedStepsThroughIndex, Map<String, String> flagToValue) {
        this.installationSteps = installationSteps;
        this.viewedStepsThroughIndex = viewedStepsThroughIndex;
        this.flagToValue = flagToValue;
    }

    @NonNull
    @Override
    public DecisionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListRowStepSelectionBinding binding = ListRowStepSelectionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new DecisionHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DecisionHolder holder, int position) {
        InstallationStep installationStep = installationSteps.get(position);
        // The click listener is created on each bind and tied to the row's current step.
        // setOnClickListener makes the view clickable, so bind must run after it for a disabled
        // row to become unclickable again.
        holder.mBinding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStepSelected(installationStep);
            }
        });
        holder.bind(installationStep);
    }

    @Override
    public int getItemCount() {
        return installationSteps.size();
    }

    public void setItemClickListener(StepSelectionRecyclerAdapter.StepSelectionListener listener) {
        this.listener = listener;
    }

    class DecisionHolder extends RecyclerView.ViewHolder {

        final ListRowStepSelectionBinding mBinding;

        DecisionHolder(ListRowStepSelectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(InstallationStep installStep) {

            boolean disableStep = shouldDisableStep(installStep);
            // Disabled rows are dimmed to half opacity.
            mBinding.container.setAlpha(disableStep ? 0.50f : 1.0f);
            mBinding.container.setClickable(!disableStep); //disable further calls to small on click listeners added to each sub view
            // A row whose flag has already been decided with a different value is hidden entirely.
            mBinding.container.setVisibility(userDecisionSkipsStep(installStep) ? View.GONE : View.VISIBLE);

            Glide.with(mBinding.ivThumbnail.getContext()).load(installStep.getThumbnail()).into(mBinding.ivThumbnail);
            // A null or empty time shows the title alone; otherwise the title and time are joined
            // by a middle dot.
            String title = installStep.getTime() == null || installStep.getTime().isEmpty() ?
                    installStep.getTitle() : installStep.getTitle() + " \u00b7 " + installStep.getTime();
            mBinding.tvTitle.setText(title);
            mBinding.tvSubtitle.setText(installStep.getSubtitle());
            // indexOf uses equals and returns the first match, so duplicate steps all take the
            // first one's position.
            boolean unActionedPath = (viewedStepsThroughIndex <= installationSteps.indexOf(installStep));
            mBinding.ivChecked.setImageResource(unActionedPath ? 0 : R.drawable.ic_checkmark_green);
            setIndentation(installStep, mBinding.container);
        }

        /**
         * True only when the step has a flag, that flag has a stored choice, and the choice
         * differs from the step's expected value. With {B: no}, a step needing B = yes is hidden
         * and a step needing B = no is shown. The stored value must not be null, since equals is
         * called on it.
         */
        private boolean userDecisionSkipsStep(InstallationStep installStep) {
            //condition step visibility and
            //user already made a decision that doesn't match
            return installStep.getConditionalTOCVisibilityFlag() != null &&
                    flagToValue.containsKey(installStep.getConditionalTOCVisibilityFlag()) &&
                    !flagToValue.get(installStep.getConditionalTOCVisibilityFlag()).equals(
                            installStep.getConditionalTOCVisibilityFlagValue()
                    );
        }

        /**
         * With viewedStepsThroughIndex 3, a step at index 2 whose flag C is not yet in the map is
         * still disabled. Once C has any value, the step is enabled again, and it is also hidden
         * if that value does not match.
         */
        private boolean shouldDisableStep(InstallationStep installationStep) {
            //don't automatically disable if user already made a decision to move forward
            //occurs if the current step is visible and they haven't decided on the flag
            return installationSteps.indexOf(installationStep) > viewedStepsThroughIndex ||
                    (
                            installationStep.getConditionalTOCVisibilityFlag() != null &&
                                    !flagToValue.containsKey(installationStep.getConditionalTOCVisibilityFlag())
                    );
        }

        private void setIndentation(InstallationStep installationStep, ConstraintLayout container) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // Tab level 0 gets an 8 dp left margin and level n gets 16 × (n + 1) dp, so level 1 is
            // 32 dp and level 2 is 48 dp. Dp are converted to pixels with the system display
            // density.
            if (installationStep.getTabLevel() == 0) {
                layoutParams.leftMargin = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
            } else {
                layoutParams.leftMargin = (int) (16 * (installationStep.getTabLevel() + 1) * Resources.getSystem().getDisplayMetrics().density);
            }
        }
    }

    public interface StepSelectionListener {
        void onStepSelected(InstallationStep step);
    }
}
