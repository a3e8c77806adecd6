/*
 * Lists decision choices as rows, each with an optional image and a button. A tap on the button
 * reports that row's DecisionPath to the registered listener. The list passed in is kept by
 * reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.brasaren.smartwater.ui.provisioning.installation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasaren.smartwater.databinding.ListRowDecisionPathBinding;
import com.brasaren.smartwater.ui.provisioning.installation.models.DecisionPath;
import com.brasaren.smartwater.ui.provisioning.installation.util.DebouncedClickListener;

import java.util.List;

public class DecisionPathRecyclerAdapter extends RecyclerView.Adapter<DecisionPathRecyclerAdapter.DecisionHolder> {


    private final List<DecisionPath> decisionPaths;
    /**
     * May remain null, in which case taps are ignored. It is read when a tap happens, so a
     * listener set after binding still receives taps.
     */
    private DecisionPathSelectionListener listener;

    public DecisionPathRecyclerAdapter(List<DecisionPath> decisionPaths) {
        this.decisionPaths = decisionPaths;
    }

    @NonNull
    @Override
    public DecisionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListRowDecisionPathBinding binding = ListRowDecisionPathBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new DecisionHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DecisionHolder holder, int position) {
        DecisionPath decisionPath = decisionPaths.get(position);
        holder.bind(decisionPath);
    }

    @Override
    public int getItemCount() {
        return decisionPaths.size();
    }


    public void setPathSelectionListener(DecisionPathSelectionListener listener) {
        this.listener = listener;
    }

    class DecisionHolder extends RecyclerView.ViewHolder {

        final ListRowDecisionPathBinding mBinding;

        DecisionHolder(ListRowDecisionPathBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(DecisionPath decisionPath) {
            String image = decisionPath.getPathImage();
            // An empty image string hides the image view. The string must not be null, since
            // isEmpty is called on it.
            mBinding.ivPathImage.setVisibility(image.isEmpty() ? View.GONE : View.VISIBLE);
            Glide.with(mBinding.ivPathImage.getContext()).load(image).into(mBinding.ivPathImage);
            // A new listener is created on each bind and captures this row's path, so a recycled
            // holder reports the item it currently shows. The value 500 is passed to
            // DebouncedClickListener together with the click action.
            DebouncedClickListener debouncedClickListener = new DebouncedClickListener(v -> {
                if (listener != null) {
                    listener.onPathSelected(decisionPath);
                }
            }, 500);
            mBinding.btnDecision.setText(decisionPath.getButtonText());
            mBinding.btnDecision.setOnClickListener(debouncedClickListener);
        }
    }

    public interface DecisionPathSelectionListener {
        void onPathSelected(DecisionPath decisionPath);
    }
}
