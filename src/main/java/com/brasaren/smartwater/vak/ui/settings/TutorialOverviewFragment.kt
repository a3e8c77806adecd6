/*
 * Walks the user through a paged gesture-mode tutorial, with one page for each VakGestureMode in
 * the wrapper passed in arguments. Each page is a new instance of this screen, reached by a
 * self-navigation action that carries the next page number, the same wrapper, that page's header
 * and the gesture mode. The page number in arguments drives the title, subtitle, animation, button
 * label and progress. After the last page, navigation goes to a finish screen, and the wrapper's
 * isProvisioning flag picks which actions are used. In "simple" mode the continue buttons are
 * hidden and Done pops back instead.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.vak.VakGestureMode
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import com.brasaren.smartwater.base.extensions.toBulletedList
import com.brasaren.smartwater.vak.databinding.FragmentTutorialOverviewBinding
import timber.log.Timber

class TutorialOverviewFragment : Fragment() {

    private var _binding: FragmentTutorialOverviewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTutorialOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiInitialization()

        binding.btnContinue.setOnClickListener {
            handleNavigation()
        }

        binding.btnDone.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun handleNavigation() {
        val info = getVakGestureModeWrapper()
        //reset to 0
        if (info != null && info.list.isNotEmpty() && isLastPage()) {
            if (info.isProvisioning) {
                findNavController().navigate(R.id.action_lyhTutorialOverviewFragment_to_tutorialOverviewFinishFragment)
            } else {
                // The non-provisioning finish passes page 0 and the first entry's header, together
                // with the same wrapper and gesture mode.
                val bundle = bundleOf(
                    PAGE_NUMBER_ARGS_KEY to 0,
                    GESTURE_MODE_MODEL_ARGS_KEY to info,
                    "header" to info.list.first().header,
                    GESTURE_MODE_KEY to arguments?.get(GESTURE_MODE_KEY)
                )
                findNavController().navigate(R.id.action_tutorialOverviewFragment_to_tutorialOverviewFinishFragment, bundle)
            }
        } else if (info != null) {
            // On any page but the last, the bundle points at the next page. For example, page 0
            // sends pageNumber 1 and the header of list[1].
            val bundle = bundleOf(
                PAGE_NUMBER_ARGS_KEY to getCurrentPage(),
                GESTURE_MODE_MODEL_ARGS_KEY to info,
                "header" to info.list[getCurrentPage()].header,
                GESTURE_MODE_KEY to arguments?.get(GESTURE_MODE_KEY)
            )
            if (info.isProvisioning) {
                findNavController().navigate(R.id.action_lyhTutorialOverviewFragment_selfLyh, bundle)
            } else {
                findNavController().navigate(R.id.action_tutorialOverviewFragment_self, bundle)
            }
        }
    }

    private fun uiInitialization() {
        // Without a wrapper in arguments, the screen keeps the layout's default contents.
        val info = getVakGestureModeList() ?: return
        // Both branches set the page content and progress. Only simple mode swaps the continue
        // buttons for Done.
        if (selectedGestureMode() != "simple") {
            setUI(info[getPageNumber()])
            setupProgress()
        } else {
            binding.llButtonContainer.visibility = View.GONE
            binding.btnDone.visibility = View.VISIBLE
            setUI(info[getPageNumber()])
            setupProgress()
        }
    }

    /**
     * Returns "simple" when the key is missing or its value is null.
     */
    private fun selectedGestureMode(): String {
        return if (arguments?.containsKey(GESTURE_MODE_KEY) == true) {
            arguments?.getString(GESTURE_MODE_KEY) ?: GESTURE_MODE_DEFAULT
        } else {
            GESTURE_MODE_DEFAULT
        }
    }

    private fun getVakGestureModeWrapper(): VakGestureModeWrapper? {
        return if (arguments?.containsKey(GESTURE_MODE_MODEL_ARGS_KEY) == true) {
            // Reads the wrapper as a Parcelable under "information", the key the directions class
            // writes.
            arguments?.getParcelable(GESTURE_MODE_MODEL_ARGS_KEY)
        } else {
            null
        }
    }

    private fun getVakGestureModeList(): List<VakGestureMode>? {
        return getVakGestureModeWrapper()?.list
    }

    private fun setupProgress() {
        val progress = currentProgress()
        binding.progressBar.progress = progress
    }

    /**
     * Progress is (page + 1) / size * 100, truncated to an Int. For example, page 0 of 4 gives 25
     * and the last page gives 100. The list must be present, or the !! throws.
     */
    private fun currentProgress(): Int {
        return getCurrentPage().toFloat()
            .div(getVakGestureModeList()!!.size).times(100).toInt()
    }

    private fun setUI(data: VakGestureMode) {
        Timber.d("data => $data")
        // The gesture tips page is found by comparing the header to a localized string. That page
        // gets the bulleted tips, a left margin and a visible bullet heading.
        val isGestureTipsPage = data.header == getString(R.string.gesture_tips)
        binding.btnContinue.text =
            if (isFirstPage()) getString(R.string.lets_go) else getString(R.string.action_continue)
        binding.tvTitle.text = data.title
        binding.tvSubtitle.apply {
            text = if (isGestureTipsPage) {
                getGestureTipsSubtitle()
            } else {
                data.subTitle
            }
            // The margin is set on both paths, 0 or BULLETED_MARGIN. setMargins takes pixels, so
            // 32 is applied as pixels, not dp.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    if (isGestureTipsPage) BULLETED_MARGIN else 0,
                    0,
                    0,
                    0
                )
            }
        }
        binding.bulletListHeading.visibility =
            if (isGestureTipsPage) View.VISIBLE else View.GONE
        binding.layoutContainer.ivLottie.setAnimation(data.image)
    }

    private fun getGestureTipsSubtitle(): CharSequence {
        val bulletList = listOf(
            getString(R.string.general_tips_item_1),
            getString(R.string.general_tips_item_2),
            getString(R.string.general_tips_item_3)
        )
        return bulletList.toBulletedList()
    }

    private fun isFirstPage(): Boolean {
        return getPageNumber() == 0
    }

    private fun getCurrentPage(): Int {
        return getPageNumber().inc()
    }

    private fun isLastPage(): Boolean {
        return getVakGestureModeList() != null && getCurrentPage() == getVakGestureModeList()?.size
    }

    private fun getPageNumber(): Int {
        // getInt returns 0 for a missing key, and null arguments also give 0, so the tutorial
        // starts on the first page.
        return arguments?.getInt(PAGE_NUMBER_ARGS_KEY) ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * These keys must match the argument names used by the navigation directions and actions that
     * open this screen.
     */
    companion object {
        private const val PAGE_NUMBER_ARGS_KEY = "pageNumber"
        private const val GESTURE_MODE_MODEL_ARGS_KEY = "information"
        private const val GESTURE_MODE_KEY = "gestureMode"
        private const val GESTURE_MODE_DEFAULT = "simple"
        private const val BULLETED_MARGIN = 32
    }
}
