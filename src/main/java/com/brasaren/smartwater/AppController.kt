/*
 * Configures process-wide services at startup: Timber logging, a named Firebase app built from
 * string resources, Branch, Leanplum, and TrackingManager when INTERNET is granted.
 * attachBaseContext runs SplitCompat before onCreate. WorkManager takes its configuration from the
 * getter, which hands it the Hilt-injected worker factory.
 */
package com.brasaren.smartwater

import android.Manifest.permission.INTERNET
import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp(Application::class)
class AppController : Hilt_AppController(), Configuration.Provider {

    /**
     * Set by Hilt during super.onCreate; workManagerConfiguration reads it, so that getter must
     * not be used before injection has happened.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        val firebaseOptions = FirebaseOptions.Builder()
            .setApplicationId(getString(R.string.firebase_flo_application_id))
            .setGcmSenderId(getString(R.string.firebase_flo_gcm_sender_id))
            .setProjectId(getString(R.string.firebase_flo_project_id))
            .setApiKey(getString(R.string.firebase_flo_api_key))
            .setStorageBucket(getString(R.string.firebase_flo_storage_bucket))
            .setDatabaseUrl(getString(R.string.firebase_flo_database_url))
            .build()

        // Firebase.initialize throws if an app with this name already exists, or if the options
        // are invalid. The exception is logged and the Branch calls below still run.
        try {
            // Passing a name registers a secondary Firebase app, so code that needs it must look
            // it up by that name; this call does not configure the default app.
            Firebase.initialize(
                this,
                firebaseOptions,
                "FLO_FIREBASE_APP"
            )
        } catch (e: Exception) {
            Timber.e(e, "Firebase initialization failed")
        }

        Branch.expectDelayedSessionInitialization(false)
        Branch.getAutoInstance(applicationContext, getString(R.string.branch_io_key))
        // The served Branch SDK (io.branch.sdk.android:library 5.2.0) has no preinstalled-apps attribution switch.

        Leanplum.setApplicationContext(this)
        Parser.parseVariables(this)
        LeanplumActivityHelper.enableLifecycleCallbacks(this)
        // Started only after the context, the parsed variables and the lifecycle callbacks above
        // are in place.
        Leanplum.start(this)

        if (hasPermission(INTERNET)) {
            try {
                // Only a NullPointerException is caught here; any other exception from initialize
                // leaves onCreate.
                TrackingManager.initialize(this)
            } catch (e: NullPointerException) {
                Timber.e(e, "TrackingManager exception")
            }
        }
    }

    companion object {
        /**
         * Declared in the companion, so callers outside this class must import it from
         * AppController's companion.
         */
        fun Context.hasPermission(permission: String): Boolean {
            val res = ContextCompat.checkSelfPermission(this, permission)
            // 0 is PackageManager.PERMISSION_GRANTED; a denied check returns -1, which yields
            // false.
            return res == 0
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // Called after super so that the base context is attached; it lets this context reach the
        // code and resources of installed split modules.
        SplitCompat.install(this)
    }

    override val workManagerConfiguration: Configuration get() = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .build()
}
