/*
 * Source-only annotation whose companion holds three voice-assistant provider name strings.
 */
package com.brasaren.smartwater.tracking

@Retention(AnnotationRetention.SOURCE)
annotation class VoiceProvider {

    companion object {
        const val ALEXA = "alexa"
        const val GOOGLE = "google_assistant"
        const val HOMEKIT = "homekit"
    }
}
