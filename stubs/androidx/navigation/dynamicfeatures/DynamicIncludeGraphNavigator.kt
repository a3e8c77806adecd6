// Stand-in for the include-dynamic navigator of androidx.navigation:navigation-dynamic-features (not served
// here): an <include-dynamic> destination opens the navigation graph of an installed feature split.
package androidx.navigation.dynamicfeatures

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("include-dynamic")
class DynamicIncludeGraphNavigator(
    private val context: Context,
    private val navigatorProvider: NavigatorProvider,
    private val navInflater: NavInflater
) : Navigator<DynamicIncludeGraphNavigator.DynamicIncludeNavGraph>() {

    class DynamicIncludeNavGraph(navigator: Navigator<out NavDestination>) : NavDestination(navigator) {
        var moduleName: String? = null
        var graphPackage: String? = null
        var graphResourceName: String? = null

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "moduleName" -> moduleName = attrs.getAttributeValue(i)
                    "graphPackage" -> graphPackage = attrs.getAttributeValue(i)
                    "graphResName" -> graphResourceName = attrs.getAttributeValue(i)
                }
            }
        }
    }

    override fun createDestination() = DynamicIncludeNavGraph(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        for (entry in entries) {
            val graph = includedGraph(entry.destination as DynamicIncludeNavGraph)
            navigatorProvider.getNavigator<Navigator<NavDestination>>(graph.navigatorName)
                .navigate(listOf(state.createBackStackEntry(graph, entry.arguments)), navOptions, navigatorExtras)
        }
    }

    /** The feature's graph, inflated once and kept beside the include under its own id (feature code scopes view models to it). */
    private fun includedGraph(include: DynamicIncludeNavGraph): NavGraph {
        val packageName = include.graphPackage ?: "${context.packageName}.${include.moduleName}"
        val id = context.resources.getIdentifier(include.graphResourceName, "navigation", packageName)
        // A module whose split is not installed throws here in this stub, whereas the library's
        // navigator first requests the split's install and shows progress.
        if (id == 0) throw Resources.NotFoundException("$packageName:navigation/${include.graphResourceName} (is the ${include.moduleName} split installed?)")
        val outer = include.parent!!
        val graph = navInflater.inflate(id)
        (outer.findNode(graph.id) as? NavGraph)?.let { return it }
        outer.addDestination(graph)
        return graph
    }
}
