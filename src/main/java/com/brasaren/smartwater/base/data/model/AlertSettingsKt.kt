/*
 * Extension properties report whether every setting in a collection enables one channel; an empty
 * collection yields true.
 */
@file:JvmName("AlertSettingsKt")

package com.brasaren.smartwater.base.data.model

val Iterable<AlertSetting>.email: Boolean
    get() = all {
        it.email
    }

val Iterable<AlertSetting>.push: Boolean
    get() = all {
        it.push
    }

val Iterable<AlertSetting>.text: Boolean
    get() = all {
        it.text
    }

val Iterable<AlertSetting>.voice: Boolean
    get() = all {
        it.voice
    }
