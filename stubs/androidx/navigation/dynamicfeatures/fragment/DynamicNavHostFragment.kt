// Stand-in for DynamicNavHostFragment of androidx.navigation:navigation-dynamic-features-fragment (not served
// here): a NavHostFragment whose graphs may hold <include-dynamic> destinations of installed feature splits.
package androidx.navigation.dynamicfeatures.fragment

import androidx.navigation.NavHostController
import androidx.navigation.dynamicfeatures.DynamicIncludeGraphNavigator
import androidx.navigation.fragment.NavHostFragment

class DynamicNavHostFragment : NavHostFragment() {
    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.navigatorProvider.addNavigator(
            DynamicIncludeGraphNavigator(requireContext(), navHostController.navigatorProvider, navHostController.navInflater)
        )
    }
}
