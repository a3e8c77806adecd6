package com.brasaren.smartwater

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.brasaren.smartwater.databinding.ActivityAuthBinding
import com.brasaren.smartwater.extensions.isFromNotification
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity() {

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private lateinit var appBarConfiguration: AppBarConfiguration

    private var _binding: ActivityAuthBinding? = null
    /**
     * This is valid only between inflation in onCreate and release. An earlier access throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_auth) as NavHostFragment
        val navController = navHostFragment.navController
        // Login and splash are top-level, so the action bar shows no Up arrow on them.
        val topLevelDestinations = setOf(R.id.loginFragment, R.id.splashScreenFragment)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Toolbar and logo visibility is set per destination. The loginFragment branch leaves the
        // toolbar as the previous destination left it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when(destination.id) {
                R.id.floMigrationLoginFragment -> {
                    binding.toolbar.visibility = View.GONE
                    binding.logo.visibility = View.GONE
                }
                R.id.loginFragment -> {
                    binding.logo.visibility = View.VISIBLE
                }
                R.id.splashScreenFragment -> {
                    binding.toolbar.visibility = View.GONE
                    binding.logo.visibility = View.GONE
                }
                else -> {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.logo.visibility = View.GONE
                }
            }
        }

        // This handles the launch intent. onNewIntent covers intents delivered to an existing
        // instance.
        onIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_fragment_activity_auth)
            .navigateUp() || super.onSupportNavigateUp()

    fun onIntent(intent: Intent?) {
        if (intent != null) {
            // Null extras or a non-notification intent skip tracking.
            if (intent.extras?.isFromNotification() == true) {
                TrackingManager.trackEvent(this, Event.PUSH_NOTIFICATION_TAPPED)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onIntent(intent)
    }
}
