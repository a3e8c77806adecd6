/*
 * Shows inspiration items in a RecyclerView fed by the view model's LiveData, and opens a tapped
 * item's url after logging the tap to Firebase Analytics and TrackingManager. The binding is
 * created in onCreateView, used while the view exists and cleared in onDestroyView, and the title
 * is shown only when the list has entries.
 */
package com.brasaren.smartwater.ui.inspirations

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.brasaren.smartwater.databinding.FragmentInspirationBinding
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.inspirationTapped
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class InspirationFragment : Hilt_InspirationFragment() {

    private var _binding: FragmentInspirationBinding? = null
    private val binding: FragmentInspirationBinding get() = _binding!!
    private val viewModel: InspirationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInspirationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On each tap the analytics event and tracking call run first, then an ACTION_VIEW intent
        // opens the item's url, so the tap is logged before the app hands off to the viewer.
        val adapter = InspirationListAdapter { inspiration ->
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                param(FirebaseAnalytics.Param.ITEM_NAME, inspiration.text)
                param(FirebaseAnalytics.Param.CONTENT_TYPE, "inspiration")
            }
            TrackingManager.inspirationTapped(view.context, inspiration.text)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(inspiration.url))
            startActivity(intent)

        }
        binding.rvInspirations.adapter = adapter


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not read after _binding is cleared; an empty list hides the title.
        viewModel.inspirations.observe(viewLifecycleOwner) { items ->
            binding.tvInspirationTitle.isVisible = items.isNotEmpty()
            adapter.setData(items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
