/*
 * Shows the notifications screen by inflating its layout, with a view model that is shared across
 * the main navigation graph.
 */
package com.brasaren.smartwater.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R

class NotificationsFragment : Fragment() {

    /**
     * Scoping to R.id.main_navigation gives every destination in that graph the same instance,
     * kept while the graph stays on the back stack.
     */
    private val notificationsViewModel: NotificationsViewModel by navGraphViewModels(R.id.main_navigation) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }
}
