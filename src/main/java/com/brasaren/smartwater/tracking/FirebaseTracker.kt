/*
 * Sends screen views, named events and errors to Firebase Analytics, tagging each with source set
 * to android. Optional caller properties go in as a nested Bundle under the content type
 * parameter. The two error methods always attach such a Bundle and add the message, cut to 100
 * characters.
 */
package com.brasaren.smartwater.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase

class FirebaseTracker {

    fun trackScreen(screenName: ScreenName, screenClass: String? = null, properties: Bundle? = null) {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName.nameScreen)
            // Without a screen class, the screen name is logged in both parameters.
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass ?: screenName.nameScreen)
            param("source", SOURCE)
            if(properties!= null) {
                param(FirebaseAnalytics.Param.CONTENT_TYPE, properties)
            }
        }
    }

    fun trackEvent(event: FirebaseTrackerEvent, properties: Bundle? = null) {
        Firebase.analytics.logEvent(event.eventName) {
            // The item id is the event name with an id- prefix, so login_attempt gives
            // id-login_attempt.
            param(FirebaseAnalytics.Param.ITEM_ID, "id-"+event.eventName)
            param(FirebaseAnalytics.Param.ITEM_NAME, event.eventName)
            param("source", SOURCE)
            if(properties!= null) {
                param(FirebaseAnalytics.Param.CONTENT_TYPE, properties)
            }
        }
    }

    fun trackCriticalError(message:String, properties: Bundle? = null){
        // take(100) keeps at most the first 100 characters, so a 250-character message is stored
        // as its first 100, while ITEM_NAME below gets the full text.
        val error = message.take(100)
        Firebase.analytics.logEvent(CRITICAL_ERROR_EVENT){
            param(FirebaseAnalytics.Param.ITEM_NAME, message)
            param("source", SOURCE)
            val bundle =
                if(properties!= null) {
                    properties
                }else{
                    Bundle()
                }
            // When properties are passed, this writes the message key into the caller's own
            // Bundle.
            bundle.putString("message",error)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, bundle)
        }
    }

    fun trackError(message:String, properties: Bundle? = null){
        val error = message.take(100)
        Firebase.analytics.logEvent(NORMAL_ERROR_EVENT){
            param(FirebaseAnalytics.Param.ITEM_NAME, message)
            param("source", SOURCE)
            val bundle =
                if(properties!= null) {
                    properties
                }
                else{
                    Bundle()
                }
            bundle.putString("message",error)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, bundle)
        }
    }

    companion object {
        const val SOURCE = "android"
        const val CRITICAL_ERROR_EVENT = "critical_error"
        const val NORMAL_ERROR_EVENT = "normal_error"
    }

}
