/*
 * Shows a bottom sheet that explains, as a list of pictured steps, what happens when a preset
 * runs. Navigation arguments supply the title, the preset, an optional client id and the
 * handleless flag. onViewCreated passes the preset and flag to getInstructionList, which returns
 * an ordered list of PresetInstruction items, and hands that list to a RecyclerView adapter. The
 * view binding exists only between onCreateView and onDestroyView, so binding must not be read
 * outside that window.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.vak.displayAmountUnitResource
import com.brasaren.smartwater.databinding.FragmentMoenPresetDialogBinding
import com.brasaren.smartwater.databinding.ListItemPresetInstructionBinding

class MoenPresetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Built lazily from the fragment's arguments bundle on first access, so it is only read once
     * the fragment has arguments, here in onViewCreated.
     */
    private val args: MoenPresetDialogFragmentArgs by navArgs()

    private var _binding: FragmentMoenPresetDialogBinding? = null
    /**
     * Non-null view of _binding; it throws NullPointerException if used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the dialog.
        _binding = FragmentMoenPresetDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set title
        binding.tvTitle.text = args.title

        // Set instructions
        val instructionList = getInstructionList(args.preset, args.isHandlelessFaucet)
        // The list is built once and never changed afterwards, so the adapter never needs change
        // notifications.
        binding.rvInstructions.adapter = PresetInstructionAdapter(instructionList)

        // Setup click listeners
        binding.btnClose.setOnClickListener { dismiss() }
        // Both buttons do the same thing: close the sheet without any other action.
        binding.btnGotIt.setOnClickListener { dismiss() }
        // Without a client id the tip keeps whatever visibility the layout gives it; this code
        // only ever makes it visible.
        if (args.clientId != null) {
            binding.tvTip.visibility = View.VISIBLE
        }
    }

    /**
     * Maps preset.caseNumber to zero to three steps, each using the handleless drawable when
     * isHandlelessFaucet is true. For example, case "2a" with isHandlelessFaucet true yields two
     * items: ic_step_2_handleless with the wave-hand text, then ic_step_3_handleless with the
     * dispensed-amount text.
     */
    private fun getInstructionList(
        preset: Preset,
        isHandlelessFaucet: Boolean,
    ): ArrayList<PresetInstruction> {
        val instructionList = ArrayList<PresetInstruction>()

        // A local function, so the amount text is only formatted by the cases that show it. If
        // preset.amount is null, both the display value and the unit go in as null, and the shown
        // text then depends on the string resource and displayAmountUnitResource.
        fun amountWillBeDispensedText() =
            getString(
                R.string.param_amount_will_be_dispensed,
                preset.amount?.display,
                getString(displayAmountUnitResource(preset.amount?.unit)),
            )

        // A null caseNumber returns the empty list at once; a value matching no branch also leaves
        // it empty, so the sheet then shows only the title and buttons.
        when (preset.caseNumber ?: return instructionList) {
            "1" ->
                instructionList.apply {
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_1_handleless else R.drawable.ic_step_1,
                            getString(R.string.water_will_warm_up_wait_to_stop),
                        ),
                    )
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_2_handleless else R.drawable.ic_step_2,
                            getString(R.string.light_is_solid_wave_hand),
                        ),
                    )
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_3_handleless else R.drawable.ic_step_3,
                            amountWillBeDispensedText(),
                        ),
                    )
                }
            "2a", "5a" ->
                instructionList.apply {
                    // These cases skip the warm-up step of case "1" and begin at the wave-hand
                    // step.
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_2_handleless else R.drawable.ic_step_2,
                            getString(R.string.wave_hand_to_start_water),
                        ),
                    )
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_3_handleless else R.drawable.ic_step_3,
                            amountWillBeDispensedText(),
                        ),
                    )
                }
            "2b", "5b" ->
                instructionList.add(
                    createInstruction(
                        if (isHandlelessFaucet) R.drawable.ic_step_3_handleless else R.drawable.ic_step_3,
                        amountWillBeDispensedText(),
                    ),
                )
            "3" ->
                instructionList.add(
                    createInstruction(
                        if (isHandlelessFaucet) R.drawable.ic_red_running_handleless else R.drawable.ic_red_running,
                        getString(R.string.water_will_be_dispensed_until_turned_off),
                    ),
                )
            "4" ->
                instructionList.apply {
                    // Case "4" describes three stages (running until the temperature is reached,
                    // stopped, then activated by the user) and shows no amount.
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_purple_running_handleless else R.drawable.ic_purple_running,
                            getString(R.string.water_will_run_until_temp_reached),
                        ),
                    )
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_red_idle_handleless else R.drawable.ic_red_idle,
                            getString(R.string.water_stops_when_temp_reached),
                        ),
                    )
                    add(
                        createInstruction(
                            if (isHandlelessFaucet) R.drawable.ic_step_2_handleless else R.drawable.ic_step_2,
                            getString(R.string.once_stopped_activate_your_faucet_to_dispense),
                        ),
                    )
                }
            "6" ->
                instructionList.add(
                    createInstruction(
                        if (isHandlelessFaucet) R.drawable.ic_red_running_handleless else R.drawable.ic_red_running,
                        getString(R.string.water_will_run_until_stopped),
                    ),
                )
        }

        // Cases "2b"/"5b", "3" and "6" each add exactly one step.
        return instructionList
    }

    private fun createInstruction(
        @DrawableRes image: Int,
        instruction: String,
    ): PresetInstruction = PresetInstruction(image, instruction)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, since the fragment instance
        // can outlive its view.
        _binding = null
    }

    /**
     * image holds a drawable resource id and label an already-resolved string, so binding a row
     * needs no further lookups.
     */
    data class PresetInstruction(
        @param:DrawableRes val image: Int,
        val label: String,
    )

    /**
     * Holds the list passed in and shows one row per element, in list order.
     */
    private inner class PresetInstructionAdapter(private val instructions: ArrayList<PresetInstruction>) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val binding = ListItemPresetInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            pos: Int,
        ) {
            // pos is always within 0 until getItemCount, so the index is in range.
            val instruction = instructions[pos]

            holder.image.setImageResource(instruction.image)
            holder.label.text = instruction.label
        }

        override fun getItemCount(): Int = instructions.size
    }

    /**
     * Keeps the image and label views from the row binding so each bind reuses them without
     * looking them up again.
     */
    private inner class ViewHolder(
        binding: ListItemPresetInstructionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.ivImage
        val label: TextView = binding.tvInstruction
    }
}
