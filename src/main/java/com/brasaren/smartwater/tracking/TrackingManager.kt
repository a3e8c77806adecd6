/*
 * Wraps the Segment analytics client as a process-wide entry point. initialize installs a
 * singleton Analytics instance with the Leanplum integration and lifecycle tracking. identify,
 * trackScreen and trackEvent then each fetch that singleton through Analytics.with. initialize
 * must therefore run before the others, and it ends by reporting a crash from the previous run.
 */
package com.brasaren.smartwater.tracking

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leanplum.segment.LeanplumIntegration
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import timber.log.Timber

const val SOURCE = "signup_source"
const val PROVIDER = "provider"
const val LOCATION = "location"

object TrackingManager {

    fun initialize(context: Context) {
        Analytics.setSingletonInstance(Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY")
            .use(LeanplumIntegration.FACTORY)
            .trackApplicationLifecycleEvents()
            .build())

        val onIntegrationReady = { payload: Any? ->
            Timber.d("Leanplum onIntegrationReady: $payload")
        }

        checkCrashOnPreviousSession(context)
    }

    /**
     * Runs only after the singleton is built, because trackEvent reads it. It sends
     * APPLICATION_CRASHED only when Crashlytics reports that the last execution crashed.
     */
    private fun checkCrashOnPreviousSession(context: Context) {
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            trackEvent(context, Event.APPLICATION_CRASHED)
        }
    }

    fun identify(context: Context, userInfo: UserPersonalInformationResponse) {
        pushConsentUpdated(context)
        Analytics.with(context).identify(userInfo)
    }

    fun trackScreen(context: Context, screenName: ScreenName) {
        Analytics.with(context).screen(screenName)
    }

    fun trackEvent(context: Context, event: Event, properties: Properties) {
        Analytics.with(context).track(event, properties)
    }

    fun trackEvent(context: Context, event: Event) {
        Analytics.with(context).track(event)
    }

}
