/*
 * Shows a bottom sheet that explains operating modes, revealing only the sections whose navigation
 * arguments are true. The binding is created in onCreateView and cleared in onDestroyView, so all
 * view setup runs in onViewCreated between them. The close icon and the confirm button both just
 * dismiss the sheet.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentModesInfoBottomsheetBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class HomeModeBottomSheet : Hilt_HomeModeBottomSheet() {

    /**
     * Holds the binding only while the view exists; null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: FragmentModesInfoBottomsheetBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, such as after onDestroyView.
     */
    private val binding get() = _binding!!
    private val args by navArgs<HomeModeBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // attachToParent is false because the fragment attaches the returned root view itself.
        _binding = FragmentModesInfoBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()

        binding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            btnGotIt.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be released while the fragment instance
        // lives on.
        _binding = null
    }

    private fun uiInitialization(){
        // Each flag is checked on its own, so several sections can show at once; views not touched
        // here keep their layout visibility.
        if (args.home){
            binding.tvHome.visibility = View.VISIBLE
            binding.tvHomeDesc.visibility = View.VISIBLE
        }
        if(args.sleep){
            binding.tvSleep.visibility = View.VISIBLE
            binding.tvSleepDesc.visibility = View.VISIBLE
        }
        if (args.away){
            binding.tvAway.visibility = View.VISIBLE
            binding.tvAwayDesc.visibility = View.VISIBLE
        }
        // Winterize swaps the title and note text and hides tvWinterize while showing its
        // description; otherwise the note for all modes is shown.
        if (args.winterize){
            binding.tvTitle.text = requireContext().resources.getString(R.string.winterize)
            binding.tvWinterize.visibility = View.GONE
            binding.tvWinterizeDesc.visibility = View.VISIBLE
            binding.tvNote.visibility = View.VISIBLE
            binding.tvNote.text = requireContext().resources.getString(R.string.winterize_mode_note)
            // The Kotlin textSize setter calls setTextSize(float), so 17f is in scaled pixels.
            binding.tvNote.textSize = 17f
        }
        else{
            binding.tvNote.visibility = View.VISIBLE
            binding.tvNote.text = requireContext().resources.getString(R.string.all_modes_note)
        }

        //Peek the sheet at the full screen height
        val displaymetrics = resources.displayMetrics
        // The cast below relies on BottomSheetDialogFragment creating a BottomSheetDialog, which
        // already exists by onViewCreated.
        val screenHeight = displaymetrics.heightPixels

        (dialog as BottomSheetDialog).behavior.peekHeight = screenHeight
    }
}
